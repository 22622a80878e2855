package location.source;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import platform.Context2;

/** The device's own location settings, followed through the providers-changed broadcast. */
public final class SystemLocationSource extends WakeControlledLocationSource {
    public final Context context;
    public final LocationManager manager;

    public SystemLocationSource(Context2 context) {
        this.context = context.context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void onStart() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                notifyReceivers();
            }
        }, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @Override
    public boolean isNetworkLocationAllowed() {
        return manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public boolean isGpsAllowed() {
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
