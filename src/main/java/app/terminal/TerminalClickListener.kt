package app.terminal

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity

/**
 * Buttons of the free terminal. 0 sends the typed command, 1 clears the console, 2 connects or
 * disconnects, 3 opens the side menu, 4 (menu home) leaves the terminal, 5 closes the side menu.
 */
class TerminalClickListener(private val activity: TerminalActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val drawer = activity.binding.viewF as DrawerLayout
        when (kind) {
            0 -> activity.sendTyped()
            1 -> (activity.binding.viewD as AppCompatTextView).text = ""
            2 -> if (activity.connected) activity.disconnect() else activity.connect()
            3 -> drawer.openDrawer(Gravity.START)
            4 -> activity.finish()
            else -> drawer.closeDrawer(Gravity.START)
        }
    }
}

/** Sends what was typed in the command field, shows it in the console and empties the field. */
fun TerminalActivity.sendTyped() {
    val input = binding.viewG as AppCompatEditText
    val command = input.text?.toString().orEmpty()
    appendLine(command, "#5065DA")
    sendCommand(command, null)
    input.setText("")
}
