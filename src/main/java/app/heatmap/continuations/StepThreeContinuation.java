package app.heatmap.continuations;

import app.heatmap.model.DiscoveryResult;
import app.heatmap.model.HeatmapData;

import app.heatmap.probe.DecodeOptions;
import app.heatmap.probe.ProbeResult;

import kotlin.coroutines.Continuation;

import app.coroutines.c_2;

// Suspension state for LanbevanViewModel.processStepThree.
public final class StepThreeContinuation extends c_2 {
    /**
     * Saved values for processStepThree: discovery result, probe result, decode options, heatmap
     * data, an untyped slot and an int index.
     */
    public LanbevanViewModel outerRef;
    public DiscoveryResult stateA;
    public ProbeResult stateB;
    public Object stateC;
    public DecodeOptions stateD;
    public HeatmapData stateE;
    public int index;
    public Object result;
    public final LanbevanViewModel owner;
    public int label;

    public StepThreeContinuation(LanbevanViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeps its other bits, and re-enters processStepThree on owner
        // with five null arguments and this object, returning that call's result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processStepThree(null, null, null, null, null, this);
    }
}
