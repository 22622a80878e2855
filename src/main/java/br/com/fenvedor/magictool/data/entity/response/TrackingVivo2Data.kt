/*
 * Holds one tracking record: identifiers, status, string timestamps and a TrackingVivo2Task list;
 * every field is nullable and defaults to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class TrackingVivo2Data(
    val _id: String? = null,
    val created_at: String? = null,
    val designador: String? = null,
    val event: String? = null,
    val id_vantive: Long? = null,
    val os_tbs: String? = null,
    val product: String? = null,
    val status: String? = null,
    val tasks: List<TrackingVivo2Task>? = null,
    val updated_at: String? = null,
    val username: String? = null
)
