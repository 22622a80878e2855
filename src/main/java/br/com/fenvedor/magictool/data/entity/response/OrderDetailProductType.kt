package br.com.fenvedor.magictool.data.entity.response

import serialization.JsonFieldName

import java.io.Serializable

/**
 * Both fields are nullable, so callers must handle a missing id.
 */
data class OrderDetailProductType(
    @JsonFieldName("idProductType")
    val idProductType: Int?,
    val productType: String?
) : Serializable
