/*
 * Holds a single id_fibra value, keyed by the property's exact name.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Args(
	val id_fibra: String
)
