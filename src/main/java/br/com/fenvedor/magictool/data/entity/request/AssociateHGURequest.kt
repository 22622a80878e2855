/*
 * All three strings are nullable, so any field may be absent.
 */
package br.com.fenvedor.magictool.data.entity.request

data class AssociateHGURequest(
	val serialGpon: String?,
	val idVantive: String?,
	val network: String?
)
