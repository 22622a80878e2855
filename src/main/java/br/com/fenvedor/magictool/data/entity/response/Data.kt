/*
 * Wraps a list of ErbNetworkData items under a single data property.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Data(
    val data: List<ErbNetworkData>
)
