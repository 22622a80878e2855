/*
 * Immutable record of access inventory values. Parameters with a null default may be left out when
 * constructing it; the others must be passed explicitly, even as null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class AccessInventory(
    val aliasRdist: String? = null,
    val centralSwitch: String?,
    val clliCode: String?,
    val cvlan: Int?,
    val interfaceRdist: String? = null,
    val interfaceUrl: String? = null,
    val ipLan: String? = null,
    val ipMsan: String?,
    val ipWan: String? = null,
    val logicalPort: Int,
    val port: Int?,
    val port2: Int? = null,
    val rin: String?,
    val slot: Int?,
    val slot2: Int? = null,
    val svlan: String? = null,
    val vendorModel: String?,
    val vendorName: String?
)
