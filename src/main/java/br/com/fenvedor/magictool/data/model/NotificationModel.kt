/*
 * Holds one notification: an id, message text, a data string and a datetime string.
 */
package br.com.fenvedor.magictool.data.model

data class NotificationModel(
    val id: Int,
    val message: String,
    val data: String,
    val datetime: String
)
