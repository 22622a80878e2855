/*
 * Holds the tokens, token type and expiry number from a login reply.
 */
package br.com.fenvedor.magictool.data.entity.response

data class VivoLoginResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val token_type: String
)
