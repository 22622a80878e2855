/*
 * Holds one router's provisioning data as nullable strings (WAN, loopback, LAN, IPv6, management,
 * uplink and order details) and fills command templates from it. isEmpty reads every backing field
 * through reflection and reports whether all are null. replaceInfo runs one chain of literal
 * String.replace calls over a template, one per MOBILE.* token, mostly using this object's fields.
 * The ID_VANTIVE token instead reads the shared RouterSession.evbeTor state at call time. The
 * order of the chain matters, because some tokens begin with the full text of shorter ones.
 */
package br.com.fenvedor.magictool.data.entity.response

import app.lp.RouterSession

/**
 * As a data class, equality, hashCode and copy cover all constructor properties. model, vendor,
 * swtModel and swtVendor are var, so they can be changed after construction. replaceInfo does not
 * read those four.
 */
data class RouterConfig(
    val hostname: String? = null,
    val wanIFace: String? = null,
    val wanIpCPE: String? = null,
    val wanNetPrefix: String? = null,
    val wanNetPrefixFull: String? = null,
    val wanIpWanPE: String? = null,
    val loIFace: String? = null,
    val loopIpAddr: String? = null,
    val loopNetPrefix: String? = null,
    val loopNetPrefixFull: String? = null,
    val lanIFace: String? = null,
    val lanIpCPE: String? = null,
    val lanNetPrefix: String? = null,
    val lanNetAddr: String? = null,
    val lanNetPrefixFull: String? = null,
    val lanBroadcastAddr: String? = null,
    val wanNetAddrV6: String? = null,
    val wanBroadAddrV6: String? = null,
    val wanCPEV6: String? = null,
    val wanPEV6: String? = null,
    val lanCPEV6: String? = null,
    val lanPEV6: String? = null,
    val lanFirstV6: String? = null,
    val lanLastV6: String? = null,
    val lanPrefixV6: String? = null,
    val wanPrefixCPEV6: String? = null,
    val wanPrefixPEV6: String? = null,
    val pePrincipal: String? = null,
    val lpNumber: String? = null,
    var model: String? = null,
    var vendor: String? = null,
    var swtModel: String? = null,
    var swtVendor: String? = null,
    val vlanCustumer: String? = null,
    val designador: String? = null,
    val peHostname: String? = null,
    val cvlan: String? = null,
    val intCliente: String? = null,
    val bancaKBPS: String? = null,
    val tipoServico: String? = null,
    val tipoConexao: String? = null,
    val nomeCliente: String? = null,
    val velocLink: String? = null,
    val orderId: String? = null,
    val eqpDestino: String? = null,
    val meioTx: String? = null,
    val cpeWan: String? = null,
    val vlanGerencia: String? = null,
    val ipGerenciaNetPrefix: String? = null,
    val ipGerencia: String? = null,
    val portaUplink1: String? = null,
    val hostEqpMetro: String? = null,
    val loopEqpMetro1: String? = null,
    val portaUplinkMetro1: String? = null,
    val tipoInt1: String? = null,
    val velUplink: String? = null,
    val ipGateway: String? = null,
    val hostSwa: String? = null,
    val hostSwt: String? = null,
    val routerWanIntDesc: String? = null,
    val swtIntClienteDesc: String? = null
) {

    // True when every declared field is null.
    val isEmpty: Boolean
        get() {
            // declaredFields lists the backing field of each constructor property. isEmpty is a
            // getter with no backing field, so it is not among them.
            val fields = javaClass.declaredFields
            for (f in fields) {
                try {
                    // Kotlin property backing fields are private, so access must be enabled before
                    // Field.get can read them.
                    f.isAccessible = true
                    if (f.get(this) != null) {
                        // Returns at the first non-null field, so a config with only hostname set
                        // is not empty.
                        return false
                    }
                } catch (e: Exception) {
                    // A field that cannot be read is logged and skipped rather than failing the
                    // check. Such a field therefore counts as null toward the result.
                    println("Exception occured in processing")
                }
            }
            // Reached only when no readable field held a value, including a config built with all
            // defaults.
            return true
        }

    // Substitutes the MOBILE.* placeholders of a command template with this config's values.
    fun replaceInfo(cmd: String): String {
        // Longer tokens are replaced before the shorter tokens they begin with, for example
        // LAN_NET_PREFIX_FULL before LAN_NET_PREFIX, IPV6_WAN_CPE_PREFIX before IPV6_WAN_CPE, and
        // INT_CLIENTE_FULL before INT_CLIENTE. Swapping such a pair would leave stray suffixes
        // like "_FULL" in the output. A null field erases its token rather than leaving it in
        // place. PREFIX_HOSTNAME keeps the first four characters, so hostname "ABCD01" gives
        // "ABCD" and "AB" stays "AB". INT_CLIENTE uses lanIFace when it is non-empty, otherwise
        // intCliente, otherwise "". The two _FULL variants pass that value through clientFull().
        return cmd.replace("MOBILE.ROUTER_WAN_INT_DESC", this.routerWanIntDesc ?: "")
            .replace("MOBILE.SWT_INT_CLIENTE_DESC", this.swtIntClienteDesc ?: "")
            .replace("MOBILE.LAN_NET_PREFIX_FULL", this.lanNetPrefixFull ?: "")
            .replace("MOBILE.LOOP_NET_PREFIX_FULL", this.loopNetPrefixFull ?: "")
            .replace("MOBILE.WAN_NET_PREFIX_FULL", this.wanNetPrefixFull ?: "")
            .replace("MOBILE.HOSTNAME_SWA", this.hostSwa ?: "")
            .replace("MOBILE.HOSTNAME_SWT", this.hostSwt ?: "")
            .replace("MOBILE.HOSTNAME_EQP_METRO", this.hostEqpMetro ?: "")
            .replace("MOBILE.HOSTNAME", this.hostname ?: "")
            .replace("MOBILE.PREFIX_HOSTNAME", (this.hostname ?: "").take(4))
            .replace("MOBILE.WAN_IFACE", this.wanIFace ?: "")
            .replace("MOBILE.WAN_IP_CPE", this.wanIpCPE ?: "")
            .replace("MOBILE.WAN_NET_PREFIX", this.wanNetPrefix ?: "")
            .replace("MOBILE.WAN_IP_PE", this.wanIpWanPE ?: "")
            .replace("MOBILE.LO_IFACE", this.loIFace ?: "")
            .replace("MOBILE.LOOP_IP_ADDR", this.loopIpAddr ?: "")
            .replace("MOBILE.LOOP_NET_PREFIX", this.loopNetPrefix ?: "")
            .replace("MOBILE.LAN_IFACE", this.lanIFace ?: "")
            .replace("MOBILE.LAN_IP_CPE", this.lanIpCPE ?: "")
            .replace("MOBILE.LAN_NET_PREFIX", this.lanNetPrefix ?: "")
            .replace("MOBILE.LAN_NET_ADDR", this.lanNetAddr ?: "")
            .replace("MOBILE.LAN_BROADCAST_ADDR", this.lanBroadcastAddr ?: "")
            .replace("MOBILE.ID_VANTIVE", RouterSession.evbeTor?.idVantive ?: "")
            .replace("MOBILE.IPV6_WAN_NET_ADDR", this.wanNetAddrV6 ?: "")
            .replace("MOBILE.IPV6_WAN_BROADCAST_ADDR", this.wanBroadAddrV6 ?: "")
            .replace("MOBILE.IPV6_WAN_CPE_PREFIX", this.wanPrefixCPEV6 ?: "")
            .replace("MOBILE.IPV6_WAN_PE_PREFIX", this.wanPrefixPEV6 ?: "")
            .replace("MOBILE.IPV6_WAN_CPE", this.wanCPEV6 ?: "")
            .replace("MOBILE.IPV6_WAN_PE", this.wanPEV6 ?: "")
            .replace("MOBILE.IPV6_LAN_CPE", this.lanCPEV6 ?: "")
            .replace("MOBILE.IPV6_LAN_PE", this.lanPEV6 ?: "")
            .replace("MOBILE.IPV6_LAN_FIRST", this.lanFirstV6 ?: "")
            .replace("MOBILE.IPV6_LAN_LAST", this.lanLastV6 ?: "")
            .replace("MOBILE.IPV6_LAN_PREFIX", this.lanPrefixV6 ?: "")
            .replace("MOBILE.PE_BACKBONE", this.pePrincipal ?: "")
            .replace("MOBILE.LP_CIRCUITO", this.lpNumber ?: "")
            .replace("MOBILE.VLAN_CUSTOMER", this.vlanCustumer ?: "")
            .replace("MOBILE.DESIGNADOR", this.designador ?: "")
            .replace("MOBILE.PE_HOSTNAME", this.peHostname ?: "")
            .replace("MOBILE.INT_CLIENTE_FULL", (if (this.lanIFace.isNullOrEmpty()) this.intCliente ?: "" else this.lanIFace).clientFull())
            .replace("MOBILE.INT_CLIENTE", if (this.lanIFace.isNullOrEmpty()) this.intCliente ?: "" else this.lanIFace)
            .replace("MOBILE.C_VLAN", this.cvlan ?: "")
            .replace("MOBILE.BANDA_KBPS", this.bancaKBPS ?: "")
            .replace("MOBILE.TIPO_SERVICO", this.tipoServico ?: "")
            .replace("MOBILE.TIPO_CONEXAO", this.tipoConexao ?: "")
            .replace("MOBILE.NOME_CLIENTE", this.nomeCliente ?: "")
            .replace("MOBILE.VELOC_DO_LINK", this.velocLink ?: "")
            .replace("MOBILE.DESIGNADOR", this.designador ?: "")
            .replace("MOBILE.ORDER_ID", this.orderId ?: "")
            .replace("MOBILE.EQP_DESTINO", this.eqpDestino ?: "")
            .replace("MOBILE.CPE_WAN", this.cpeWan ?: "")
            .replace("MOBILE.VLAN_GERENCIA", this.vlanGerencia ?: "")
            .replace("MOBILE.IP_GERENCIA_NET_PREFIX", this.ipGerenciaNetPrefix ?: "")
            .replace("MOBILE.IP_GERENCIA", this.ipGerencia ?: "")
            .replace("MOBILE.PORTA_UPLINK_1_FULL", (this.portaUplink1 ?: "").clientFull())
            .replace("MOBILE.PORTA_UPLINK_1", this.portaUplink1 ?: "")
            .replace("MOBILE.MEIO_TX", this.meioTx ?: "")
            .replace("MOBILE.LOOP_EQP_METRO_1", this.loopEqpMetro1 ?: "")
            .replace("MOBILE.PORTA_UPLINK_METRO_1", this.portaUplinkMetro1 ?: "")
            .replace("MOBILE.TIPO_INT_1", this.tipoInt1 ?: "")
            .replace("MOBILE.VEL_UPLINK", this.velUplink ?: "")
            .replace("MOBILE.IP_GATEWAY", this.ipGateway ?: "")
    }
}
