package app.dispatch2

import android.view.View
import androidx.core.widget.NestedScrollView
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity

/** Delayed screen step; kind 20 scrolls the free terminal's console to its last line. */
class DelayedScreenStep(private val kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            20 -> ((owner as TerminalActivity).binding.viewO as NestedScrollView).fullScroll(View.FOCUS_DOWN)
        }
    }
}
