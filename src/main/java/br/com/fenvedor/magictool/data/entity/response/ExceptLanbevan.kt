/*
 * Serializable pair of nullable network and sistema strings.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class ExceptLanbevan(
    val network: String?,
    val sistema: String?
) : Serializable
