/*
 * Holds two integer timeouts and three server strings, one each for pre, prod and qa; none of
 * these values can be null, and the object is Serializable.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class B2BMicroservice (
    val conn_timeout: Int,
    val read_timeout: Int,
    val server_pre: String,
    val server_prod: String,
    val server_qa: String
): Serializable
