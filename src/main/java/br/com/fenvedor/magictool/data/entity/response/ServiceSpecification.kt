/*
 * Refers to a specification by type, href, id, name and version, all nullable strings.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ServiceSpecification (
    val referredType: String?,
    val href: String?,
    val id: String?,
    val name: String?,
    val version: String?
)
