package app.panel

/** An item whose selection a [RemoteRepository] keeps or changes. */
open class ActivitySolsaDexSummaryBinding
