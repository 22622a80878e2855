package network

/** The network state of the phone-details screen (a field the screen declares and does not read yet). */
class NetworkStatus
