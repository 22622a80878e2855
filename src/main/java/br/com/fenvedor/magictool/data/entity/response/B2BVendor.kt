/*
 * Pairs a vendor's name and id with its B2BModel list.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class B2BVendor(
    val name: String,
    val id_vendor_iat:String,
    val models: List<B2BModel>
):Serializable
