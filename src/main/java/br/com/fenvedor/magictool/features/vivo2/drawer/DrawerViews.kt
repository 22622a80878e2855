package br.com.fenvedor.magictool.features.vivo2.drawer

import android.view.View
import android.widget.TextView
import br.com.fenvedor.magictool.widget.HeaderSmall

// The drawer screens' bindings hold their views as plain View: the text fields are TextViews and the
// header a HeaderSmall, read through these.
var View.text: CharSequence
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

/** The header's back button runs an R8 action whose result is ignored. */
fun View.setOnBackClickListener(action: Function0<*>) = (this as HeaderSmall).setOnBackClickListener { action.invoke() }
