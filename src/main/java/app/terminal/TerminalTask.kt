package app.terminal

import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity

/**
 * Delayed steps of the USB serial terminal. Kind 0 closes the device sheet, kind 1 hands the
 * console output gathered so far to the screen, any other kind wakes the console with an empty
 * command.
 */
class TerminalTask(private val activity: UsbSerialActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.probeDialog.dismiss()
            1 -> {
                val output = synchronized(activity) {
                    val buffer = activity.responseBuffer
                    activity.responseBuffer = ""
                    buffer
                }
                // The echo of the last command is left out: the screen already shows what was typed.
                for (line in output.split("\r")) {
                    val text = line.trim()
                    if (text.isNotEmpty() && text != activity.lastCommand?.trim()) {
                        (activity as TerminalActivity).appendLine(text, "#17C190")
                    }
                }
                activity.pendingCallback?.invoke()
            }
            else -> activity.sendCommand("", null)
        }
    }
}
