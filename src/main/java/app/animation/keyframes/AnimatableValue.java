package app.animation.keyframes;

import app.animation.runtime.CertificationViewModel;

import java.util.List;

/**
 * Contract for values that build a runtime animation. getKeyframes may throw for composite values.
 */
public interface AnimatableValue {
    CertificationViewModel createAnimation();

    List getKeyframes();

    boolean isStatic();
}
