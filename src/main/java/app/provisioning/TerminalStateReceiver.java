/*
 * Handles USB broadcasts for a terminal activity, chosen by kind, by updating the owner's
 * permission state and device flag and starting a connect, scan or disconnect step. Kind 0 handles
 * the app's USB permission result. Any other kind handles the host-connected broadcast whose
 * action matches the owner's usbStateAction, ignoring case.
 */
package app.provisioning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import kotlin.text.StringsKt;
import app.usb.ConnectionState;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalStateReceiver extends BroadcastReceiver {
    public final int kind;

    public final UsbTerminalBaseActivity owner;

    public TerminalStateReceiver(UsbTerminalBaseActivity usbTerminalBaseActivity, int i) {
        this.kind = i;
        this.owner = usbTerminalBaseActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        UsbTerminalBaseActivity usbTerminalBaseActivity = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (Intrinsics.areEqual("br.com.fenvedor.magictool.GRANT_USB", intent.getAction())) {
                    // A missing permission extra counts as denied. When a device is already known,
                    // connect runs whether permission was granted or denied. Otherwise only a
                    // grant starts a device scan.
                    usbTerminalBaseActivity.permissionState = intent.getBooleanExtra("permission", false) ? ConnectionState.GRANTED : ConnectionState.DENIED;
                    if (usbTerminalBaseActivity.devicesFound) {
                        usbTerminalBaseActivity.connect();
                    } else if (usbTerminalBaseActivity.permissionState == ConnectionState.GRANTED) {
                        usbTerminalBaseActivity.scanDevices();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (StringsKt.equals(intent.getAction(), usbTerminalBaseActivity.usbStateAction, true)) {
                    BaseBundle extras = intent.getExtras();
                    // Missing extras count as disconnected. On a connected broadcast, connect is
                    // called only while permission is still UNKNOWN, so later connected broadcasts
                    // after a grant or denial only set the flag.
                    if (extras != null && extras.getBoolean("host_connected")) {
                        usbTerminalBaseActivity.devicesFound = true;
                        if (usbTerminalBaseActivity.permissionState == ConnectionState.UNKNOWN) {
                            usbTerminalBaseActivity.connect();
                            return;
                        }
                        return;
                    }
                    // The disconnected state is reported once: a second disconnect broadcast finds
                    // devicesFound already false and does nothing.
                    if (usbTerminalBaseActivity.devicesFound) {
                        usbTerminalBaseActivity.devicesFound = false;
                        usbTerminalBaseActivity.setConnectedState(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
