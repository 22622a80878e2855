/*
 * Wraps one nullable FacilitiesResponseModel under a field named data.
 */
package br.com.fenvedor.magictool.data.entity.response

data class FacilitiesResponseDataModel(
    val data: FacilitiesResponseModel?
)
