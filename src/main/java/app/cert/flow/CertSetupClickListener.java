/*
 * Click handler for CertSetupActivity buttons. Variant 0 opens the model selection screen, and any
 * other variant starts CertResultActivity carrying the current tracking type and a false router
 * flag.
 */
package app.cert.flow;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.state.TrackingState;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.features.cert.CertModelSelectActivity;
import br.com.fenvedor.magictool.features.cert.CertResultActivity;
import br.com.fenvedor.magictool.features.cert.CertSetupActivity;

/**
 * Click handler of {@link CertSetupActivity}; {@code variant} 0 opens the model selection, any other value the result screen.
 */
public final class CertSetupClickListener implements View.OnClickListener {
    public final int variant;
    public final CertSetupActivity activity;

    public CertSetupClickListener(CertSetupActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context instance = activity;
        switch (variant) {
            case 0: {
                int i = CertSetupActivity.NO_FLAGS;
                instance.startActivity(CertModelSelectActivity.Companion.createIntent(instance));
                break;
            }
            default: {
                int i2 = CertSetupActivity.NO_FLAGS;
                int i3 = CertResultActivity.NO_FLAGS;
                // Read from the shared TrackingState at click time. When it is null, the type_args
                // extra is left out, so CertResultActivity has to cope with it missing.
                TrackingType trackingType = TrackingState.trackingType;
                Intent intent = new Intent(instance, CertResultActivity.class);
                if (trackingType != null) {
                    intent.putExtra("type_args", trackingType.getValue());
                }
                // This screen always passes false for router_args.
                intent.putExtra("router_args", false);
                instance.startActivity(intent);
                break;
            }
        }
    }
}
