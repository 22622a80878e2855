/*
 * Zero-argument callback for the no-connection validation screen, whose behaviour depends on mode.
 * Mode 0 builds a CheckServicesAdapter wired with DelegatingFunction1 kind 0, which shows a failed
 * check's alerts on this activity. Other modes run perform and return Unit.
 */
package app.cart;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.features.prevalidation.action.AutomaticActionActivity;

import app.fetch.CheckServicesAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ValidationActionCallback extends Lambda implements Function0 {
    
    public final int mode;
    public final ClientNoConnectionValidationActivity activity;
    

    public ValidationActionCallback(final ClientNoConnectionValidationActivity activity, final int mode) {
        // Arity 0 for the Kotlin Lambda base.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * Mode 1 opens the automatic-actions screen, while mode 2 and every other value finish the
     * activity. Mode 0 would finish as well, but invoke never sends mode 0 here.
     */
    public final void perform() {
        final ClientNoConnectionValidationActivity activity = this.activity;
        switch (mode) {
            default: {
                activity.finish();
                break;
            }
            case 1: {
                activity.startActivity(AutomaticActionActivity.Companion.newIntent(activity));
                break;
            }
            case 2: {
                activity.finish();
                break;
            }
        }
    }
    @Override
    public final Object invoke() {
        final Unit a = Unit.INSTANCE;
        switch (mode) {
            default: {
                this.perform();
                return a;
            }
            case 0: {
                // Returns the adapter instead of Unit, so callers of mode 0 must treat the result
                // as a CheckServicesAdapter.
                return new CheckServicesAdapter(new DelegatingFunction1(0, this.activity));
            }
            case 1: {
                this.perform();
                return a;
            }
            case 2: {
                this.perform();
                return a;
            }
        }
    }
}
