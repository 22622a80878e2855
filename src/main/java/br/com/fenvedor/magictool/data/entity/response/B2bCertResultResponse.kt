/*
 * Pairs an optional date string with an optional CertResultResponse payload.
 */
package br.com.fenvedor.magictool.data.entity.response

data class B2bCertResultResponse(
    val actualDate: String?,
    val data: CertResultResponse?
)
