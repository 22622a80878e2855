/*
 * Immutable certification record whose id defaults to 0, while every other field must be supplied
 * explicitly.
 */
package br.com.fenvedor.magictool.data.entity.db

data class CertificationEntity(
    val id: Int = 0,
    val number: String,
    val protocol: String,
    val activityType: String,
    val type: String,
    val speed: String,
    val date: String,
    val isB2C: Boolean,
    val statusCert: String
)
