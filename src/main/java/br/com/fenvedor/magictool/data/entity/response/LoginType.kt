/*
 * Mutable, nullable holder pairing a login type with its credentials.
 */
package br.com.fenvedor.magictool.data.entity.response

data class LoginType (
    var type_login: String?,
    var username: String?,
    var password: String?
)
