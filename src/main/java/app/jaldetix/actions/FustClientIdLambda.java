/*
 * Follow-up action that FustClientIdClickListener hands to fetchOrderStatus, shaped as a
 * no-argument Kotlin function returning Unit. Index 0 saves the client id and navigates, passing a
 * callback that does nothing. Any other index asks the view model to load ERB info for the text in
 * the activity's extraView field at the moment it runs.
 */
package app.jaldetix.actions;

import android.widget.EditText;

import br.com.fenvedor.magictool.features.fust.FustInputClientIdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FustClientIdLambda extends Lambda implements Function0 {
    public final int index;
    public final FustInputClientIdActivity activity;

    public FustClientIdLambda(FustInputClientIdActivity fustInputClientIdActivity, int index) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.index = index;
        this.activity = fustInputClientIdActivity;
    }

    public final void execute() {
        switch (this.index) {
            case 0:
                this.activity.saveClientIdAndNavigate(NoOpUnitLambda.INSTANCE);
                return;
            default:
                int stable = FustInputClientIdActivity.$stable;
                this.activity.getViewModel().loadErbInfo(((EditText) this.activity.getBinding().extraView).getText().toString());
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches run execute and return Unit, because Function0 must return a value.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
