package app.dispatch2

import app.cisco.terminal.UsbTerminalActivity
import app.provisioning.UsbTerminalBaseActivity

/**
 * Closes a terminal screen when its script runner gives up: kind 2 the certification terminal
 * (UsbTerminalBaseActivity), any other kind (3) the Cisco terminal.
 */
class DisconnectListener(private val kind: Int, private val activity: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (activity as UsbTerminalBaseActivity).finish()
            else -> (activity as UsbTerminalActivity).finish()
        }
    }
}
