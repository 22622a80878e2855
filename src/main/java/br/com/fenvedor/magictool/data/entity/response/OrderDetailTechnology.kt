/*
 * Pairs a technology name with its numeric id; either may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class OrderDetailTechnology(
    val technology: String?,
    val technologyId: Int?
) : Serializable
