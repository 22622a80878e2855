package constraints;

import checks.Checks;

import constraints2.ConstraintController;

import kt.BaseLambda;

import kotlin.jvm.functions.Function1;

/**
 * Maps a ConstraintController to its simple class name. It holds no state, so the one shared
 * INSTANCE serves every caller.
 */
public final class ClassNameMapper extends BaseLambda implements Function1 {
    public static final ClassNameMapper INSTANCE = new ClassNameMapper(1);

    public ClassNameMapper(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintController constraintController = (ConstraintController) obj;
        Checks.checkParameter(constraintController, "it");
        return constraintController.getClass().getSimpleName();
    }
}
