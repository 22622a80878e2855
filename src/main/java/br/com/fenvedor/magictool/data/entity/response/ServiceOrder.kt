/*
 * Describes one service order through nullable identifiers, dates kept as plain strings, state,
 * parties, references, items and error messages.
 */
package br.com.fenvedor.magictool.data.entity.response

/**
 * Every parameter defaults to null, so an instance can be built with only the named fields it
 * needs, and equality compares all fifteen values.
 */
data class ServiceOrder(
    val baseType: String? = null,
    val type: String? = null,
    val category: String? = null,
    val completionDate: String? = null,
    val externalId: String? = null,
    val externalReference: List<ExternalReference>? = null,
    val href: String? = null,
    val id: String? = null,
    val orderDate: String? = null,
    val relatedParty: List<RelatedParty>? = null,
    val requestedStartDate: String? = null,
    val serviceOrderItem: List<ServiceOrderItem>? = null,
    val errorMessage: List<ErrorMessage>? = null,
    val startDate: String? = null,
    val state: String? = null
)
