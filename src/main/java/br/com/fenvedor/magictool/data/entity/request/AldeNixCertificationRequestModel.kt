package br.com.fenvedor.magictool.data.entity.request

import com.google.gson.annotations.SerializedName

data class AldeNixCertificationRequestModel(
    @field:SerializedName("acs_enable")
    val acsEnable : Boolean,
    @field:SerializedName("app_version")
    val appVersion : String,
    @field:SerializedName("approved")
    val approved : Boolean,
    @field:SerializedName("client_id")
    val clientId : String,
    @field:SerializedName("icmp_enable")
    val icmpEnable : Boolean,
    @field:SerializedName("icmp_test")
    val icmpTest : String,
    @field:SerializedName("info_hgu")
    val infoHgu : InfoHguRequestmodel,
    @field:SerializedName("input_ip")
    val inputIp : String,
    @field:SerializedName("input_rede")
    val inputRede : String,
    @field:SerializedName("input_senha_hgu")
    val inputSenhaHgu : String,
    @field:SerializedName("input_slid")
    val inputSlid : String,
    @field:SerializedName("lan_automatic_server")
    val lanAutomaticServer : Boolean = false,
    @field:SerializedName("lan_dhcp_table")
    val lanDhcpTable : Boolean = true,
    @field:SerializedName("lan_gateway_ipv4")
    val lanGatewayIpv4 : String = "192.168.15.1",
    @field:SerializedName("lan_ipv4_address_enc")
    val lanIpv4AddressEnc : String = "10",
    @field:SerializedName("lan_ipv4_address_start")
    val lanIpv4AddressStart : String = "10",
    @field:SerializedName("lan_lease_time")
    val lanLeaseTime : Int = 68400,
    @field:SerializedName("lan_primary_automatic_server")
    val lanPrimaryAutomaticServer : String = "192.168.15.1",
    @field:SerializedName("lan_secondary_automatic_server")
    val lanSecondaryAutomaticServer : String = "192.168.15.2",
    @field:SerializedName("lan_status_lan")
    val lanStatusLan : String = "success",
    @field:SerializedName("lan_subnet_mask")
    val lanSubnetMask : String = "255.255.255.0",
    @field:SerializedName("login_tecnico")
    val loginTecnico : String,
    @field:SerializedName("protocol_id")
    val protocolId : String,
    @field:SerializedName("snmp_get_community")
    val snmpGetCommunity : String = "<SNMP_GET_COMMUNITY>",
    @field:SerializedName("snmp_ipv4_trap_destination")
    val snmpIpv4TrapDestination : String = "0.0.0.0",
    @field:SerializedName("snmp_ipv6_trap_destination")
    val snmpIpv6TrapDestination : String = "::1",
    @field:SerializedName("snmp_secured_client_ip_address_from_1")
    val snmpSecuredClientIpAddressFrom1 : String = "203.0.113.244",
    @field:SerializedName("snmp_secured_client_ip_address_to_1")
    val snmpSecuredClientIpAddressTo1 : String = "203.0.113.254",
    @field:SerializedName("snmp_server_access")
    val snmpServerAccess : String = "WAN",
    @field:SerializedName("snmp_server_port")
    val snmpServerPort : String = "161",
    @field:SerializedName("snmp_set_community")
    val snmpSetCommunity : String = "<SNMP_SET_COMMUNITY>",
    @field:SerializedName("snmp_snmpv3")
    val snmpSnmpv3 : Boolean = false,
    @field:SerializedName("snmp_status_snmp")
    val snmpStatusSnmp : String,
    @field:SerializedName("snmp_trap_community")
    val snmpTrapCommunity : String = "<SNMP_TRAP_COMMUNITY>",
    @field:SerializedName("wan_gateway_ip_address")
    val wanGatewayIpAddress : String,
    @field:SerializedName("wan_gateway_ipv6")
    val wanGatewayIpv6 : String = "2800:3f0:4001:827::2003",
    @field:SerializedName("wan_ip_address")
    val wanIpAddress : String,
    @field:SerializedName("wan_ipv4_address")
    val wanIpv4Address : String,
    @field:SerializedName("wan_ipv4_prefix")
    val wanIpv4Prefix : String,
    @field:SerializedName("wan_ipv6_address")
    val wanIpv6Address : String = "2800:3f0:4001:827::2003",
    @field:SerializedName("wan_potencia_gpon")
    val wanPotenciaGpon : Double = -25.1,
    @field:SerializedName("wan_primary_dns")
    val wanPrimaryDns : String,
    @field:SerializedName("wan_primary_dns_ipv6")
    val wanPrimaryDnsIpv6 : String = "2800:3f0:4001:827::200",
    @field:SerializedName("wan_secondary_dns")
    val wanSecondaryDns : String,
    @field:SerializedName("wan_secondary_dns_ipv6")
    val wanSecondaryDnsIpv6 : String = "2800:3f0:4001:827::200",
    @field:SerializedName("wan_status_wan")
    val wanStatusWan : String = "success",
    @field:SerializedName("wan_subnet_mask")
    val wanSubnetMask : String,
    @field:SerializedName("wan_subnet_mask_ipv6")
    val wanSubnetMaskIpv6 : String = "2800:3f0:4001:827::2003",
    @field:SerializedName("wan_vlan")
    val wanVlan : String,
    @field:SerializedName("wifi24_modo_seguranca")
    val wifi24ModoSeguranca : String = "wpa2",
    @field:SerializedName("wifi24_password")
    val wifi24Password : String = "****",
    @field:SerializedName("wifi24_ssid")
    val wifi24Ssid : String = "EXAMPLENET-1234",
    @field:SerializedName("wifi24_status_wifi24")
    val wifi24StatusWifi24 : Boolean = true,
    @field:SerializedName("wifi5_modo_seguranca")
    val wifi5ModoSeguranca : String = "10",
    @field:SerializedName("wifi5_password")
    val wifi5Password : String = "****",
    @field:SerializedName("wifi5_ssid")
    val wifi5Ssid : String = "EXAMPLENET-1234-5G",
    @field:SerializedName("wifi5_status_wifi5")
    val wifi5StatusWifi5 : Boolean = true,
    @field:SerializedName("worker_id")
    val workerId : String = "1234567890"
)
