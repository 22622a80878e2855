/*
 * Carries one alarm record as plain fields. Only porta, slot and status are numeric; everything
 * else, identifiers included, is kept as text.
 */
package br.com.fenvedor.magictool.data.entity.response

data class AlarmeOlt(
	val armario: String,
	val cabo: String,
	val detail: String,
	val fibra: String,
	val hostname: String,
	val ipolt: String,
	val passcliente: String,
	val porta: Int,
	val redeacesso: String,
	val slot: Int,
	val sncliente: String,
	val spliter1n: String,
	val status: Int,
	val vendor: String
)
