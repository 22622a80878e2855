/*
 * Groups four required, non-null fields sent for a diagnostic request.
 */
package br.com.fenvedor.magictool.data.entity.request

import androidx.annotation.Keep

@Keep
data class TelefonicaDiagnosticRequest(
    val instancia: String,
    val idTipificacao: Int,
    val canalAtendimento: String,
    val usuario: String
)
