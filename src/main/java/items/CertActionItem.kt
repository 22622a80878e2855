package items

/** One option of a certification choice: the label shown and the value sent. */
data class CertActionItem(val label: String, val value: String)
