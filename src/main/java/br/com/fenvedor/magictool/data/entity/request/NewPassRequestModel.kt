/*
 * Holds an email, a new password and its repeated confirmation, each nullable.
 */
package br.com.fenvedor.magictool.data.entity.request

data class NewPassRequestModel(
    val email: String?,
    val newPassword: String?,
    val newPasswordConfirmation: String?,
)
