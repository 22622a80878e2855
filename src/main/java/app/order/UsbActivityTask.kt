package app.order

import br.com.fenvedor.magictool.features.soldedex.UsbSerialConfigActivity

/**
 * The USB serial screen's delayed steps. Kind 0: the connection sheet, shown as connected, closes.
 * Kind 1: the port is open, the screen goes on connected. Kind 2: a burst of received data ended;
 * it is taken as one answer and the buffer starts again.
 */
class UsbActivityTask(private val activity: UsbSerialConfigActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.firstScreen.dismiss()
            1 -> activity.onConnected()
            else -> synchronized(activity) {
                activity.statusText = activity.pendingData
                activity.pendingData = ""
            }
        }
    }
}
