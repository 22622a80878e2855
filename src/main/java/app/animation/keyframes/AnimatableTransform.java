/*
 * Bundles the animatable parts of a layer transform into one holder: anchor point, position,
 * scale, rotation, skew, the opacities and the skew angle. The dirty flag is the only field that
 * can change after construction.
 */
package app.animation.keyframes;

import app.animation.content.LocationListener2;
import app.layers.AnimationLayer;
import app.render.AnimationContent;
import app.router.setup.RouterSetupSteps;
import app.scene.AnimationComposition;
import app.scene.LanbevanSuccessClickListener;

public final class AnimatableTransform implements LocationListener2 {
    /**
     * Every constructor sets this to false.
     */
    public boolean dirty;
    public final RouterSetupSteps anchorPoint;
    public final AnimatableValue position;
    public final ShapeDataAnimatable scale;
    public final PathAnimatable rotation;
    public final ShapeDataAnimatable skew;
    public final PathAnimatable startOpacity;
    public final PathAnimatable endOpacity;
    public final PathAnimatable skewAngle;
    public final PathAnimatable opacity;

    /**
     * Leaves every part null, so code that reads any field must handle a missing part.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores the arguments in order. Position is typed by the AnimatableValue interface, so it can
     * hold either a single value or a SplitDimensionPathAnimatable with separate x and y paths.
     */
    public AnimatableTransform(RouterSetupSteps routerSetupSteps, AnimatableValue animatableValue, ShapeDataAnimatable shapeDataAnimatable, PathAnimatable pathAnimatable, ShapeDataAnimatable shapeDataAnimatable2, PathAnimatable pathAnimatable2, PathAnimatable pathAnimatable3, PathAnimatable pathAnimatable4, PathAnimatable pathAnimatable5) {
        this.dirty = false;
        this.anchorPoint = routerSetupSteps;
        this.position = animatableValue;
        this.scale = shapeDataAnimatable;
        this.rotation = pathAnimatable;
        this.skew = shapeDataAnimatable2;
        this.startOpacity = pathAnimatable2;
        this.endOpacity = pathAnimatable3;
        this.skewAngle = pathAnimatable4;
        this.opacity = pathAnimatable5;
    }

    @Override // app.animation.content.LocationListener2
    public final AnimationContent createContent(LanbevanSuccessClickListener lanbevanSuccessClickListener, AnimationComposition animationComposition, AnimationLayer animationLayer) {
        return null;
    }
}
