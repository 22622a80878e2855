/*
 * Holds the api and sys B2BMicroservice entries in one Serializable value.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class B2BMicroservices(
    val service_api_b2b:B2BMicroservice,
    val service_sys_b2b:B2BMicroservice,
): Serializable
