package app.terminal

import android.view.KeyEvent
import android.widget.TextView
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity

/** The keyboard's action key in the command field sends the command. */
class TerminalEditorListener(private val activity: TerminalActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        activity.sendTyped()
        return true
    }
}
