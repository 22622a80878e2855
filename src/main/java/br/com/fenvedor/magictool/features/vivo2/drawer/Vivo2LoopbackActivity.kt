/*
 * Shows a circuit item's loopback prefix and network address on a read-only screen. onCreate
 * inflates the view binding, makes its root the content view, lets the toolbar's back action
 * finish the activity, then fills both text fields.
 */
package br.com.fenvedor.magictool.features.vivo2.drawer

import android.os.Bundle
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import br.com.fenvedor.magictool.databinding.Vivo2LoopbackBinding
import app.text.TextUtils2 as TextUtils

class Vivo2LoopbackActivity : BaseActivity() {

    /**
     * Lazy keeps its first result, null included, so ResponseFactory.getItem runs once, at the
     * first read inside onCreate, and both fields share that result.
     */
    private val dataItem: CircuitResponseModel.DataItem? by lazy {
        ResponseFactory.getItem()
    }

    lateinit var binding: Vivo2LoopbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingRoot = Vivo2LoopbackBinding.inflate(layoutInflater)
        binding = bindingRoot
        setContentView(bindingRoot.root)
        binding.toolbar.setOnBackClickListener {
            finish()
        }
        binding.apply {
            // A missing item or prefix reaches orDash as null, so it shows the dash placeholder.
            loopbackPre.text =
                TextUtils.orDash(dataItem?.ipLoopbackCidr?.toString())
            loopEnd.text =
                TextUtils.orDash(dataItem?.ipLoopbackNetworkAddress)
        }
    }

    companion object {
        /** Opens this screen (an entry of the Vivo2 dashboard's drawer). */
        @JvmStatic
        fun newIntent(context: android.content.Context) = android.content.Intent(context, Vivo2LoopbackActivity::class.java)
    }
}
