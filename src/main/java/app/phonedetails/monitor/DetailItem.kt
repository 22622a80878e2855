package app.phonedetails.monitor

/** One row of the connection details: what is measured, what it means, and its value. */
data class DetailItem(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val value: String
)
