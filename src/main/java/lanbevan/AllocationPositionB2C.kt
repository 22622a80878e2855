package lanbevan

/** A CTO position chosen on the B2C Lanbevan screen, with the reason picked for the move. */
data class AllocationPositionB2C(
    val position: String?,
    val reason: String?
)
