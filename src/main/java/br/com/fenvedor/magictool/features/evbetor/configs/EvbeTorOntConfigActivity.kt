package br.com.fenvedor.magictool.features.evbetor.configs

import app.auth.AppConfig
import app.detail.OntConfigActivity

class EvbeTorOntConfigActivity : OntConfigActivity() {

    override fun createConfigSource(): AppConfig {
        // "prod_args" selects the config by name. A missing extra or an unknown name falls back to
        // LP_ROUTER.
        intent.extras?.getString("prod_args")
            ?.let { value ->
                return AppConfig.fromString(value) ?: AppConfig.LP_ROUTER
            }

        return AppConfig.LP_ROUTER
    }

    companion object {
        /** No flags: what the main screen reads before opening this one. */
        const val DEFAULT_FLAG = 0
    }
}
