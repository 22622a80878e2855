package app.order.flow

/** Connection type of the switch towards the router (the SWT form dropdown; UTP is the default). */
enum class ConnectionType {
    UTP,
    FIBRA
}
