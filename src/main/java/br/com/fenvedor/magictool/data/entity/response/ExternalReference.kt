/*
 * Pairs a reference type with an id; both default to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ExternalReference(
    val externalReferenceType: String? = null,
    val id: String? = null
)
