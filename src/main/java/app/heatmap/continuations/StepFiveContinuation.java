package app.heatmap.continuations;

import kotlin.coroutines.Continuation;

import app.coroutines.c_2;

// Suspension state for LocationCache.fetchLocation.
public final class StepFiveContinuation extends c_2 {
    /**
     * Values held for fetchLocation across a suspension.
     */
    public LocationCache stateA;
    public PartialCellFilter stateB;
    public Object result;
    public final LocationCache owner;
    public int label;

    public StepFiveContinuation(LocationCache owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its other bits, then re-enters fetchLocation with a
        // null first argument and this object as the continuation, returning its result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLocation(null, this);
    }
}
