/*
 * Maps a tracking code string to a TrackingType, falling back to UNKNOW for anything unrecognised.
 */
package br.com.fenvedor.magictool.data.entity.request

enum class TrackingType(val value: String) {
    IAT("iat"),
    HPSD("hpsd"),
    VIVO2("vivo2"),
    INTERNET("internet"),
    CONFIG_ROUTER("config_router"),
    UNKNOW("");

    companion object {
        /**
         * Only "iat", "hpsd" and "vivo2" are matched; "internet" and "config_router" also yield
         * UNKNOW, so getType(INTERNET.value) does not return INTERNET.
         */
        fun getType(type: String): TrackingType {
            return when (type) {
                IAT.value -> {
                    return IAT
                }

                HPSD.value -> {
                    return HPSD
                }

                VIVO2.value -> return VIVO2

                else -> {
                    return UNKNOW
                }
            }
        }
    }
}
