/*
 * Pairs each user role constant with a fixed string kept in value.
 */
package br.com.fenvedor.magictool.data.entity.response

/**
 * The constant names and their strings are spelled differently, so turning a string into a
 * constant must compare against value rather than use valueOf.
 */
enum class UserRoleEnum(val value: String) {
    MOBILE_DEBUGGER_ROLE("mobile-debbuger"),
    MOBILE_TESTER_ROLE("mobile-tester"),
    MOBILE_B2B_TRIAL_ROLE("mobile-b2b-trial"),
    MOBILE_B2B_AMIN_ROLE("mobile-b2b-admin"),
    MOBILE_B2B_ADVANCED_ROLE("mobile-b2b-avancado"),
    MOBILE_B2B_SUPPORT_ROLE("mobile-b2b-suporte"),
    MOBILE_B2B_TEC_ROLE("mobile-b2b-tecnico"),
    MOBILE_B2C_TRIAL_ROLE("mobile-b2c-trial"),
    MOBILE_B2C_AMIN_ROLE("mobile-b2c-admin"),
    MOBILE_B2C_ADVANCED_ROLE("mobile-b2c-avancado"),
    MOBILE_B2C_SUPPORT_ROLE("mobile-b2c-suporte"),
    MOBILE_B2C_TEC_ROLE("mobile-b2c-tecnico")
}
