/*
 * Animates a position as two independent path values, one for x and one for y. It combines their
 * ApFilter animations into a single ActivitySolsaDexSummaryBinding.
 */
package app.animation.keyframes;

import app.animation.runtime.ActivitySolsaDexSummaryBinding;
import app.animation.runtime.ApFilter;
import app.animation.runtime.CertificationViewModel;

import java.util.List;

public final class SplitDimensionPathAnimatable implements AnimatableValue {
    public final PathAnimatable xPathValue;
    public final PathAnimatable yPathValue;

    public SplitDimensionPathAnimatable(PathAnimatable pathAnimatable, PathAnimatable pathAnimatable2) {
        this.xPathValue = pathAnimatable;
        this.yPathValue = pathAnimatable2;
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final CertificationViewModel createAnimation() {
        // The casts hold because PathAnimatable.createAnimation always returns an ApFilter.
        return new ActivitySolsaDexSummaryBinding((ApFilter) this.xPathValue.createAnimation(), (ApFilter) this.yPathValue.createAnimation());
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final List getKeyframes() {
        // There is no single keyframe list for two axes, so callers must use createAnimation or
        // isStatic instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final boolean isStatic() {
        // Static only when both axes are; one animated axis makes the whole value animated.
        return this.xPathValue.isStatic() && this.yPathValue.isStatic();
    }
}
