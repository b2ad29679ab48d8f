// Stand-in for GMS Tasks' Task: a result or a failure that arrives once; listeners hear it on the
// main thread (or the given executor), also when added after completion.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    private final List<Runnable> pending = new ArrayList<Runnable>();

    public synchronized void setResult(T result) {
        this.result = result;
        finish();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable r : pending)
            TaskExecutors.MAIN_THREAD.execute(r);
        pending.clear();
    }

    /** Runs r once the task is complete. */
    protected synchronized void whenComplete(Executor executor, final Runnable r) {
        if (complete)
            executor.execute(r);
        else
            pending.add(r);
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<T> addOnSuccessListener(Executor executor, final OnSuccessListener<? super T> listener) {
        whenComplete(executor, new Runnable() {
            public void run() {
                if (exception == null)
                    listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(Executor executor, final OnFailureListener listener) {
        whenComplete(executor, new Runnable() {
            public void run() {
                if (exception != null)
                    listener.onFailure(exception);
            }
        });
        return this;
    }
}
