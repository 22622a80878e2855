package app.cisco.terminal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.usb.ConnectionState

/**
 * Kind 0 takes the answer to the USB permission request and connects once it is granted; any
 * other kind follows the USB cable being plugged in (look for the adapter) and out (disconnect).
 */
class UsbBroadcastReceiver(private val activity: UsbTerminalActivity, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 0) {
            if (intent.action != "br.com.fenvedor.magictool.GRANT_USB") return
            if (intent.getBooleanExtra("permission", false)) {
                activity.permissionState = ConnectionState.GRANTED
                activity.connectDevice()
            } else {
                activity.permissionState = ConnectionState.DENIED
                UsbTerminalActivity.showMessage(activity, "connection failed: permission denied")
            }
        } else if (intent.action.equals(activity.usbStateAction, true)) {
            if (intent.extras?.getBoolean("host_connected") == true) {
                activity.findUsbDevices()
            } else if (activity.connected) {
                activity.disconnectDevice()
            }
        }
    }
}
