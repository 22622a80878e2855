/*
 * Carries the grant type, scope and user credentials of a login request, all required.
 */
package br.com.fenvedor.magictool.data.entity.request

data class VivoLoginRequest(
        val grant_type: String,
        val scope: String,
        val username: String,
        val password: String
) {
}
