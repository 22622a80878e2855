package app.usb

/**
 * USB permission state of a serial terminal: nothing asked yet, asked, granted or denied.
 */
enum class ConnectionState {
    UNKNOWN,
    REQUESTED,
    GRANTED,
    DENIED
}
