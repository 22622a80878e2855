package br.com.fenvedor.magictool.features.b2c.alarmnewont

import android.content.Context

/** The alarm screens' dialog: a message, with or without the spinner, and no description. */
fun AlertDialogHelper(context: Context, message: CharSequence, showLoading: Boolean) =
    app.loading.AlertDialogHelper(context, message, showLoading, null, 0x10)
