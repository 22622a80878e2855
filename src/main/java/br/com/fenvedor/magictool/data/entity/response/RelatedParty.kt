/*
 * Pairs an id and a role, both defaulting to null when omitted.
 */
package br.com.fenvedor.magictool.data.entity.response

data class RelatedParty(
    val id: String? = null,
    val role: String? = null
)
