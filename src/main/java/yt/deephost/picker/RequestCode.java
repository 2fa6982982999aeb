/*
 * Codes that mark single versus multiple image selection, used both as request codes and as result
 * codes.
 */
package yt.deephost.picker;

public class RequestCode {
    public static final int SINGLE_PICKER_CODE = 0x1eabf76;
    public static final int MULTIPLE_PICKER_CODE = 0x342026e;
}
