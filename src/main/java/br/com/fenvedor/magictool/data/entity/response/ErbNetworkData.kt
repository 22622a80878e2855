/*
 * Pairs an optional schema name with Attributes, which, unlike the name, is declared non-null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ErbNetworkData (
        val attributeSchemaName: String?,
        val attributes: Attributes
)
