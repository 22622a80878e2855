/*
 * Immutable pair of name and value strings, equal when both match.
 */
package br.com.fenvedor.magictool.data.entity.request

data class Characteristic(
	val name: String,
	val value: String
)
