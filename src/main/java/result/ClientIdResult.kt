package result

/** The client id a picker screen hands back to the FUST screen. */
class ClientIdResult(@JvmField val clientId: String?)
