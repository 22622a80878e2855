/*
 * Describes a product type by numeric id and name, with Gson reading the id from the key
 * idProductType.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName as JsonFieldName

import java.io.Serializable

data class OrderDetailProductType(
    @JsonFieldName("idProductType")
    val idProductType: Int?,
    val productType: String?
) : Serializable
