package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import android.view.View
import android.widget.TextView
import br.com.fenvedor.magictool.widget.HeaderSmall

// The merged bindings keep most slots as plain views; in the layouts these screens inflate they
// are text views and the header.
var View.text: CharSequence?
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

fun View.setOnBackClickListener(onBackClickListener: () -> Unit) =
    (this as HeaderSmall).setOnBackClickListener(onBackClickListener)
