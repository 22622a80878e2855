/*
 * Bundles the diagnosis group, service result, status text and token from one diagnostic response.
 */
package br.com.fenvedor.magictool.data.entity.response

data class TelefonicaDiagnosticResponse(
        val grupoDiagnostico: GrupoDiagnostico,
        val resultadoAtendimento: ResultadoAtendimento,
        val status: String,
        val token: String
)
