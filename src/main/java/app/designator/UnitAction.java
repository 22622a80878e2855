/*
 * Zero-argument Kotlin functions that do nothing and return Unit, shared as five static instances,
 * plus two empty OK handlers for dialogs.
 */
package app.designator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda implements Function0 {
    public static final UnitAction unitAction0 = new UnitAction(0);
    public static final UnitAction unitAction1 = new UnitAction(1);
    public static final UnitAction unitAction2 = new UnitAction(2);
    public static final UnitAction unitAction3 = new UnitAction(3);
    public static final UnitAction unitAction4 = new UnitAction(4);

    /**
     * The constructor argument is ignored and every instance has arity 0, so the five shared
     * instances behave the same.
     */
    public UnitAction(int i) {
        super(0);
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    // The dialogs' OK buttons: the dialog closes itself, nothing else happens.
    public static void onErrorOk() {
    }

    public static void onSuccessOk() {
    }
}
