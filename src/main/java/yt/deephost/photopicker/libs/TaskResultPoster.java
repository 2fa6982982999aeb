/*
 * Runs on the main thread after a TaskRunnable finishes. When no items remain pending, it hands
 * the collected result to the listener, logs the end and shuts down the manager's executor so its
 * worker thread can exit.
 */
package yt.deephost.photopicker.libs;

import android.util.Log;

import yt.deephost.picker.TaskManager;

final class TaskResultPoster implements Runnable {

    private TaskRunnable task;

    public TaskResultPoster(TaskRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.manager.pendingCount == 0) {
            if (task.listener != null) {
                task.listener.onComplete(task.manager.result);
            }
            Log.i(task.manager.tag, "End : async");
            TaskManager.getExecutor(task.manager).shutdown();
        }
    }
}
