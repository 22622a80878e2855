/*
 * Location callback shared by two validation screens. Mode 0 treats the host as
 * ClientNoConnectionValidationActivity, and any other mode treats it as PreValidationActivity.
 * Apart from rejecting a null location and casting the host, each branch does nothing with the
 * update.
 */
package app.cart;

import android.location.Location;
import android.location.LocationListener;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.features.prevalidation.PreValidationActivity;

import app.ui2.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationChangedListener implements LocationListener {
    
    /**
     * Must agree with the host's actual class, because each branch casts host and a mismatch
     * throws ClassCastException on the first update.
     */
    public final int mode;
    public final BaseActivity host;
    

    public LocationChangedListener(final BaseActivity host, final int mode) {
        this.mode = mode;
        this.host = host;
    }
    @Override
    public final void onLocationChanged(final Location location) {
        final BaseActivity activity = this.host;
        switch (mode) {
            default: {
                Intrinsics.checkNotNullParameter(location, "task");
                final PreValidationActivity activity2 = (PreValidationActivity)activity;
                activity2.getClass();
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(location, "task");
                final ClientNoConnectionValidationActivity activity3 = (ClientNoConnectionValidationActivity)activity;
                activity3.getClass();
                return;
            }
        }
    }
}
