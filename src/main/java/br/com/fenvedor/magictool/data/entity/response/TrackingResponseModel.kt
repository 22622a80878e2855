/*
 * Pairs a nullable actualDate string with a nullable OrderDetailData payload.
 */
package br.com.fenvedor.magictool.data.entity.response

data class TrackingResponseModel (
    val actualDate: String?,
    val data: OrderDetailData?
)
