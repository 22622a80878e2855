/*
 * Runs one of several activity actions, picked by an int. Calling invoke with 0 builds a
 * CheckServicesAdapter whose item callback is tied to the activity. Any other value runs runAction
 * and returns Unit.
 */
package app.fetch;

import br.com.fenvedor.magictool.features.prevalidation.PreValidationActivity;
import br.com.fenvedor.magictool.features.prevalidation.action.AutomaticActionActivity;

import app.cart.DelegatingFunction1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActionLambda extends Lambda implements Function0 {
    public final int action;
    public final PreValidationActivity activity;

    public ActionLambda(PreValidationActivity preValidationActivity, int i) {
        super(0);
        this.action = i;
        this.activity = preValidationActivity;
    }

    /**
     * Action 1 opens AutomaticActionActivity on top of this one. Every other value, 2 included,
     * closes the activity, which is what the OK button in ResultLambda's alert relies on.
     */
    public final void runAction() {
        PreValidationActivity preValidationActivity = this.activity;
        switch (this.action) {
            case 1:
                preValidationActivity.startActivity(AutomaticActionActivity.Companion.newIntent(preValidationActivity));
                return;
            case 2:
                preValidationActivity.finish();
                return;
            default:
                preValidationActivity.finish();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // Returns the adapter itself rather than Unit, so only this case can serve as an
                // adapter factory.
                return new CheckServicesAdapter(new DelegatingFunction1(5, this.activity));
            case 1:
                runAction();
                break;
            case 2:
                runAction();
                break;
            default:
                runAction();
                break;
        }
        return unit;
    }
}
