package resource

/** A list on screen with its load state; data is null until a load brings it. */
data class OrdersState(val status: LoadStatus, val data: Any?)
