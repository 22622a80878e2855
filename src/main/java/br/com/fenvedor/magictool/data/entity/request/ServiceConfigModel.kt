/*
 * Describes a service configuration whose five fields are all nullable strings defaulting to null,
 * so callers may supply any subset.
 */
package br.com.fenvedor.magictool.data.entity.request

data class ServiceConfigModel (
    val id : String? = null,
    val category : String? = null,
    val serviceSpecification : String? = null,
    val CommercialOrderId : String? = null,
    val serviceOrderItem : String? = null
)
