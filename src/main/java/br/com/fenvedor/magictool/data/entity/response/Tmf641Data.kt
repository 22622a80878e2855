/*
 * Middle level of the response, holding an optional payload, null by default.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Tmf641Data(val payload: Tmf641Payload? = null)
