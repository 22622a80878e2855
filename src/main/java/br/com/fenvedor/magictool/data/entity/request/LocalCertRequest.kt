/*
 * Groups twelve optional result models into one request object, one per checked area: both Wi-Fi
 * bands, the 5G BS and smart home networks, GPON, WAN and LAN interfaces and DNS, VoIP, speed test
 * and IPTV. Every field is mutable and starts as null, so a caller can build an empty instance and
 * fill each area as its result arrives.
 */
package br.com.fenvedor.magictool.data.entity.request

import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse
import br.com.fenvedor.magictool.data.entity.response.GetInfo24GhzResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfo5GhzBSResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfo5GhzResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoDNSLanResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoDNSWanResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoGPONResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoIfaceLanResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoIfaceWanResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoSmartHomeResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoVoipResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetSpeedTestResponseModel

/**
 * As a data class, its equals, hashCode and toString cover all twelve fields, and copy duplicates
 * only the references. Unlike the other fields, the IPTV field holds a CertRemoteResponse rather
 * than a GetInfo model.
 */
data class LocalCertRequest(
    var cert_wifi_5G: GetInfo5GhzResponseModel? = null,
    var cert_wifi_2G: GetInfo24GhzResponseModel? = null,
    var cert_wifi_5G_BS: GetInfo5GhzBSResponseModel? = null,
    var cert_wifi_smartHome: GetInfoSmartHomeResponseModel? = null,
    var cert_info_gpon: GetInfoGPONResponseModel? = null,
    var cert_wan_iface: GetInfoIfaceWanResponseModel? = null,
    var cert_wan_dns: GetInfoDNSWanResponseModel? = null,
    var cert_lan_iface: GetInfoIfaceLanResponseModel? = null,
    var cert_lan_dns: GetInfoDNSLanResponseModel? = null,
    var cert_voip: GetInfoVoipResponseModel? = null,
    var cert_speedTest: GetSpeedTestResponseModel? = null,
    var cert_iptv: CertRemoteResponse? = null,
)
