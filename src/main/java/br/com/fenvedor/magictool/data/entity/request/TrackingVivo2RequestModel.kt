/*
 * Like TrackingRequestModel without tasks, but with an Int id_vantive, an os_tbs field and no
 * defaults.
 */
package br.com.fenvedor.magictool.data.entity.request

import androidx.annotation.Keep

@Keep
data class TrackingVivo2RequestModel(
    val id_vantive: Int?,
    val os_tbs: String?,
    val designador: String?,
    val product: String?,
    val status: String?
)
