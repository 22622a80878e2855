/*
 * Pairs a nullable label with a nullable value.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class OrderDetailInfoTest(
    val label: String?,
    val value: String?
) : Serializable
