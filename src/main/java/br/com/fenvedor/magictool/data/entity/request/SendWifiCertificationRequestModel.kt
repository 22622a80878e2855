/*
 * Groups Wi-Fi certification data: a card list that defaults to empty, plus discovery, activity
 * and heat-map sections that start null and can be assigned later.
 */
package br.com.fenvedor.magictool.data.entity.request

import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverResponseModel
import java.io.Serializable

data class SendWifiCertificationRequestModel(
    val cards: List<CardWifiCertification> = listOf(),
    var discovery: ExecCertDiscoverResponseModel? = null,
    var dadosAtividade: DadosAtividade? = null,
    var heatMap: HeatMap? = null
): Serializable
