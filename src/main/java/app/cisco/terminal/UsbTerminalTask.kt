package app.cisco.terminal

import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity

/**
 * Delayed steps of the Cisco USB terminal. Kind 0 closes the device sheet, kind 1 wakes the console
 * with an empty command, kind 2 hands the console output gathered so far to the screen, the script
 * runner and the callbacks of the last command.
 */
class UsbTerminalTask(private val activity: UsbTerminalActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.usbDialog.dismiss()
            1 -> activity.sendCommand("") {}
            else -> {
                val output = synchronized(activity) {
                    val buffer = activity.pendingOutput
                    activity.pendingOutput = ""
                    buffer
                }
                val lines = output.split("\r")
                // The echo of the last command is not shown again.
                val shown = lines.map { it.trim() }.filter { it.isNotBlank() && it != activity.lastCommand?.trim() }
                if (shown.isEmpty()) return
                shown.forEach { (activity as CiscoTerminalActivity).appendHtml(it, "#17C190") }
                for (line in lines) {
                    activity.viewModel.handleOutput(line.trim())
                    activity.commandCallback?.invoke(line.trim())
                }
                activity.rawCommandCallback?.invoke(output.trim())
            }
        }
    }
}
