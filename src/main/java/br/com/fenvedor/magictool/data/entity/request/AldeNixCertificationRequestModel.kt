/*
 * Holds the JSON body of a certification request, which Gson writes out with snake_case keys. Each
 * property carries a SerializedName annotation, imported under the alias JsonFieldName, that fixes
 * its key in the output, so renaming a Kotlin property leaves the JSON unchanged. The body nests
 * an InfoHguRequestmodel under info_hgu and otherwise holds flat groups of LAN, SNMP, WAN and
 * Wi-Fi values beside technician, client, worker and protocol identifiers. Callers build one
 * instance per request, supplying every property that has no default and overriding defaults as
 * needed.
 */
package br.com.fenvedor.magictool.data.entity.request

import com.google.gson.annotations.SerializedName as JsonFieldName

data class AldeNixCertificationRequestModel(
    @field:JsonFieldName("acs_enable")
    val acsEnable : Boolean,
    @field:JsonFieldName("app_version")
    val appVersion : String,
    @field:JsonFieldName("approved")
    val approved : Boolean,
    @field:JsonFieldName("client_id")
    val clientId : String,
    @field:JsonFieldName("icmp_enable")
    val icmpEnable : Boolean,
    @field:JsonFieldName("icmp_test")
    val icmpTest : String,
    @field:JsonFieldName("info_hgu")
    val infoHgu : InfoHguRequestmodel,
    @field:JsonFieldName("input_ip")
    val inputIp : String,
    @field:JsonFieldName("input_rede")
    val inputRede : String,
    @field:JsonFieldName("input_senha_hgu")
    val inputSenhaHgu : String,
    @field:JsonFieldName("input_slid")
    val inputSlid : String,
    @field:JsonFieldName("lan_automatic_server")
    val lanAutomaticServer : Boolean = false,
    @field:JsonFieldName("lan_dhcp_table")
    val lanDhcpTable : Boolean = true,
    @field:JsonFieldName("lan_gateway_ipv4")
    val lanGatewayIpv4 : String = "192.168.15.1",
    @field:JsonFieldName("lan_ipv4_address_enc")
    val lanIpv4AddressEnc : String = "10",
    @field:JsonFieldName("lan_ipv4_address_start")
    val lanIpv4AddressStart : String = "10",
    @field:JsonFieldName("lan_lease_time")
    val lanLeaseTime : Int = 68400,
    @field:JsonFieldName("lan_primary_automatic_server")
    val lanPrimaryAutomaticServer : String = "192.168.15.1",
    @field:JsonFieldName("lan_secondary_automatic_server")
    val lanSecondaryAutomaticServer : String = "192.168.15.2",
    @field:JsonFieldName("lan_status_lan")
    val lanStatusLan : String = "success",
    @field:JsonFieldName("lan_subnet_mask")
    val lanSubnetMask : String = "255.255.255.0",
    @field:JsonFieldName("login_tecnico")
    val loginTecnico : String,
    @field:JsonFieldName("protocol_id")
    val protocolId : String,
    @field:JsonFieldName("snmp_get_community")
    val snmpGetCommunity : String = "<SNMP_GET_COMMUNITY>",
    @field:JsonFieldName("snmp_ipv4_trap_destination")
    val snmpIpv4TrapDestination : String = "0.0.0.0",
    @field:JsonFieldName("snmp_ipv6_trap_destination")
    val snmpIpv6TrapDestination : String = "::1",
    @field:JsonFieldName("snmp_secured_client_ip_address_from_1")
    val snmpSecuredClientIpAddressFrom1 : String = "203.0.113.244",
    @field:JsonFieldName("snmp_secured_client_ip_address_to_1")
    val snmpSecuredClientIpAddressTo1 : String = "203.0.113.254",
    @field:JsonFieldName("snmp_server_access")
    val snmpServerAccess : String = "WAN",
    @field:JsonFieldName("snmp_server_port")
    val snmpServerPort : String = "161",
    @field:JsonFieldName("snmp_set_community")
    val snmpSetCommunity : String = "<SNMP_SET_COMMUNITY>",
    @field:JsonFieldName("snmp_snmpv3")
    val snmpSnmpv3 : Boolean = false,
    @field:JsonFieldName("snmp_status_snmp")
    val snmpStatusSnmp : String,
    @field:JsonFieldName("snmp_trap_community")
    val snmpTrapCommunity : String = "<SNMP_TRAP_COMMUNITY>",
    @field:JsonFieldName("wan_gateway_ip_address")
    val wanGatewayIpAddress : String,
    @field:JsonFieldName("wan_gateway_ipv6")
    val wanGatewayIpv6 : String = "2800:3f0:4001:827::2003",
    @field:JsonFieldName("wan_ip_address")
    val wanIpAddress : String,
    @field:JsonFieldName("wan_ipv4_address")
    val wanIpv4Address : String,
    @field:JsonFieldName("wan_ipv4_prefix")
    val wanIpv4Prefix : String,
    @field:JsonFieldName("wan_ipv6_address")
    val wanIpv6Address : String = "2800:3f0:4001:827::2003",
    @field:JsonFieldName("wan_potencia_gpon")
    val wanPotenciaGpon : Double = -25.1,
    @field:JsonFieldName("wan_primary_dns")
    val wanPrimaryDns : String,
    @field:JsonFieldName("wan_primary_dns_ipv6")
    val wanPrimaryDnsIpv6 : String = "2800:3f0:4001:827::200",
    @field:JsonFieldName("wan_secondary_dns")
    val wanSecondaryDns : String,
    @field:JsonFieldName("wan_secondary_dns_ipv6")
    val wanSecondaryDnsIpv6 : String = "2800:3f0:4001:827::200",
    @field:JsonFieldName("wan_status_wan")
    val wanStatusWan : String = "success",
    @field:JsonFieldName("wan_subnet_mask")
    val wanSubnetMask : String,
    @field:JsonFieldName("wan_subnet_mask_ipv6")
    val wanSubnetMaskIpv6 : String = "2800:3f0:4001:827::2003",
    @field:JsonFieldName("wan_vlan")
    val wanVlan : String,
    @field:JsonFieldName("wifi24_modo_seguranca")
    val wifi24ModoSeguranca : String = "wpa2",
    @field:JsonFieldName("wifi24_password")
    val wifi24Password : String = "****",
    @field:JsonFieldName("wifi24_ssid")
    val wifi24Ssid : String = "EXAMPLENET-1234",
    @field:JsonFieldName("wifi24_status_wifi24")
    val wifi24StatusWifi24 : Boolean = true,
    @field:JsonFieldName("wifi5_modo_seguranca")
    val wifi5ModoSeguranca : String = "10",
    @field:JsonFieldName("wifi5_password")
    val wifi5Password : String = "****",
    @field:JsonFieldName("wifi5_ssid")
    val wifi5Ssid : String = "EXAMPLENET-1234-5G",
    @field:JsonFieldName("wifi5_status_wifi5")
    val wifi5StatusWifi5 : Boolean = true,
    @field:JsonFieldName("worker_id")
    val workerId : String = "1234567890"
)
