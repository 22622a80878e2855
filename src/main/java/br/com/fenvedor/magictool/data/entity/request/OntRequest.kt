/*
 * Wraps a single nullable serial string that is null when omitted.
 */
package br.com.fenvedor.magictool.data.entity.request

data class OntRequest(

	val serial: String? = null

)
