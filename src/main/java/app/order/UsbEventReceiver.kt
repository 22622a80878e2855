package app.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.usb.ConnectionState
import br.com.fenvedor.magictool.features.soldedex.UsbSerialConfigActivity

/**
 * The USB serial screen's receivers. Kind 0: the answer to the USB permission request (a grant
 * connects). Kind 1: the USB state broadcast (attaching lists the devices, detaching disconnects).
 */
class UsbEventReceiver(private val activity: UsbSerialConfigActivity, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> if (intent.action == "br.com.fenvedor.magictool.GRANT_USB") {
                val granted = intent.getBooleanExtra("permission", false)
                activity.permissionState = if (granted) ConnectionState.GRANTED else ConnectionState.DENIED
                if (granted) activity.connectDevice()
            }

            else -> if (intent.action.equals(activity.usbStateAction, true)) {
                if (intent.extras?.getBoolean("connected") == true) {
                    activity.listDevices()
                } else if (activity.connected) {
                    activity.disconnect()
                    activity.onDisconnected()
                }
            }
        }
    }
}
