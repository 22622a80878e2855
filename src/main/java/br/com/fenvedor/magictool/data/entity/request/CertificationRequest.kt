/*
 * All properties are mutable with defaults, so a no-argument instance can be filled in later.
 */
package br.com.fenvedor.magictool.data.entity.request

import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse

data class CertificationRequest(
    var local: LocalCertRequest = LocalCertRequest(),
    var dadosAtividade: DadosAtividade? = null,
    var remote: List<CertRemoteResponse>? = null
)
