/*
 * Wraps a non-null list of Acao entries.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Acoes(
    val acao: List<Acao>
)
