/*
 * Turns a fragment action into a Kotlin no-argument function. The kind fixed at construction
 * decides what run() does. invoke() calls run() and returns Unit.INSTANCE, so the object fits
 * wherever a () -> Unit is expected.
 */
package app.certification;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionCallback extends Lambda implements Function0 {
    public final int kind;
    public final CertificationFragment owner;

    public ActionCallback(CertificationFragment certificationFragment, int variant) {
        super(0);
        kind = variant;
        owner = certificationFragment;
    }

    public final void run() {
        int variant = kind;
        CertificationFragment owner = this.owner;
        // Kinds 0 and 1 both reload the owner. Every other kind, negative ones included, finishes
        // the host activity instead.
        switch (variant) {
            case 0 -> {
                int i = CertificationFragment.$stable;
                owner.reload();
            }
            case 1 -> {
                int i2 = CertificationFragment.$stable;
                owner.reload();
            }
            default -> {
                Activity activity = owner.getHostActivity();
                // A detached fragment has no host activity, so the call is skipped rather than
                // failing.
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // All three branches do the same thing; the choice of action is made inside run().
        switch (kind) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
