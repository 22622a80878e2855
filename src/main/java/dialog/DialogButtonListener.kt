package dialog

import android.app.Activity

/** A header's back action: kind 21 closes the activity it was built with. */
class DialogButtonListener(private val kind: Int, private val activity: Any) : () -> Unit {
    override fun invoke() {
        (activity as Activity).finish()
    }
}
