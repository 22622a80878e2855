/*
 * Wraps a single username, which may be null, in a data class.
 */
package br.com.fenvedor.magictool.data.entity.request

data class ResetPasswordRequestModel(
    val username: String?
)
