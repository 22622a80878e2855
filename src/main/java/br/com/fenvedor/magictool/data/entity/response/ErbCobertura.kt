/*
 * Coverage record whose every property is a nullable String defaulting to null, so it can be built
 * with no arguments.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ErbCobertura (
        val type: String? = null,
        val cnl: String? = null,
        val distancia_cliente: String? = null,
        val network_owner: String? = null,
        val sigla: String? = null,
        val status: String? = null,
        val uf: String? = null
)
