/*
 * Holds the state for one asynchronous multi-image caching run. A single-thread executor runs a
 * TaskRunnable that fills result and pendingCount, and a main-looper Handler carries completion
 * back to the UI thread. The fields are public so the helper classes can read and write them; the
 * executor is shut down after completion, so each manager serves one run.
 */
package yt.deephost.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import yt.deephost.photopicker.libs.TaskRunnable;

public class TaskManager {

    public int pendingCount = 0;
    public final FilePathHelper pathHelper;
    public Intent result;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final String tag = "PICK_TAG";

    /**
     * Building the helper empties the shared cache folder.
     */
    public TaskManager(Context context) {
        this.pathHelper = new FilePathHelper(context);
    }

    public static ExecutorService getExecutor(TaskManager manager) {
        return manager.executor;
        
    }
    public static Handler getHandler(TaskManager manager) {
        return manager.handler;
    }

    public void async(Intent intent, TaskListener listener) {
        // A null intent is ignored, and the listener is then never called.
        if(intent != null) {
            Log.i(tag,"Start : async");
            executor.execute(new TaskRunnable(this, intent, listener));
        }
    }

    public interface TaskListener {
        void onComplete(Intent result);
    }
}
