package extensions

import android.view.View
import android.widget.CheckBox

/** The IP Light option of the client-id screens: off and hidden until a screen that offers it shows it. */
fun CheckBox.setupLight() {
    isChecked = false
    visibility = View.GONE
}
