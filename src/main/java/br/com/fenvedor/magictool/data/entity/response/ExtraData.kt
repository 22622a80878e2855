/*
 * Wraps one optional produto string, defaulting to null when absent.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ExtraData(
    val produto: String? = null
)
