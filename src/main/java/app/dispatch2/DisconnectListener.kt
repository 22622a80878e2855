package app.dispatch2

import app.cisco.terminal.UsbTerminalActivity
import app.provisioning.UsbTerminalBaseActivity

/**
 * Ends a terminal screen's USB session when its script runner gives up: kind 2 the
 * certification terminal (UsbTerminalBaseActivity); any other kind (3) closes the Cisco terminal.
 */
class DisconnectListener(private val kind: Int, private val activity: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (activity as UsbTerminalBaseActivity).disconnect()
            else -> (activity as UsbTerminalActivity).finish()
        }
    }
}
