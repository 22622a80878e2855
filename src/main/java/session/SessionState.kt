package session

/** The HGU of the Fenix order under way: its saved configuration (its association is ServiceState2.upgradeEnabled). */
object SessionState {
    @JvmField
    var hguConfiguration: HguConfiguration? = null
}

/** A saved HGU configuration; [identifier] names it. */
class HguConfiguration(@JvmField val identifier: String?)
