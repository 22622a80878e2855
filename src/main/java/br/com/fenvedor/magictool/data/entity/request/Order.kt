/*
 * Holds an order's identifiers, service fields and optional coordinates as an immutable value;
 * arguments without defaults must always be passed, even as null.
 */
package br.com.fenvedor.magictool.data.entity.request

data class Order(
    val login_tecnico: String?,
    val activity_id: String?,
    val designador: String?,
    val cidade: String?,
    val uf: String? = "SP",
    val bss_system: String = "next",
    val network_access: String?,
    val designador_acesso: String?,
    val tree_product: String?,
    val instancia: String?,
    val iptv_srv: String?,
    val voip_srv: String?,
    val wifi_srv: String?,
    val acesso: String? = null,
    val produto: String? = null,
    val circuit_id: String? = null,
    val lat: Double? = null,
    val long: Double? = null
)
