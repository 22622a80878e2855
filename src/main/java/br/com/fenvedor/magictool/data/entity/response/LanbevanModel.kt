/*
 * Wraps a nullable list of strings, so readers must handle null as well as empty.
 */
package br.com.fenvedor.magictool.data.entity.response

data class LanbevanModel(
    val motivos: List<String>?
)
