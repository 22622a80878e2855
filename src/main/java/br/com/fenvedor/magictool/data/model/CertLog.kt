/*
 * Pairs an optional function string with an optional log string; either may be null.
 */
package br.com.fenvedor.magictool.data.model

data class CertLog(
    val function: String?,
    val log: String?
)
