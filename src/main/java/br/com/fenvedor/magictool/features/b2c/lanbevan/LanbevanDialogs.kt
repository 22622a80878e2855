package br.com.fenvedor.magictool.features.b2c.lanbevan

import android.content.Context

/** The Lanbevan screens' dialog: a message, with or without the icon, and no description. */
fun AlertDialogHelper(context: Context, message: CharSequence, showIcon: Boolean) =
    app.loading.AlertDialogHelper(context, message, showIcon, null, 0x10)
