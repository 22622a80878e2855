package extensions

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** The same as [View.hide], in the argument form some screens call it in. */
@JvmName("hideView")
fun hide(view: View) = view.hide()
