/*
 * Keyframed value whose animation is always an ApFilter built over the keyframes it was given.
 */
package app.animation.keyframes;

import app.animation.runtime.ApFilter;
import app.animation.runtime.CertificationViewModel;
import app.shimmer.ShimmerDelegate;

import java.util.List;

public final class PathAnimatable extends ShimmerDelegate {
    public PathAnimatable(int kind, Object value) {
        super(kind, value);
    }

    /**
     * SplitDimensionPathAnimatable relies on this returning an ApFilter when it casts the result.
     */
    @Override // app.shimmer.ShimmerDelegate
    public final CertificationViewModel createAnimation() {
        return new ApFilter((List) this.keyframes);
    }
}
