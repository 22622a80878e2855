package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName
import text.formatText

private const val SEGMENT_UNIFIED = "unificado"

data class KeyCloakUserModel(
    @SerializedName("sub")
    val userId: String? = null,
    val email: String? = null,
    @SerializedName("given_name")
    val name: String? = null,
    @SerializedName("family_name")
    val surname: String? = null,
    @SerializedName("perfil")
    val profile: String? = null,
    @SerializedName("preferred_username")
    val username: String? = null,
    @SerializedName("segmento")
    val segment: String? = null,
    val regional: String? = null,
    @SerializedName("realm_access")
    val realmAccess: KeyCloakRealmAccess
) {

    val segmentFormatted: String
        get() = when (segment) {
            null -> ""
            SEGMENT_UNIFIED -> segment.formatText()
            else -> segment.uppercase()
        }

    fun hasPermissions() = true

    fun fullName() = "$name $surname"

    fun isTester() = realmAccess.roles.contains(UserRoleEnum.MOBILE_TESTER_ROLE.value)

    fun isDebugger() = realmAccess.roles.contains(UserRoleEnum.MOBILE_DEBUGGER_ROLE.value)

    fun isTech() =
        realmAccess.roles.contains(UserRoleEnum.MOBILE_B2C_TEC_ROLE.value)
                || realmAccess.roles.contains(UserRoleEnum.MOBILE_B2B_TEC_ROLE.value)
}
