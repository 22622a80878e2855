/*
 * Keycloak error body with an error code and description, both nullable.
 */
package br.com.fenvedor.magictool.data.entity.response

data class KeycloackErrorResponse(
    val error: String?,
    val error_description: String?
)
