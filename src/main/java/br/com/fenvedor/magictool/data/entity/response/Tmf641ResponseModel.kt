/*
 * Top of the response, nesting data, then payload, then state, each nullable.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Tmf641ResponseModel(val data: Tmf641Data? = null)
