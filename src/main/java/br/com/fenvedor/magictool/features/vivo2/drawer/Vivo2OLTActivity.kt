/*
 * Shows eight values of a circuit item, such as vendor and VLANs, on a read-only screen. onCreate
 * inflates the binding, sets its root as content, wires the toolbar's back action to finish, then
 * copies each value through orDash. The item is fetched lazily, so one lookup at the first field
 * read serves all eight fields.
 */
package br.com.fenvedor.magictool.features.vivo2.drawer

import android.os.Bundle
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import br.com.fenvedor.magictool.databinding.Vivo2OltBinding
import app.text.TextUtils2 as TextUtils

class Vivo2OLTActivity : BaseActivity() {

    val dataItem: CircuitResponseModel.DataItem? by lazy {
        ResponseFactory.getItem()
    }

    /**
     * Assigned in onCreate before any use, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Vivo2OltBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingRoot = Vivo2OltBinding.inflate(layoutInflater)
        binding = bindingRoot
        setContentView(bindingRoot.root)
        binding.toolbar.setOnBackClickListener {
            finish()
        }
        binding.apply {
            // String values go straight to orDash, which gets null when either the item or the
            // field is missing.
            oltArmario.text =
                TextUtils.orDash(dataItem?.armario)
            oltVendor.text =
                TextUtils.orDash(dataItem?.vendor)
            // The VLAN values go through toString only when present, so a missing item or VLAN
            // reaches orDash as null.
            oltVlan.text =
                TextUtils.orDash(dataItem?.vlan_gerencia?.toString())
            oltCvlan.text =
                TextUtils.orDash(dataItem?.cvlan?.toString())
            oltSvlan.text =
                TextUtils.orDash(dataItem?.svlan?.toString())
            oltAcesso.text =
                TextUtils.orDash(dataItem?.acesso)
            oltGerencia.text =
                TextUtils.orDash(dataItem?.gerencia_edd)
            oltEquip.text =
                TextUtils.orDash(dataItem?.equipamentos)
        }
    }

    companion object {
        /** Opens this screen (an entry of the Vivo2 dashboard's drawer). */
        @JvmStatic
        fun newIntent(context: android.content.Context) = android.content.Intent(context, Vivo2OLTActivity::class.java)
    }
}
