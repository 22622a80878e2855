package extensions

import android.view.View
import br.com.fenvedor.magictool.widget.repeater.Repeater

/**
 * A screen that reads once shows no repeater: it stays out of sight but keeps its place in the
 * header, so the title does not move.
 */
fun Repeater.bindRepeater() {
    visibility = View.INVISIBLE
}
