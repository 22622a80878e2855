package app.heatmap.continuations;

import app.heatmap.probe.ProbeResult;

import kotlin.coroutines.Continuation;

import app.coroutines.c_2;


// Suspension state for LanbevanViewModel.processStepTwo.
public final class StepTwoContinuation extends c_2 {
    /**
     * Saved values for the static processStepTwo, including four fields of type kh.w_2 and two
     * untyped slots.
     */
    public LanbevanViewModel outerRef;
    public ProbeResult stateA;
    public Object stateB;
    public Object stateC;
    public kh.w_2 stateD;
    public kh.w_2 stateE;
    public kh.w_2 stateF;
    public kh.w_2 stateG;
    public Object result;
    public int label;
    public final LanbevanViewModel owner;

    public StepTwoContinuation(LanbevanViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeps its other bits, then calls processStepTwo with owner, four
        // nulls and this object, returning what it returns.
        this.label |= Integer.MIN_VALUE;
        return LanbevanViewModel.processStepTwo(this.owner, null, null, null, null, this);
    }
}
