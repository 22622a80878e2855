package br.com.fenvedor.magictool.widget

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import br.com.fenvedor.magictool.R

/**
 * A message dialog whose text is put together from pieces of HTML (each setContent call appends
 * its pieces in the order l, name, r, info), with one OK button.
 */
class SimpleDialogBuilder private constructor() {
    private val html = StringBuilder()
    private var onPositive: (AlertDialog.() -> Unit)? = null

    fun setContent(l: String = "", name: String = "", r: String = "", info: String = ""): SimpleDialogBuilder = apply {
        html.append(l).append(name).append(r).append(info)
    }

    /** What OK does, run on the dialog; without it OK just closes the dialog. */
    fun positiveButton(action: AlertDialog.() -> Unit): SimpleDialogBuilder = apply { onPositive = action }

    fun show(context: Context): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setMessage(HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
            .create()
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok)) { _, _ ->
            onPositive?.invoke(dialog) ?: dialog.dismiss()
        }
        dialog.show()
        return dialog
    }

    companion object {
        @JvmStatic
        fun of(): SimpleDialogBuilder = SimpleDialogBuilder()
    }
}
