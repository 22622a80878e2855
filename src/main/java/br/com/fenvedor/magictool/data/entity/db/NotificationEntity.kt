/*
 * Immutable notification record where id defaults to 0 and the other fields are required.
 */
package br.com.fenvedor.magictool.data.entity.db

data class NotificationEntity(
    val id: Int = 0,
    val message: String,
    val data: String,
    val datetime: String
)
