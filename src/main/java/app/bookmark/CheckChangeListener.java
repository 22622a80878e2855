/*
 * Copies a switch's checked state into one of three static flags, chosen by the constructor's
 * type: 0 writes ClientNoConnectionValidationActivity.userName, 1 writes RouterSession.busy, and
 * any other value writes AppSession.switchChecked. Because the targets are static, a value
 * outlives the switch's view until another write replaces it. LoginHguClickListener reads the
 * first flag to decide whether the login inputs must be validated.
 */
package app.bookmark;

import android.widget.CompoundButton;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment;
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2InputDataActivity;

import app.designator.AppSession;
import app.lp.RouterSession;

import app.vivo2.state.AppConfig;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public CheckChangeListener(int i2) {
        this.type = i2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i2 = this.type;
        switch (i2) {
            case 0:
                int i3 = LoginHguFragment.DEFAULT_INDEX;
                ClientNoConnectionValidationActivity.userName = z;
                return;
            case 1:
                AppConfig activityCompanion = EvbeTorInputClientIdActivity.companion;
                RouterSession.busy = z;
                return;
            default:
                int i5 = Vivo2InputDataActivity.defaultFlag;
                AppSession.switchChecked = z;
                return;
        }
    }
}
