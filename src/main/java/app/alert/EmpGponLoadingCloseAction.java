package app.alert;

import br.com.fenvedor.magictool.features.gpon.EmpGponLoadingActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Close callback for the result dialogs. Mode 1 comes from the success dialog and mode 2 from the
 * failure dialog: both return to a fresh pairing screen; any other mode finishes the loading activity.
 */
public final class EmpGponLoadingCloseAction extends Lambda implements Function0 {
    public final int mode;
    public final EmpGponLoadingActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EmpGponLoadingActivity empGponLoadingActivity = this.activity;
        int currentMode = this.mode;
        // Both switches test the same value; the branch under the matching outer case runs.
        switch (this.mode) {
            case 0:
                switch (currentMode) {
                    case 0:
                        empGponLoadingActivity.finish();
                        break;
                    case 1:
                        empGponLoadingActivity.finish();
                        break;
                    default:
                        empGponLoadingActivity.finish();
                        break;
                }
                return unit;
            case 1:
                switch (currentMode) {
                    case 0:
                        empGponLoadingActivity.finish();
                        break;
                    case 1:
                        empGponLoadingActivity.returnToPairing();
                        break;
                    default:
                        empGponLoadingActivity.finish();
                        break;
                }
                return unit;
            default:
                switch (currentMode) {
                    case 0:
                        empGponLoadingActivity.finish();
                        break;
                    case 1:
                        empGponLoadingActivity.finish();
                        break;
                    default:
                        empGponLoadingActivity.returnToPairing();
                        break;
                }
                return unit;
        }
    }

    public EmpGponLoadingCloseAction(EmpGponLoadingActivity empGponLoadingActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = empGponLoadingActivity;
    }
}
