/*
 * Holds a label and an exec string; both nullable, neither has a default.
 */
package br.com.fenvedor.magictool.data.entity.response

data class TypeOptions(
    val label: String?,
    val exec: String?
)
