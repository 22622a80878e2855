package app.datastore

/**
 * The confirming button of a dialog (kind 3, the FUST fiber check): runs [onConfirmed] for the
 * screen that opened the dialog.
 */
class DialogConfirmAction(private val owner: Any?, private val kind: Int, private val onConfirmed: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (kind == 3) onConfirmed()
    }
}
