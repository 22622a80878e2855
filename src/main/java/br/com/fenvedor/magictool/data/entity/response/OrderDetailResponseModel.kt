/*
 * Wraps an order detail payload together with an accompanying date string.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class OrderDetailResponseModel(
    val actualDate: String?,
    val data: OrderDetailData?
) : Serializable
