/*
 * Groups a set of diagnostic actions under a numeric id and a name.
 */
package br.com.fenvedor.magictool.data.entity.response

data class GrupoDiagnostico(
    val acoes: Acoes,
    val id: Int,
    val nome: String
)
