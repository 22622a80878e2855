/*
 * Name and value pair, both nullable strings defaulting to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class StaticVariables(
    val name: String? = null,
    val value: String? = null,
)
