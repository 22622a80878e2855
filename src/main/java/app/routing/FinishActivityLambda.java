/*
 * No-argument function that closes the client id input activity and returns Unit. Whatever the
 * mode, the outer switch and each inner one all end in finish, so the mode changes nothing
 * observable.
 */
package app.routing;

import android.app.Activity;

import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FinishActivityLambda extends Lambda implements Function0 {
    /**
     * Accepts any int. Every value, including ones outside 0 and 1, reaches a default branch that
     * also finishes.
     */
    public final int mode;
    public final EvbeTorInputClientIdActivity activity;
    
    public FinishActivityLambda(EvbeTorInputClientIdActivity activity, int mode) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public Object invoke() {
        Unit unit;
        Activity activity;
        switch (mode) {
            case 0:
                unit = Unit.INSTANCE;
                // Only finish is called and the activity is not otherwise touched, so calling
                // invoke again calls finish again.
                activity = (Activity)this.activity;
                switch (mode) {
                    case 0:
                        activity.finish();
                        break;
                    case 1:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                break;
            case 1:
                unit = Unit.INSTANCE;
                activity = (Activity)this.activity;
                switch (mode) {
                    case 0:
                        activity.finish();
                        break;
                    case 1:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                break;
            default:
                unit = Unit.INSTANCE;
                activity = (Activity)this.activity;
                switch (mode) {
                    case 0:
                        activity.finish();
                        break;
                    case 1:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                break;
        }
        // Always Unit.INSTANCE, so callers can treat this as a plain action.
        return unit;
    }
    
}
