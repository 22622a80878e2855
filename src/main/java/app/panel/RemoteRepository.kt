package app.panel

/** Decides whether an item stays selected, and changes its selection. */
interface RemoteRepository {
    fun shouldRetain(v: ActivitySolsaDexSummaryBinding): Boolean

    fun setSelected(v: ActivitySolsaDexSummaryBinding, selected: Boolean)
}
