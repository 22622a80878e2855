/*
 * Gives each task a string code and turns an incoming code into a Portuguese label for display.
 * getStatusDescription compares the code exactly, case included, against the constants' values, so
 * the constant name such as "PRE_ONT" is not matched, only "pre_ont".
 */
package br.com.fenvedor.magictool.data.entity.request

enum class TaskType(val value: String) {
    PRE_CONFIG("pre_config"),
    PRE_ONT("pre_ont"),
    PRE_ROUTER("pre_router"),
    PRE_SWT("pre_swt"),

    CONFIG_LP_ROUTER("config_lp_router"),
    CONFIG_LP("config_lp"),

    /**
     * The codes here and below differ from the constant names, so lookups must use value, never
     * name.
     */
    CERTIFICATION("check-config"),
    PROGRAMMING("check-programming"),

    CONFIG_FENIX("ConfiguracaoCPE"),
    CERT_FENIX("CertificacaoCPE"),

    FUST_SLID("FustConfiguracaoSLID"),
    FUST_GPON("FustAcessoGPON"),
    FUST_BRIDGE("FustBridge"),

    /**
     * CONFIG has no branch in getStatusDescription, so "config" falls through to else and comes
     * back unchanged.
     */
    CONFIG("config");

    companion object {
        /**
         * Some branches leave with an explicit return and others yield the when value; both give
         * the same result.
         */
        fun getStatusDescription(task: String): String {
            return when (task) {
                PRE_SWT.value -> {
                    return "Pré-configuração SWT"
                }

                PRE_ONT.value -> {
                    return "Pré-configuração ONT"
                }

                PRE_ROUTER.value -> {
                    return "Pré-configuração Router"
                }

                PRE_CONFIG.value -> {
                    return "Pré-configuração do serviço"
                }

                // Both local config codes share one label, and CONFIG_FENIX below gives the same
                // text, so the label alone cannot tell these three tasks apart.
                CONFIG_LP_ROUTER.value,
                CONFIG_LP.value -> {
                    return "Configuração do serviço"
                }

                CERTIFICATION.value,
                CERT_FENIX.value -> {
                    "Certificação do serviço"
                }
                CONFIG_FENIX.value -> {
                    "Configuração do serviço"
                }

                FUST_GPON.value -> {
                    return "Acesso GPON"
                }

                FUST_SLID.value -> {
                    return "Configuração SLID"
                }

                FUST_BRIDGE.value -> {
                    return "Configuração BRIDGE"
                }

                else -> {
                    // Any unmatched code, known or not, is returned as is.
                    task
                }
            }

        }

    }

}
