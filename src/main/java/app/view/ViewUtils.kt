package app.view

import android.view.View
import android.widget.Chronometer
import android.widget.TextView

/**
 * Visibility and click helpers shared by the screens, callable from Java and Kotlin alike.
 */
object ViewUtils {
    @JvmStatic fun show(view: View) { view.visibility = View.VISIBLE }
    @JvmStatic fun hide(view: View) { view.visibility = View.GONE }
    @JvmStatic fun showView(view: View) = show(view)
    @JvmStatic fun hideView(view: View) = hide(view)
    @JvmStatic fun updateVisibility(view: View) = hide(view)
    @JvmStatic fun reset(view: TextView) = hide(view)
    @JvmStatic fun setupCard(view: View) = show(view)
    @JvmStatic fun applyStyle(view: TextView) = show(view)
    @JvmStatic fun formatText(view: TextView) = show(view)
    @JvmStatic fun initLoading(view: View) = show(view)

    /** A chronometer stays hidden until it is started. */
    @JvmStatic fun resetChronometer(chronometer: Chronometer) = hide(chronometer)
    @JvmStatic fun syncChronometer(chronometer: Chronometer) = show(chronometer)

    @JvmStatic fun setClickAction(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
    @JvmStatic fun setClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
    @JvmStatic fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    /** A click action given as a function (the Fenix dashboard's step cards, the ERB and SWT step cards). */
    @JvmStatic fun setClick(view: View, action: Function0<*>) = view.setOnClickListener { action.invoke() }
    @JvmStatic fun setClickAction(view: View, action: Function0<*>) = setClick(view, action)
    @JvmStatic fun setOnClick(view: View, action: Function0<*>) = setClick(view, action)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

/** The same as [View.show], in the argument form some screens call it in. */
@JvmName("showView")
fun show(view: View) = view.show()
