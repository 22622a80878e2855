/*
 * Holds Keycloak user claims read by Gson, which maps the JSON claim names onto these properties.
 * From those claims it derives display text and checks on realm roles.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName as JsonFieldName
import text.formatText

private const val SEGMENT_UNIFIED = "unificado"

data class KeyCloakUserModel(
    @JsonFieldName("sub")
    val userId: String? = null,
    val email: String? = null,
    @JsonFieldName("given_name")
    val name: String? = null,
    @JsonFieldName("family_name")
    val surname: String? = null,
    @JsonFieldName("perfil")
    val profile: String? = null,
    @JsonFieldName("preferred_username")
    val username: String? = null,
    @JsonFieldName("segmento")
    val segment: String? = null,
    val regional: String? = null,
    @JsonFieldName("realm_access")
    val realmAccess: KeyCloakRealmAccess
) {

    /**
     * A null segment gives an empty string. The unified segment value goes through formatText, and
     * any other value is upper-cased, so "b2b" becomes "B2B".
     */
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

    /**
     * True when the realm roles list holds either the B2C or the B2B tech role value.
     */
    fun isTech() =
        realmAccess.roles.contains(UserRoleEnum.MOBILE_B2C_TEC_ROLE.value)
                || realmAccess.roles.contains(UserRoleEnum.MOBILE_B2B_TEC_ROLE.value)
}
