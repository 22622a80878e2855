package session

/** The HGU of the Fenix order under way: whether it is associated to the order, and its saved configuration. */
object SessionState {
    @JvmField
    var hguAssociated: Boolean = false

    @JvmField
    var hguConfiguration: HguConfiguration? = null
}

/** A saved HGU configuration; [identifier] names it. */
class HguConfiguration(@JvmField val identifier: String?)
