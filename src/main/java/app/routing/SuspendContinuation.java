/*
 * Continuation frame for TrackingViewModel.fetchOrderStatus. On resume it stores the value in
 * result, sets the sign bit of label, and calls fetchOrderStatus again with null arguments and
 * itself as the continuation.
 */
package app.routing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function0;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public TrackingViewModel parent;
    public Function0 block;
    public final TrackingViewModel owner;
    
    public SuspendContinuation(TrackingViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchOrderStatus(null, null, this);
    }
    
}
