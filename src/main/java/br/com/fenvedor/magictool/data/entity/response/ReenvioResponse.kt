/*
 * Bundles a GrupoDiagnostico, a ResultadoAtendimento and two strings, all non-null, into one
 * immutable value.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ReenvioResponse(
    val grupoDiagnostico: GrupoDiagnostico,
    val resultadoAtendimento: ResultadoAtendimento,
    val status: String,
    val token: String
)
