/*
 * Pairs a nullable date string with a nullable Data payload, and is java.io.Serializable.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class ErbConfigResponse(
    val actualDate: String?,
    val data: Data?
) : Serializable
