/*
 * Carries a user's names, login, email, id and attributes; every field may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class UserInfoModel (
    val firstName: String?,
    val lastName: String?,
    val username: String?,
    val password: String?,
    val email: String?,
    val id: String?,
    val attributes: UserAttributesModel?
)
