package br.com.fenvedor.magictool.features.vivo2

import app.loading.AnimatedAlertDialog

// The dialog's buttons with a label and no icon, as the dashboard chains them.
fun AnimatedAlertDialog.setPositiveButton(label: String, onClick: () -> Unit): AnimatedAlertDialog =
    apply { setPositiveButton(label, null, onClick) }

fun AnimatedAlertDialog.setNegativeButton(label: String, onClick: () -> Unit): AnimatedAlertDialog =
    apply { setNegativeButton(label, null, onClick) }
