/*
 * Starts String-typed AsyncTasks with no arguments, so doInBackground receives an empty array
 * rather than null.
 */
package com.nornezo.cu.zhejiang.bean;

import android.os.AsyncTask;

public class AsyncTaskUtil {

    /**
     * Runs the task on the shared pool, so that tasks started together do not wait on each other.
     */
    public static void startTaskWithString(AsyncTask<String, ?, ?> task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
