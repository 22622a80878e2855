package app.cert.flow;

import android.view.View;

import br.com.fenvedor.magictool.features.cert.CertConfigActivity;

/**
 * The two buttons of CertConfigActivity's result panel, told apart by kind: 4 (secondary) runs the
 * connectivity steps again; 5 (primary) finishes: the phone leaves airplane mode in the settings
 * screen, and on return the panel offers to send the test (CertConfigActivity.onResume).
 */
public final class CertClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public CertClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CertConfigActivity certConfigActivity = (CertConfigActivity) activity;
        switch (kind) {
            case 4:
                new CertConfigAction(certConfigActivity, 1).invoke();
                return;
            default:
                certConfigActivity.waitingForAirplaneMode = true;
                certConfigActivity.openSettings();
                return;
        }
    }
}
