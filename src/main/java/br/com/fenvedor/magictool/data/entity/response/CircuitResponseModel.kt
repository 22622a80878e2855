/*
 * Holds one response: a date string plus a list of circuit records, each carrying client, VLAN,
 * IPv4/IPv6 LAN and WAN addressing and nested speed details. Every record field is nullable and
 * defaults to null, so a record can be built from any subset of values. getSpeed derives a
 * digits-only string from the free-text velocidade field.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.util.regex.Pattern

/**
 * actualDate and data are non-null, unlike every field inside DataItem.
 */
data class CircuitResponseModel(
    val actualDate: String,
    val data: List<DataItem>
) {
    /**
     * Being a data class, equals, hashCode and copy cover all of these properties, so two records
     * match only if every field matches.
     */
    data class DataItem(
        val acesso: String? = null,
        val armario: String? = null,
        val categoria: String? = null,
        val rede: String? = null,
        val servico: String? = null,
        val cliente: String? = null,
        val contato: String? = null,
        val created_at: String? = null,
        val cvlan: Int? = null,
        val data_agendamento: String? = null,
        val description: String? = null,
        val designador: String? = null,
        val end_cliente: String? = null,
        val equipamentos: String? = null,
        val gerencia_edd: String? = null,
        val id: String? = null,
        val id_vantive: String? = null,
        val ipLoopbackCidr: Int? = null,
        val ipLoopbackNetworkAddress: String? = null,
        val ipv4LanBroadcastAddress: String? = null,
        val ipv4LanCidr: Int? = null,
        val ipv4LanFirstClientAddress: String? = null,
        val ipv4WanVivoRouterInterface: String? = null,
        val ipv6WanVivoRouterInterface: String? = null,
        val ipv4LanLastClientAddress: String? = null,
        val ipv4LanNetworkAddress: String? = null,
        val ipv4LanRouterInterface: String? = null,
        val ipv4WanBroadcastAddress: String? = null,
        val ipv4WanCidr: Int? = null,
        val ipv4WanFirstClientAddress: String? = null,
        val ipv4WanLastClientAddress: String? = null,
        val ipv4WanNetworkAddress: String? = null,
        val ipv4WanRouterInterface: String? = null,
        val ipv6LanBroadcastAddress: String? = null,
        val ipv6LanCidr: Int? = null,
        val ipv6LanFirstClientAddress: String? = null,
        val ipv6LanLastClientAddress: String? = null,
        val ipv6LanNetworkAddress: String? = null,
        val ipv6LanRouterInterface: String? = null,
        val ipv6WanBroadcastAddress: String? = null,
        val ipv6WanCidr: Int? = null,
        val ipv6WanFirstClientAddress: String? = null,
        val ipv6WanLastClientAddress: String? = null,
        val ipv6WanNetworkAddress: String? = null,
        val ipv6WanRouterInterface: String? = null,
        val os_tbs: String? = null,
        val svlan: Int? = null,
        val updated_at: String? = null,
        val velocidade: String? = null,
        val vendor: String? = null,
        val vlan_gerencia: Int? = null,
        val peHostname: String? = null,
        val speed: Speed? = null,
        val numeroLp: String? = null,
        val routerCliente: Boolean? = null,
        val magicExtras: MagicExtras? = null
    ) {
        // Returns only the digits of velocidade
        fun getSpeed(): String {
            // The pattern matches any single character outside ASCII 0-9, and it is compiled again
            // on each call.
            val regex = Pattern.compile("[^0-9]")
            // A null velocidade becomes an empty string, so the result is "" rather than an
            // exception. For example, "100 Mbps" gives "100" and "1.5 Gbps" gives "15", because
            // the decimal point is dropped too.
            return regex.matcher(velocidade ?: "").replaceAll("")
        }
    }

    /**
     * Both parts are optional, and getSpeed reads velocidade rather than this object.
     */
    data class Speed(
        val value: Int? = null,
        val unit: String? = null
    )
}
