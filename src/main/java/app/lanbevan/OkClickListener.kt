package app.lanbevan

/** The OK of an information dialog: the dialog closes itself, nothing else happens. */
object OkClickListener : () -> Unit {
    override fun invoke() = Unit
}
