/*
 * Pairs a non-null date string with a non-null CertStepsResponse list.
 */
package br.com.fenvedor.magictool.data.entity.response

data class B2bCertStepsResponse(
    val actualDate: String,
    val data: List<CertStepsResponse>
)
