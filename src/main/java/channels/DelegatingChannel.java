/*
 * Runs as a job through its ExpectRetryTask base while acting as a channel, passing each channel
 * method to the delegate fixed at construction. Job lifecycle events are mapped onto the delegate:
 * cancelling the job cancels the delegate first, and job completion closes the delegate with the
 * completion cause. Channel calls return whatever the delegate returns.
 */
package channels;

import callbacks.CloseHandler;

import concurrency.ExpectRetryTask;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.JobCancellationException;
import concurrency.SubmitStepJob;

import kotlin.coroutines.CoroutineContext;

import dispatch.SelectClause;

import app.scheduling.ActivityUtils;

import kotlinx.coroutines.selects.SelectInstance;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.internal.ResumeState;
import suspension.SendWaiter;

import java.util.concurrent.CancellationException;

public final class DelegatingChannel extends ExpectRetryTask implements ChannelHandle, Channel {
    /**
     * Receives all sends, receives and closes; being final, the target never changes after
     * construction.
     */
    public final Channel delegate;

    public DelegatingChannel(CoroutineContext coroutineContext, PositionSubviewData positionSubviewData) {
        super(coroutineContext, true);
        this.delegate = positionSubviewData;
    }

    @Override
    public final void cancelImpl(CancellationException cancellationException) {
        this.delegate.cancel(cancellationException);
        cancelInternal(cancellationException);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void onClosedInternal(Throwable cause, boolean handled) {
        // If the delegate accepts the close, or the caller marks the cause as handled, nothing
        // more happens; otherwise the cause goes to the exception handler held in the base, so a
        // cause the delegate refused is still reported.
        if (this.delegate.close(cause) || handled) {
            return;
        }
        ActivityUtils.handleException(this.handler, cause);
    }

    @Override
    public final void closeSilently(Object obj) {
        // Closes the delegate with no cause, ignoring the given value.
        this.delegate.close(null);
    }

    @Override
    public final void cancel(CancellationException cause) {
        Object step = super.nodeState();
        // Cancels only when the state is neither a SubmitStepJob nor an inactive Incomplete state.
        if (!(step instanceof SubmitStepJob) && (!(step instanceof Incomplete) || ((Incomplete) step).isActiveState())) {
            if (cause == null) {
                // A null cause is replaced by a JobCancellationException built from the job's
                // cancel message, so cancelImpl always gets a non-null cause.
                cause = new JobCancellationException(cancelMessage(), null, this);
            }
            cancelImpl(cause);
        }
    }

    @Override
    public final boolean close(Throwable cause) {
        return this.delegate.close(cause);
    }

    @Override
    public final Object registerSelect(SelectInstance selectInstance, ResumeState state) {
        return this.delegate.registerSelect(selectInstance, state);
    }

    @Override
    public final void invokeOnClose(CloseHandler closeHandler) {
        this.delegate.invokeOnClose(closeHandler);
    }

    @Override
    public final LocationListener2 iterator() {
        return this.delegate.iterator();
    }

    @Override
    public final Object offer(Object obj) {
        return this.delegate.offer(obj);
    }

    @Override
    public final Object poll() {
        return this.delegate.poll();
    }

    @Override
    public final Object receive(SelectClause selectClause) {
        return this.delegate.receive(selectClause);
    }

    @Override
    public final Object sendSuspend(SendWaiter sendWaiter) {
        // The delegate's result is returned as is.
        Object sendSuspend = this.delegate.sendSuspend(sendWaiter);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return sendSuspend;
    }

    @Override
    public final boolean isFull() {
        return this.delegate.isFull();
    }
}
