/*
 * Zero-argument dialog callbacks for EmpGponActivity, where the constructor's mode picks the step.
 * invoke always delegates to runAction. runAction finishes the activity for modes 0 and 2 and
 * opens the GPON input dialog for mode 1 and any unknown mode. For mode 3 it shows an error dialog
 * whose two buttons are themselves EmpGponStepAction instances with modes 1 and 2.
 */
package app.alert;

import app.loading.AnimatedAlertDialog;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.gpon.EmpGponActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmpGponStepAction extends Lambda implements Function0 {
    public final int mode;
    public final EmpGponActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public EmpGponStepAction(EmpGponActivity empGponActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = empGponActivity;
    }

    public final void runAction() {
        int currentMode = this.mode;
        EmpGponActivity empGponActivity = this.activity;
        switch (currentMode) {
            case 0:
                empGponActivity.finish();
                return;
            case 1: {
                empGponActivity.showGponInputDialog();
                return;
            }
            case 2:
                empGponActivity.finish();
                return;
            case 3: {
                // This dereferences the activity, so a null activity fails here with
                // NullPointerException before the dialog is built.
                empGponActivity.getClass();
                AnimatedAlertDialog animatedAlertDialog = new AnimatedAlertDialog(empGponActivity, "Ops...\nOcorreu algum erro no\nprocesso, tente novamente", false);
                // Retry uses mode 1, which reopens the GPON input dialog; Back uses mode 2, which
                // finishes the activity.
                animatedAlertDialog.setPositiveButton("Tentar novamente", R.drawable.ic_refresh_bt, new EmpGponStepAction(empGponActivity, 1));
                animatedAlertDialog.setAnimation2(R.raw.error_anim);
                animatedAlertDialog.setNegativeButton("Voltar", null, new EmpGponStepAction(empGponActivity, 2));
                animatedAlertDialog.show();
                animatedAlertDialog.showDialog();
                return;
            }
            // Any mode outside 0 to 3, negatives included, behaves exactly like mode 1.
            default: {
                empGponActivity.showGponInputDialog();
                return;
            }
        }
    }
}
