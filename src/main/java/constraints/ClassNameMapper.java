/*
 * A one-argument Kotlin function that maps a ConstraintController to the simple name of its
 * runtime class, so a subclass yields its own name. A null argument fails the Kotlin null check.
 */
package constraints;

import kotlin.jvm.internal.Intrinsics;

import constraints2.ConstraintController;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ClassNameMapper extends Lambda implements Function1 {
    public static final ClassNameMapper INSTANCE = new ClassNameMapper(1);

    public ClassNameMapper(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintController constraintController = (ConstraintController) obj;
        Intrinsics.checkNotNullParameter(constraintController, "it");
        return constraintController.getClass().getSimpleName();
    }
}
