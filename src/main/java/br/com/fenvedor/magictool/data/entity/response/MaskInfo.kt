/*
 * Pairs a nullable mask string with a nullable prefix string, neither checked here.
 */
package br.com.fenvedor.magictool.data.entity.response

data class MaskInfo(
    val mask: String?,
    val prefix: String?
)
