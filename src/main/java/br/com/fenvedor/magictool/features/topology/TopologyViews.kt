package br.com.fenvedor.magictool.features.topology

import br.com.fenvedor.magictool.data.entity.response.GetTopologyWifiResponseModel
import br.com.fenvedor.magictool.data.entity.response.Network24GHz
import br.com.fenvedor.magictool.data.entity.response.Network5GHz
import br.com.fenvedor.magictool.data.entity.response.Network5GHzBS

// The HGU's Wi-Fi networks under the names the topology screen reads them.

val GetTopologyWifiResponseModel.accessPoint24: Network24GHz? get() = network24GHz
val GetTopologyWifiResponseModel.accessPoint5: Network5GHz? get() = network5GHz
val GetTopologyWifiResponseModel.accessPoint5Bs: Network5GHzBS? get() = network5GHzBS

/** Roaming (802.11k/v) is on when the HGU reports it enabled. */
val Network24GHz.enable802dot11kv: Boolean get() = isRoamingOn(roaming)
val Network5GHz.enable802dot11kv: Boolean get() = isRoamingOn(roaming)
val Network5GHzBS.enable802dot11kv: Boolean get() = isRoamingOn(roaming)

private fun isRoamingOn(roaming: String?): Boolean = roaming.equals("enable", ignoreCase = true)
