/*
 * Closes the Lanbevan loading screen, or opens its cancel dialog, when called with no argument.
 * ActivityListener passes variant 1 as the OK action of its error dialog, so confirming that
 * dialog finishes the loading activity. Each call returns Unit.
 */
package app.allocation;

import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanLoadingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback for LanbevanLoadingActivity. Variant 0 opens the cancel dialog. Variant 1
 * and every other value both finish the activity.
 */
public final class LanbevanLoadingFinishAction extends Lambda implements Function0 {
    public final LanbevanLoadingActivity activity;
    public final int variant;

    /**
     * The variant is fixed here. Any value other than 0 behaves like 1.
     */
    public LanbevanLoadingFinishAction(LanbevanLoadingActivity lanbevanLoadingActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = lanbevanLoadingActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LanbevanLoadingActivity lanbevanLoadingActivity = this.activity;
        switch (this.variant) {
            case 0:
                LanbevanLoadingActivity.showCancelDialog(lanbevanLoadingActivity);
                return unit;
            case 1:
                lanbevanLoadingActivity.finish();
                return unit;
            default:
                lanbevanLoadingActivity.finish();
                return unit;
        }
    }
}
