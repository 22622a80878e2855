/*
 * Holds role names and defaults to an empty list when none are given.
 */
package br.com.fenvedor.magictool.data.entity.response

data class KeyCloakRealmAccess(
    val roles: List<String> = emptyList()
)
