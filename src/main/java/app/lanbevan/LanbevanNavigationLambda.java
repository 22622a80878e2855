package app.lanbevan;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin callback for LanbevanMainActivity: kind 0 reloaded a dash panel the screen does not have; every other kind finishes the
 * activity.
 */
public final class LanbevanNavigationLambda extends Lambda implements Function0 {
    public final int kind;
    public final LanbevanMainActivity activity;

    public LanbevanNavigationLambda(LanbevanMainActivity m, int n) {
        super(0);
        kind = n;
        activity = m;
    }

    public final void runAction() {
        switch (kind)
        {
            // The dash panel is not in this screen's layout (LanbevanNavigationLambdaLibraryKinds).
            case 0: return;
            case 1: activity.finish(); return;
            case 2: activity.finish(); return;
            case 3: activity.finish(); return;
            default: activity.finish(); return;
        }
    }

    /**
     * Returns Unit as Function0 requires; the action runs the same way for every kind.
     */
    public Object invoke() {
        switch (kind) {
            case 0: {
                runAction();
                return Unit.INSTANCE;
            }
            case 1: {
                runAction();
                return Unit.INSTANCE;
            }
            case 2: {
                runAction();
                return Unit.INSTANCE;
            }
            case 3: {
                runAction();
                return Unit.INSTANCE;
            }
            default: {
                runAction();
                return Unit.INSTANCE;
            }
        }
    }

}
