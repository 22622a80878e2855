package app.heatmap.continuations;

import kotlin.coroutines.Continuation;

import app.coroutines.c_2;

// Suspension state for LanbevanViewModel.processStepFour.
public final class StepFourContinuation extends c_2 {
    /**
     * Values held for processStepFour across a suspension; owner is the view model the call
     * resumes on.
     */
    public LanbevanViewModel outerRef;
    public LocationCache stateA;
    public Object result;
    public final LanbevanViewModel owner;
    public int label;

    public StepFourContinuation(LanbevanViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its other bits, then re-enters processStepFour with
        // a null first argument and this object, returning that result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processStepFour(null, this);
    }
}
