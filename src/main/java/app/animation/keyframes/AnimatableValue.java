/*
 * Contract for a keyframed value that builds its runtime animation and reports whether it is
 * static.
 */
package app.animation.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    BaseKeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
