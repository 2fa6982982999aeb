/*
 * Background job that copies every image in a picked ClipData into the cache folder and records
 * the paths in a fresh Intent on the TaskManager, as "size" plus "path_0", "path_1" and so on. It
 * then posts a TaskResultPoster to the main looper, which delivers that Intent to the listener.
 */
package yt.deephost.photopicker.libs;

import android.content.Intent;

import yt.deephost.picker.TaskManager;

public final class TaskRunnable implements Runnable {

    public final TaskManager manager;

    public final TaskManager.TaskListener listener;

    private Intent intent;

    public TaskRunnable(TaskManager manager, Intent intent, TaskManager.TaskListener listener) {
        this.manager = manager;
        this.intent = intent;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.result = new Intent();

        // Without ClipData, the result stays empty with no "size" extra and pendingCount is left
        // as it was, so the poster still fires when the count is already zero.
        if (intent.getClipData() != null) {
            manager.result.putExtra("size", intent.getClipData().getItemCount());
            manager.pendingCount = intent.getClipData().getItemCount();
        
            for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                manager.result.putExtra("path_" + i, manager.pathHelper.cacheImagePath(intent.getClipData().getItemAt(i).getUri()));
                // Counts down once per cached item; for 3 items it goes 3, 2, 1, 0, and zero is
                // what the poster checks for.
                manager.pendingCount--;
            }
        }

        TaskManager.getHandler(manager).post(new TaskResultPoster(this));
    }
}
