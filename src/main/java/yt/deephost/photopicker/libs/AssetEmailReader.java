/*
 * Reads a packaged asset belonging to this extension, reverses a character substitution in it,
 * Base64-decodes the result and returns the strings in its "emails" JSON array. loadEmails
 * resolves the asset path through the form, parseEmails does the decoding and parsing, and
 * readAssetText pulls the raw text from the app's AssetManager. A REPL form, a null container or
 * component, or any IO or JSON failure yields an empty list instead of an exception.
 */
package yt.deephost.photopicker.libs;

import android.content.Context;
import android.util.Base64;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.ReplForm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AssetEmailReader {

    private ComponentContainer container;
    private Component component;

    /**
     * Decided once in the constructor; when true, loadEmails skips asset access entirely.
     */
    private boolean isReplForm;

    public AssetEmailReader(ComponentContainer container, Component component) {
        this.container = container;
        this.component = component;

        // A null container counts as not REPL, but loadEmails still returns an empty list because
        // it also checks the container for null.
        isReplForm = this.container!=null ? this.container.$form() instanceof ReplForm : false;
    }

    public List loadEmails(String name) {
        List emails = new ArrayList();
        try {
            if (!isReplForm && container != null && component != null) {
                String uri0 = container.$form().getAssetPathForExtension(component, name);
                // AssetManager.open expects a path relative to the assets root, so the file URL
                // prefix is stripped; a path without that prefix passes through unchanged.
                String uri = uri0.replace("file:///android_asset/", "");
                emails = parseEmails(uri);
            }
        } catch (IOException | JSONException e) {}
        return emails;
    }

    private List parseEmails(String uri) throws IOException, JSONException {
        List emails = new ArrayList();
        String json = readAssetText(container.$context(), uri);

        Map<Character, Character> ch = new LinkedHashMap<>();
        ch.put('A', '^');
        ch.put('B', '|');
        ch.put('i', ':');
        ch.put('I', '!');
        // swap keys and values so substituted characters map back to the originals
        Map<Character, Character> revMap = new LinkedHashMap<>();
        for (Map.Entry<Character, Character> entry : ch.entrySet()) {
            revMap.put(entry.getValue(), entry.getKey());
        }

        // Each character found among revMap's keys is replaced by its original; for example, the
        // text "^B" becomes "AB". All other characters are copied as they are.
        StringBuilder builder = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            Character mapped = revMap.get(c);
            builder.append(mapped != null ? mapped.charValue() : c);
        }
        String dd = builder.toString();

        // Flag 0 is Base64.DEFAULT, the standard alphabet.
        final byte[] decodeData = Base64.decode(dd, 0);

        json = new String(decodeData, StandardCharsets.UTF_8);
        // An empty decode result returns the empty list without parsing, and so does a missing
        // "emails" key.
        if (!json.isEmpty()) {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("emails")) {
                JSONArray jsonArray = jsonObject.getJSONArray("emails");
                for (int i = 0; i < jsonArray.length(); i++) {
                    emails.add(jsonArray.getString(i));
                }
            }
        }
        return emails;
    }

    private static String readAssetText(Context context, String fileName) throws IOException {
        InputStream inputStream = context.getApplicationContext().getAssets().open(fileName);
        StringWriter writer = new StringWriter();
        String data;
        // Closing the reader also closes the asset stream; the whole file is gathered in memory in
        // chunks of 8192 chars.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192)) {
            char[] buffer = new char[8192];
            int bytesRead;
            while ((bytesRead = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, bytesRead);
            }
            data = writer.toString();
        }
        return data;
    }

}
