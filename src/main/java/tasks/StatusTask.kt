package tasks

import android.content.Context
import android.widget.Toast
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity

/**
 * Shows a USB connection status message on the screen that asked for it (run on the UI thread).
 * Kind 2: the free terminal, which writes it into its console, failures in red; kind 4: the USB
 * terminals (UsbTerminalActivity), as a short toast.
 */
class StatusTask(
    private val kind: Int,
    private val message: String,
    private val target: Any,
    private val failure: Boolean,
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> (target as TerminalActivity).appendLine(message, if (failure) "#E53935" else "#17C190")
            4 -> Toast.makeText(target as Context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
