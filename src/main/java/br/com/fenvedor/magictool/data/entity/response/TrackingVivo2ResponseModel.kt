/*
 * Pairs an actualDate with one TrackingVivo2Data record; both default to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class TrackingVivo2ResponseModel(
    val actualDate: String? = null,
    val data: TrackingVivo2Data? = null
)
