package br.com.fenvedor.magictool.features.evbetor.main.infos

import app.ui2.BaseActivity

/** The QoS scripts entry of the LP router order menu; the menu opens the principal-link form in its place. */
class EvbeTorScriptsQosActivity : BaseActivity() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
