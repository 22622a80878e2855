package app.heatmap.continuations;

import app.heatmap.model.DiscoveryResult;
import app.heatmap.model.HeatmapData;

import app.heatmap.request.ScanRequest;

import app.heatmap.probe.DecodeOptions;
import app.heatmap.probe.ProbeResult;

import kotlin.coroutines.Continuation;

import app.coroutines.c_2;

// Suspension state for LanbevanViewModel.processStepOne.
public final class StepOneContinuation extends c_2 {
    /**
     * Saved values for processStepOne, from the scan request through the heatmap data, plus an int
     * index, kept across a suspension.
     */
    public LanbevanViewModel outerRef;
    public ScanRequest stateA;
    public DiscoveryResult stateB;
    public ProbeResult stateC;
    public Object stateD;
    public DecodeOptions stateE;
    public HeatmapData stateF;
    public int index;
    public Object result;
    public int label;
    public final LanbevanViewModel owner;

    public StepOneContinuation(LanbevanViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets label's sign bit without touching its other bits, then calls the static
        // processStepOne with owner, six nulls for its other arguments and this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return LanbevanViewModel.processStepOne(this.owner, null, null, null, null, null, null, this);
    }
}
