/*
 * Tracking request data with an optional task list; every field defaults to null.
 */
package br.com.fenvedor.magictool.data.entity.request

import androidx.annotation.Keep

@Keep
data class TrackingRequestModel(
    val id_vantive: String? = null,
    val product: String? = null,
    val tasks: List<Task>? = null,
    val status: String? = null,
    val designador: String? = null
)
