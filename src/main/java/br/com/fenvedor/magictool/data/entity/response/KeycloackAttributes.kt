/*
 * Keycloak user attributes; each attribute may be null or hold several values.
 */
package br.com.fenvedor.magictool.data.entity.response

data class KeycloackAttributes (
    val segmento: List<String>?,
    val perfil: List<String>?,
    val regional: List<String>?,
    val empresa: List<String>?,
)
