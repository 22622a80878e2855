/*
 * Groups four optional strings, each defaulting to null, so any subset can be set.
 */
package br.com.fenvedor.magictool.data.entity.request

data class KeyValuesModel(
    val name: String? = null,
    val value : String? = null,
    val bloco: String? = null,
    val novaMascara: String? = null
)
