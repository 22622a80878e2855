/*
 * Holds an optional timeout in seconds, defaulting to null when absent.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ParamsIpDuplicadoModel(
    val timeout_sec: Int? = null
)
