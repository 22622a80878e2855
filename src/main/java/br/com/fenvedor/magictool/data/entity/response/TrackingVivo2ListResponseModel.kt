/*
 * Pairs an actualDate with a nullable list of TrackingVivo2Data records.
 */
package br.com.fenvedor.magictool.data.entity.response

data class TrackingVivo2ListResponseModel(
    val actualDate: String? = null,
    val data: List<TrackingVivo2Data>? = null
)
