/*
 * Response model whose snake_case JSON keys map via Gson to loading and user messages, an optional
 * status flag and detail strings.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName

data class GetConnectHGUResponseModel(
    @SerializedName("msg_loading") val msgLoading: String,
    @SerializedName("msg_user") val msgUser: String,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("detail") val detail: List<String>
): BaseResponse()
