/*
 * A zero-argument action tied to the run-config activity. Step 0 opens AldeNixCheckConfigActivity,
 * and any other step finishes the current activity. invoke delegates to navigateNext for every
 * step and returns Unit.
 */
package app.aldenix;

import android.content.Intent;

import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixCheckConfigActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.RunAldeNixConfigActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunAldeNixConfigAction extends Lambda implements Function0 {
    public final int step;
    public final RunAldeNixConfigActivity activity;

    public RunAldeNixConfigAction(RunAldeNixConfigActivity activity, int step) {
        super(0);
        this.step = step;
        this.activity = activity;
    }

    /**
     * Step 0 starts the check screen without finishing this one, so going back returns here. Step
     * 1 and every other value finish.
     */
    public final void navigateNext() {
        int i = this.step;
        RunAldeNixConfigActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.startActivity(new Intent(activity, (Class<?>) AldeNixCheckConfigActivity.class));
                return;
            case 1:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }

    @Override
    public final Object invoke() {
        // All three branches do the same work, so the step only matters inside navigateNext.
        int i = this.step;
        switch (i) {
            case 0:
                navigateNext();
                return Unit.INSTANCE;
            case 1:
                navigateNext();
                return Unit.INSTANCE;
            default:
                navigateNext();
                return Unit.INSTANCE;
        }
    }
}
