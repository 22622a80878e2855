/*
 * Holds five non-null fields, including an untyped List<Any> and a nested Rotinas value.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ResultadoAtendimento(
    val codigo: String,
    val id: Int,
    val informacoesAdicionais: List<Any>,
    val mensagem: String,
    val rotinas: Rotinas
)
