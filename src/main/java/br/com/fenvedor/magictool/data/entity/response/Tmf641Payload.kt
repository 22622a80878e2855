/*
 * Innermost level, holding an optional state string, null by default.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Tmf641Payload(val state: String? = null)
