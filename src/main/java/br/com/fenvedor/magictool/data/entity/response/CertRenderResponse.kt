/*
 * Holds an optional process id and an optional list of certifications.
 */
package br.com.fenvedor.magictool.data.entity.response

data class CertRenderResponse(
    val process_id: String?,
    val certifications: List<B2BCertResponse>?
)
