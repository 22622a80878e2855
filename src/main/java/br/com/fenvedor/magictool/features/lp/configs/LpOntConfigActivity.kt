/*
 * Uses OntConfigActivity with a config source that is always AppConfig.LP, whatever the intent
 * carries.
 */
package br.com.fenvedor.magictool.features.lp.configs

import app.auth.AppConfig
import app.detail.OntConfigActivity

class LpOntConfigActivity : OntConfigActivity() {

    companion object {}

    override fun createConfigSource(): AppConfig {
        return AppConfig.LP
    }
}
