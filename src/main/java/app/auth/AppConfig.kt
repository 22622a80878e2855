package app.auth

import br.com.fenvedor.magictool.R

/**
 * The product or flow a B2B screen works on. [featureId] is the product the backend knows it by,
 * [product] the value handed between screens ("prod_args"). Screens switch on the ordinal.
 */
enum class AppConfig {
    // FustMainActivity's first step switches on the ordinals 11 to 14 of the four FUST constants.
    APOLINET, CALISTO, CALLISTOCHECK, CONFIG, CONFIG_ROUTER, COSMOS, ERB, FULLCHECK, GANIMEDES, IO, IPLIGHTCHECK,
    FUST_ERB, FUST_ERB_V2, FUST_GPON, FUST_GPON_V2, LP, LP_CONFIGURATION_SCREEN, LP_ROUTER,
    LP_ROUTER_CPE_SCREEN, LP_ROUTER_ONT_SCREEN, LP_SHORT_UPSTREAM_CPE_SCREEN, LP_SHORT_UPSTREAM_ONT_SCREEN,
    LP_UPSTREAM_CPE_SCREEN, LP_UPSTREAM_ONT_SCREEN, LP_UPSTREAM_PROGRAMMING_SIKLEND,
    LP_UPSTREAM_PROGRAMMING_SIKLID, MURRAY, OLT, ONT_STATUS_SCREEN, OTHERS, PROGRAM, PROGRAMMING_ID_SCREEN,
    ROUTER_LOGIN_SCREEN, RP_LEND_LIGHT_SCREEN, RP_LEND_SCREEN, RP_SIKLEND_SCREEN, RP_SIKLEND_SWT_SCREEN,
    SOLDEDEX, SWT, SWT_GERAL, TITAN, TITANCHECK, TITAN_EK, VIKO, ZTEMIGRATION;

    @JvmField
    val featureId: String = name.lowercase()

    @JvmField
    val product: String = name.lowercase()

    /** The device type a tracking request reports for this flow (its name, as the backend spells it). */
    @JvmField
    val code: String = name

    companion object {
        /** The config a product value names, in any case; null for an unknown one. */
        @JvmStatic
        fun fromString(value: String?): AppConfig? = entries.firstOrNull { it.product.equals(value, true) }

        /** The icons of the order history rows. */
        @JvmField
        val iconMapper = IconMapper
    }

    /** The icon of an order's product in the history list; null for a product without one. */
    object IconMapper {
        fun getIconRes(product: String?): Int? = when (fromString(product)) {
            LP, LP_ROUTER -> R.drawable.ic_lp_router
            SWT -> R.drawable.ic_swt
            SWT_GERAL -> R.drawable.ic_swt_geral
            ERB -> R.drawable.ic_router_small
            FUST_GPON, FUST_GPON_V2, FUST_ERB, FUST_ERB_V2 -> R.drawable.ic_ont_small
            SOLDEDEX -> R.drawable.ic_ip_internet
            IPLIGHTCHECK -> R.drawable.ic_ip_light
            else -> null
        }
    }

    /** The device id an order of this product is tracked under. */
    @JvmField
    val key: String = name.lowercase()

    /** The title of this product's order screens (the LP, FUST, ERB and SWT activations; LP + router otherwise). */
    val labelResId: Int
        get() = when (this) {
            LP -> R.string.active_lp
            FUST_GPON, FUST_GPON_V2, FUST_ERB, FUST_ERB_V2 -> R.string.activ_fust
            ERB -> R.string.activ_erb
            SWT, SWT_GERAL -> R.string.activ_swt
            else -> R.string.active_lp_router
        }
}
