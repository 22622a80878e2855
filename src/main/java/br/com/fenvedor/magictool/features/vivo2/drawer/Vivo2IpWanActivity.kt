package br.com.fenvedor.magictool.features.vivo2.drawer

import android.os.Bundle
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import app.ui.binding.Vivo2IpWanBinding
import app.text.TextUtils2 as TextUtils

class Vivo2IpWanActivity : BaseActivity() {

    /**
     * Read on first access in onCreate and cached by lazy for this activity's life, a null result
     * included, so getItem is not asked again on later reads.
     */
    val dataItem: CircuitResponseModel.DataItem? by lazy {
        ResponseFactory.getItem()
    }

    lateinit var binding: Vivo2IpWanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingRoot = Vivo2IpWanBinding.inflate(layoutInflater)
        binding = bindingRoot
        setContentView(bindingRoot.root)
        binding.toolbar.setOnBackClickListener {
            finish()
        }
        binding.apply {

            ip4WanEndRede.text =
                TextUtils.orDash(dataItem?.ipv4WanNetworkAddress)
            ip4WanEndBroa.text =
                TextUtils.orDash(dataItem?.ipv4WanBroadcastAddress)
            // toString on a null receiver returns the text "null", not null, so for the prefix
            // fields a safe call comes before it, so orDash gets null when the item or value is missing.
            ip4WanPreRede.text =
                TextUtils.orDash(dataItem?.ipv4WanCidr?.toString())
            ip4WanInt.text =
                TextUtils.orDash(dataItem?.ipv4WanRouterInterface)
            ip4WanIntVivo.text =
                TextUtils.orDash(dataItem?.ipv4WanVivoRouterInterface)

            ip6WanEndRede.text =
                TextUtils.orDash(dataItem?.ipv6WanNetworkAddress)
            ip6WanEndBroa.text =
                TextUtils.orDash(dataItem?.ipv6WanBroadcastAddress)
            ip6WanPreRede.text =
                TextUtils.orDash(dataItem?.ipv6WanCidr?.toString())
            ip6WanInt.text =
                TextUtils.orDash(dataItem?.ipv6WanRouterInterface)
            ip6WanIntVivo.text =
                TextUtils.orDash(dataItem?.ipv6WanVivoRouterInterface)
        }
    }

    companion object {
        /** Opens this screen (an entry of the Vivo2 dashboard's drawer). */
        @JvmStatic
        fun newIntent(context: android.content.Context) = android.content.Intent(context, Vivo2IpWanActivity::class.java)
    }
}
