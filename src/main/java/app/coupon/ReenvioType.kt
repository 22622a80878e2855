package app.coupon

/** What ReenvioActivity resends: the VoIP line (FXS) or the IPTV packages. */
enum class ReenvioType {
    REENVIO_VOIP,
    REENVIO_PACOTES
}
