/*
 * Bridges a task's completion to a suspended callback. On completion it resumes the callback with
 * the task's value, cancels it when the task was canceled, or resumes it with a failure that wraps
 * the exception.
 */
package util.exec;

import app.concurrency.PendingCallback;
import app.concurrency.ResultCallback;

import tasks.ListenableTask;
import tasks.Listener;
import tasks.Result;

import results.Tags;

import coroutines.CoroutineUtils;

public final class CallbackAdapter implements Listener {

    public final ResultCallback callback;

    public CallbackAdapter(PendingCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Result result) {
        Exception exception = result.getException();
        if (exception == null) {
            // The result must be a ListenableTask or this cast throws. Cancellation is checked
            // only when there is no exception, so an exception takes precedence.
            if (((ListenableTask) result).canceled) {
                callback.cancel(null);
            } else {
                int i = Tags.RESULT;
                Object value = result.getResult();
                callback.resumeWith(value);
            }
        } else {
            int i = Tags.RESULT;
            callback.resumeWith(CoroutineUtils.toFailure(exception));
        }
    }
}
