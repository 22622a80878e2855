/*
 * Wraps an optional CertRenderResponse as a render reply's payload.
 */
package br.com.fenvedor.magictool.data.entity.response

data class B2bCertRenderResponse(
    val data: CertRenderResponse?
)
