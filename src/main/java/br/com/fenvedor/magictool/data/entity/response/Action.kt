/*
 * Pairs two nullable strings, an id and an alias.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Action(
    val id: String?,
    val alias: String?
)
