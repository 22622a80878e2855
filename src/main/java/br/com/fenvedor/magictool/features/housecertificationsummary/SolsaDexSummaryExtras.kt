package br.com.fenvedor.magictool.features.housecertificationsummary

/** Extra keys of the house summary: the measured places and the discovery result, as SolsaDexHandler writes them. */
object SolsaDexSummaryExtras {
    const val SSIDS_DATA = "ARG_PLACES"
    const val DISCOVER_RESPONSE_DATA = "ARG_DISCOVERY"
}
