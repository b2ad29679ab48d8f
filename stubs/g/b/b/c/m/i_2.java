// Stand-in for GMS Tasks' Task as the app calls it (obfuscated g.b.b.c.m.i_2): e() isSuccessful,
// b() getResult, a(Class) getResult or throw, a(listener) add a listener, a(b) continueWith.
package g.b.b.c.m;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class i_2<T> extends Task<T> {
    public static <T> i_2<T> forResult(T result) {
        i_2<T> task = new i_2<T>();
        task.setResult(result);
        return task;
    }

    public static <T> i_2<T> forException(Exception e) {
        i_2<T> task = new i_2<T>();
        task.setException(e);
        return task;
    }

    public boolean e() {
        return complete && exception == null;
    }

    /**
     * Unlike Task.getResult, which throws IllegalStateException on an unfinished task and
     * RuntimeExecutionException on a failed one, this does not check completion and wraps a
     * failure in IllegalStateException.
     */
    public T b() {
        if (exception != null)
            throw new IllegalStateException(exception);
        return result;
    }

    public <X extends Throwable> T a(Class<X> type) throws X {
        if (type.isInstance(exception))
            throw type.cast(exception);
        return b();
    }

    public i_2<T> a(final e_2<T> listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, new Runnable() {
            public void run() {
                listener.a(i_2.this);
            }
        });
        return this;
    }

    public i_2<T> a(g_2 listener) {
        addOnSuccessListener(listener);
        return this;
    }

    public i_2<T> a(final f_2 listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, new Runnable() {
            public void run() {
                if (exception != null)
                    listener.a(exception);
            }
        });
        return this;
    }

    /** continueWith(continuation): the continuation's answer becomes the new task's result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2 a(final b continuation) {
        final i_2 next = new i_2();
        whenComplete(TaskExecutors.MAIN_THREAD, new Runnable() {
            public void run() {
                try {
                    next.setResult(continuation.a(i_2.this));
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next;
    }
}
