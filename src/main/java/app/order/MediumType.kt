package app.order

/** Transmission medium of the access (the router form dropdown, in the order its positions are set). */
enum class MediumType {
    FIBRA,
    RADIO,
    DWDM,
    UTP
}
