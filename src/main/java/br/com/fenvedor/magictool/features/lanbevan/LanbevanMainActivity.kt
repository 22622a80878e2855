/*
 * Builds a two-variant form from the order data held in ServiceState and decides when its submit
 * button can be pressed. onCreate wires every view into a LanbevanActivityBinding by hand and
 * starts observing the LanbevanViewModel. It fills the header and drawer from the GERAL
 * specification and pre-fills the V1 or V2 form from the PLANTA EXTERNA specification. Each get...
 * accessor reads either an edit field or the stored specification depending on the network, and
 * updateSubmitButton combines them, so every text watcher, dropdown pick and LiveData update
 * funnels into that one method. Pushed result maps arrive through accept, which only hides the
 * loader and may show a toast.
 */
package br.com.fenvedor.magictool.features.lanbevan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.doAfterTextChanged
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.FenixValue
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.LanbevanActivityBinding
import app.ui.binding.ManobraV1ContentBinding
import app.ui.binding.ManobraV2ContentBinding
import app.ui.binding.MenuBinding
import app.ui.binding.OptionContentBinding
import app.net.PushDataListeners
import app.net.MapConsumer
import app.text.TextUtils2.orDash
import app.lanbevan.LanbevanClickListener
import app.lanbevan.LanbevanResultHandler
import app.lanbevan.LanbevanViewModel
import app.order.ServiceState2 as ServiceState
import extensions.hide
import app.view.show

/**
 * Screen for rearranging a service's splitter, fiber and box positions. The form has two variants,
 * V1 and V2, and isVivo1Network() picks which one is active. As a MapConsumer it receives result
 * maps from PushDataListeners while it is registered between onResume and onPause.
 */
class LanbevanMainActivity : BaseActivity(), MapConsumer {
    /** The view models come from their Koin definitions. */
    override val defaultViewModelProviderFactory get() = app.cart.KoinProviderFactory()

    @JvmField
    var selectedRadio: RadioButton? = null
    /**
     * Created on first access without locking because of LazyThreadSafetyMode.NONE, so it must
     * first be touched from the main thread; onCreate does this when it starts observing.
     * ViewModelProvider scopes the instance to this activity and builds it through the Koin
     * factory declared above.
     */
    val viewModel: LanbevanViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[LanbevanViewModel::class.java] }
    /**
     * Assigned once in onCreate, and any read before that throws
     * UninitializedPropertyAccessException. accept reads it only after onResume registers this
     * activity, and onResume runs after onCreate.
     */
    lateinit var binding: LanbevanActivityBinding

    @JvmField
    var items: List<FenixValue>? = null
    /**
     * Set from outside this class. updateSubmitButton treats a non-null value, together with a
     * visible option panel, as enough to enable the button whatever the form fields hold.
     */
    @JvmField
    var fenixValue: FenixValue? = null

    /**
     * Missing keys give null rather than throwing. runOnUiThread runs the block at once when
     * already on the main thread and posts it otherwise, so the view work is correct whichever
     * thread PushDataListeners calls from.
     */
    override fun accept(map: Map<String, String>) {
        val state = map["state"]
        val result = map["status"]
        val orderId = map["idOrder"]
        val designador = map["designador"]

        // The loader is hidden before the toast check, so every pushed map ends the loading
        // indicator, even one that shows no toast.
        runOnUiThread {
            hide(binding.loading)
            // A toast appears only when idOrder is present. Its text is status, else state, else
            // an empty string. Example: {idOrder=7, state=DONE} shows DONE, while {status=OK}
            // without idOrder only hides the loader.
            if (orderId != null && map.isNotEmpty()) {
                Toast.makeText(this, result ?: state.orEmpty(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On the V1 network the cabinet comes from the PLANTA EXTERNA specification and is not
     * editable here, giving an empty string when the specification or field is missing. On V2 it
     * is whatever the armário field holds. updateSubmitButton checks this value only on the V2
     * path.
     */
    fun getCabinetId(): String {
        return if (isVivo1Network()) {
            ServiceState.findSpecification("PLANTA EXTERNA")?.CABINET_ID ?: ""
        } else {
            binding.lanbevanV2Content.edtArmario.text.toString()
        }
    }

    /**
     * Reads ServiceState again on every call, so each accessor and updateSubmitButton follow the
     * current network owner, while the visible form is chosen only once in onCreate. The owner
     * passes through orDash and must then match the literal exactly; any other value, including a
     * case or spacing difference, takes the V2 path.
     */
    fun isVivo1Network(): Boolean {
        return orDash(ServiceState.facilities?.place?.network_owner) == "VIVO1"
    }
    /**
     * Same split as getCabinetId. V1 takes the CTO name from the specification, so edtCaixa is
     * prefilled but never read here. V2 reads the CTO edit field.
     */
    fun getCto(): String {
        return if (isVivo1Network()) {
            ServiceState.findSpecification("PLANTA EXTERNA")?.NOME_CTO ?: ""
        } else {
            binding.lanbevanV2Content.edtCto.text.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks up every view of the layout and fails on the first one that is missing
        val rootView = layoutInflater.inflate(R.layout.activity_lanbevan_main, null, false)
        // findChildViewById searches the descendants of rootView's children, not rootView itself.
        // Each missing id throws with its resource name, so a mismatch between layout and code
        // fails when the screen opens rather than at a later click.
        val addressLabel = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.address_label)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.address_label))
        val allContentArmario = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_armario)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_armario))
        val allContentCabo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_cabo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_cabo))
        val allContentCaixa = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_caixa)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_caixa))
        val allContentCto = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_cto)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_cto))
        val allContentFibra = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_fibra)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_fibra))
        val allContentPorta = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_porta)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_porta))
        val allContentPorta2 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_porta2)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_porta2))
        val allContentSplitter = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_splitter)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_splitter))
        val allContentSplitter2 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_splitter_2)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_splitter_2))
        val allContentTipo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.all_content_tipo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_content_tipo))
        val btnLanbevan = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_lanbevan)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_lanbevan))
        val caixaCto = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.caixa_cto)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.caixa_cto))
        // This lookup and the others whose results are discarded only assert that the view exists
        // in the layout.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.configuration_board)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.configuration_board))
        val ddbMotivo = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(rootView, R.id.ddb_motivo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ddb_motivo))
        val enderecoCto = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.endereco_cto)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.endereco_cto))
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.id_vantive_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.id_vantive_content))
        // The layout root must be a DrawerLayout, or this cast throws ClassCastException. The same
        // object fills both the binding root and its drawerLayout property.
        val drawerLayout = rootView as DrawerLayout
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_icon)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.iv_icon))
        val loading = ViewBindings.findChildViewById<Loading>(rootView, R.id.loading)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.loading))
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.lp_number_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lp_number_content))
        val lanbevanContent = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.lanbevan_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lanbevan_content))

        // optionView must be a LinearLayout for the cast passed to OptionContentBinding below.
        val optionView = ViewBindings.findChildViewById<View>(rootView, R.id.lanbevan_option_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lanbevan_option_content))
        // Scoped to optionView, so this resolves the caixa_cto inside the option panel.
        val optionCaixaCto = ViewBindings.findChildViewById<AppCompatTextView>(optionView, R.id.caixa_cto)
            ?: throw NullPointerException("Missing required view with ID: " + optionView.resources.getResourceName(R.id.caixa_cto))
        val optionGroupContent = ViewBindings.findChildViewById<LinearLayout>(optionView, R.id.option_group_content)
            ?: throw NullPointerException("Missing required view with ID: " + optionView.resources.getResourceName(R.id.option_group_content))
        val lanbevanOptionContent = OptionContentBinding(optionView as LinearLayout, optionCaixaCto, optionGroupContent)

        val v1View = ViewBindings.findChildViewById<View>(rootView, R.id.lanbevan_v1_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lanbevan_v1_content))
        // V1 and V2 reuse ids such as edt_splitter_1, edt_splitter_2 and txt_splitter_1. Searching
        // under v1View and v2View separately is what gives each form its own instances.
        val v1EdtCabo = ViewBindings.findChildViewById<EditText>(v1View, R.id.edt_cabo)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.edt_cabo))
        val v1EdtCaixa = ViewBindings.findChildViewById<EditText>(v1View, R.id.edt_caixa)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.edt_caixa))
        val v1EdtFibraPrimaria = ViewBindings.findChildViewById<EditText>(v1View, R.id.edt_fibra_primaria)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.edt_fibra_primaria))
        val v1EdtFibraSecundaria = ViewBindings.findChildViewById<EditText>(v1View, R.id.edt_fibra_secundaria)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.edt_fibra_secundaria))
        val v1EdtSplitter1 = ViewBindings.findChildViewById<EditText>(v1View, R.id.edt_splitter_1)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.edt_splitter_1))
        val v1EdtSplitter2 = ViewBindings.findChildViewById<EditText>(v1View, R.id.edt_splitter_2)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.edt_splitter_2))
        val v1TxtCabo = ViewBindings.findChildViewById<AppCompatTextView>(v1View, R.id.txt_cabo)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.txt_cabo))
        val v1TxtCaixa = ViewBindings.findChildViewById<AppCompatTextView>(v1View, R.id.txt_caixa)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.txt_caixa))
        val v1TxtFibraPrimaria = ViewBindings.findChildViewById<AppCompatTextView>(v1View, R.id.txt_fibra_primaria)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.txt_fibra_primaria))
        val v1TxtFibraSecundaria = ViewBindings.findChildViewById<AppCompatTextView>(v1View, R.id.txt_fibra_secundaria)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.txt_fibra_secundaria))
        val v1TxtSplitter1 = ViewBindings.findChildViewById<AppCompatTextView>(v1View, R.id.txt_splitter_1)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.txt_splitter_1))
        val v1TxtSplitter2 = ViewBindings.findChildViewById<AppCompatTextView>(v1View, R.id.txt_splitter_2)
            ?: throw NullPointerException("Missing required view with ID: " + v1View.resources.getResourceName(R.id.txt_splitter_2))
        // All arguments are positional and must follow the binding constructor's parameter order.
        // Swapping two views of the same type still compiles but wires the wrong field.
        val lanbevanV1Content = ManobraV1ContentBinding(
            v1View as LinearLayout, v1EdtCabo, v1EdtCaixa, v1EdtFibraPrimaria,
            v1EdtFibraSecundaria, v1EdtSplitter1, v1EdtSplitter2, v1TxtCabo, v1TxtCaixa,
            v1TxtFibraPrimaria, v1TxtFibraSecundaria, v1TxtSplitter1, v1TxtSplitter2
        )

        // Same pattern for the V2 form. Instead of cabo, caixa and the two fibra fields it has the
        // type dropdown and the armário, CTO and secondary-fiber fields.
        val v2View = ViewBindings.findChildViewById<View>(rootView, R.id.lanbevan_v2_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lanbevan_v2_content))
        val v2DdbTipo = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(v2View, R.id.ddb_tipo)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.ddb_tipo))
        val v2EdtArmario = ViewBindings.findChildViewById<EditText>(v2View, R.id.edt_armario)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.edt_armario))
        val v2EdtCto = ViewBindings.findChildViewById<EditText>(v2View, R.id.edt_cto)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.edt_cto))
        val v2EdtFibraSec = ViewBindings.findChildViewById<EditText>(v2View, R.id.edt_fibra_sec)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.edt_fibra_sec))
        val v2EdtSplitter1 = ViewBindings.findChildViewById<EditText>(v2View, R.id.edt_splitter_1)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.edt_splitter_1))
        val v2EdtSplitter2 = ViewBindings.findChildViewById<EditText>(v2View, R.id.edt_splitter_2)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.edt_splitter_2))
        val v2TilTipo = ViewBindings.findChildViewById<TextInputLayout>(v2View, R.id.til_tipo)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.til_tipo))
        val v2TxtArmario = ViewBindings.findChildViewById<AppCompatTextView>(v2View, R.id.txt_armario)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.txt_armario))
        val v2TxtCto = ViewBindings.findChildViewById<AppCompatTextView>(v2View, R.id.txt_cto)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.txt_cto))
        val v2TxtFibraSecundaria = ViewBindings.findChildViewById<AppCompatTextView>(v2View, R.id.txt_fibra_secundaria)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.txt_fibra_secundaria))
        val v2TxtSplitter1 = ViewBindings.findChildViewById<AppCompatTextView>(v2View, R.id.txt_splitter_1)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.txt_splitter_1))
        val v2TxtSplitter2 = ViewBindings.findChildViewById<AppCompatTextView>(v2View, R.id.txt_splitter_2)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.txt_splitter_2))
        val v2TxtTipoEq = ViewBindings.findChildViewById<AppCompatTextView>(v2View, R.id.txt_tipo_eq)
            ?: throw NullPointerException("Missing required view with ID: " + v2View.resources.getResourceName(R.id.txt_tipo_eq))
        val lanbevanV2Content = ManobraV2ContentBinding(
            v2View as LinearLayout, v2DdbTipo, v2EdtArmario, v2EdtCto, v2EdtFibraSec,
            v2EdtSplitter1, v2EdtSplitter2, v2TilTipo, v2TxtArmario, v2TxtCto,
            v2TxtFibraSecundaria, v2TxtSplitter1, v2TxtSplitter2, v2TxtTipoEq
        )

        val menuView = ViewBindings.findChildViewById<View>(rootView, R.id.menu_drawer)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.menu_drawer))
        // The drawer menu is bound through its own bind method instead of field by field.
        val menuDrawer = MenuBinding.bind(menuView)
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.model_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.model_content))
        ViewBindings.findChildViewById<NavigationView>(rootView, R.id.navigationView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.navigationView))
        ViewBindings.findChildViewById<ScrollView>(rootView, R.id.sc_ip_internet_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.sc_ip_internet_content))
        val seeAll = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.see_all)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.see_all))
        val seeAllContent = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.see_all_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.see_all_content))
        ViewBindings.findChildViewById<View>(rootView, R.id.separator_1)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.separator_1))
        ViewBindings.findChildViewById<View>(rootView, R.id.separator_2)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.separator_2))
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.slid_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.slid_content))
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.tech_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tech_content))
        ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.til_motivo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.til_motivo))
        val toolbar = ViewBindings.findChildViewById<HeaderSmall>(rootView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
        val designatorText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_designator)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_designator))
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_id_vantive_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_id_vantive_title))
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_lp_number_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_lp_number_title))
        val tvRazaoSocial = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_razao_social)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_razao_social))
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_razao_social_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_razao_social_title))
        val tvRede = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_rede)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_rede))
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_service_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_service_title))
        val tvServico = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_servico)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_servico))
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_tech_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_tech_title))
        val tvTipoAcesso = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_tipo_acesso)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_tipo_acesso))
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.vivo1_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vivo1_content))
        val vivo1ContentCurrentPosition = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.vivo1_content_current_position)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vivo1_content_current_position))
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.vivo1_content_info)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vivo1_content_info))
        val vivo2ContentCurrentPosition = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.vivo2_content_current_position)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vivo2_content_current_position))
        // Positional like the form bindings. drawerLayout is passed twice because it fills both
        // the root slot and the drawerLayout slot.
        binding = LanbevanActivityBinding(
            drawerLayout, addressLabel, allContentArmario, allContentCabo,
            allContentCaixa, allContentCto, allContentFibra, allContentPorta, allContentPorta2,
            allContentSplitter, allContentSplitter2, allContentTipo, btnLanbevan, caixaCto,
            ddbMotivo, enderecoCto, drawerLayout, loading,
            lanbevanContent, lanbevanOptionContent, lanbevanV1Content, lanbevanV2Content, menuDrawer, seeAll,
            seeAllContent, toolbar, designatorText, tvRazaoSocial, tvRede,
            tvServico, tvTipoAcesso, vivo1ContentCurrentPosition, vivo2ContentCurrentPosition
        )
        // Must come after binding is assigned, because everything below reaches views only through
        // binding.
        setContentView(binding.root)

        with(viewModel) {
            // The reasons of the default parameters (LanbevanReasonsLoader) fill the reason dropdown.
            dataLiveData.observe(this@LanbevanMainActivity) { values ->
                LanbevanResultHandler(this@LanbevanMainActivity, 0).invoke(values)
            }
            // These four observers ignore the emitted value and only re-evaluate the button,
            // because the form state the button depends on may have changed.
            detailsLiveData.observe(this@LanbevanMainActivity) { updateSubmitButton() }
            accessLiveData.observe(this@LanbevanMainActivity) { updateSubmitButton() }
            resultLiveData.observe(this@LanbevanMainActivity) { updateSubmitButton() }
            // Any value other than true, including null, hides the indicator.
            loadingLiveData.observe(this@LanbevanMainActivity) { isLoading ->
                if (isLoading == true) show(binding.loading) else hide(binding.loading)
            }
            // Each error value is turned into text with toString and shown as a short toast.
            errorLiveData.observe(this@LanbevanMainActivity) { message ->
                Toast.makeText(this@LanbevanMainActivity, message.toString(), Toast.LENGTH_SHORT).show()
            }
            portLiveData.observe(this@LanbevanMainActivity) { updateSubmitButton() }
        }

        binding.toolbar.setOnBackClickListener { finish() }
        // Submission is handled by LanbevanClickListener, which gets this activity and the
        // argument 1. This class only decides when the button is enabled.
        binding.btnLanbevan.setOnClickListener(LanbevanClickListener(this, 1))

        // When the GERAL specification is missing, the header labels keep the text from the
        // layout.
        ServiceState.findSpecification("GERAL")?.let {
            with(binding) {
                tvDesignator.text = orDash(it.DESIGNADOR_ACESSO)
                tvRazaoSocial.text = orDash(ServiceState.orderByUser?.data?.customerName)
                tvTipoAcesso.text = orDash(it.TIPO_ACESSO)
                tvServico.text = orDash((it.CATEGORIA_SERVICO))
                tvRede.text = orDash(ServiceState.facilities?.place?.network_owner)
                // tvServico is assigned twice, so the TIPO_SERVICO value is the one shown.
                tvServico.text = orDash((it.TIPO_SERVICO))
            }

        }

        // The toolbar icon becomes the drawer icon, and its back action opens the drawer from the
        // start edge.
        binding.toolbar.apply {
            setIcon(R.drawable.ic_menu_drawer)
            setOnBackClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        }

        binding.menuDrawer.apply {
            // The drawer designator comes from the view model. tvIdVantiveContent reads the GERAL
            // specification directly and is empty when that specification is missing.
            tvDesignator.text = viewModel.accessDesignator
            tvIdVantiveContent.text = ServiceState.findSpecification("GERAL")?.DESIGNADOR_ACESSO ?: ""
            // Copies the text as shown, so an empty value still replaces the clipboard and shows
            // the toast.
            designatorContent.setOnClickListener {
                copyToClipboard(tvIdVantiveContent.text.toString())
            }
            // The user icon is center-cropped and loaded through Coil with a circle crop.
            consultPortIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            consultPortIcon.load(R.drawable.ic_user) {
                transformations(CircleCropTransformation())
            }
            btnTree.setOnClickListener {
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing SliderActivity to the top of
                // the task instead of stacking a new one. finish then removes this screen, so back
                // does not return to it.
                val intent = Intent(this@LanbevanMainActivity, SliderActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                finish()
            }

            // Toggle: a visible submenu is hidden, and one that is INVISIBLE or GONE is shown.
            viewDetails.setOnClickListener {
                if (submenuContent.root.visibility == View.VISIBLE) hide(submenuContent.root) else show(submenuContent.root)
            }

            submenuContent.iconIpsDetails.setOnClickListener {
                // Same navigation pattern as the tree button: reorder EditIpsActivity to the
                // front, then finish this screen.
                val intent = Intent(this@LanbevanMainActivity, EditIpsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                finish()
            }

            submenuContent.designatorAccess.setOnClickListener {
                // Each copy item in this submenu uses ?.let, so when the specification or the
                // field is null nothing is copied and no toast appears. GERAL and LINHA are looked
                // up again on each click, so the current ServiceState is used.
                ServiceState.findSpecification("GERAL")?.DESIGNADOR_ACESSO ?.let {
                    copyToClipboard(it)
                }

            }

            submenuContent.productId.setOnClickListener {
                ServiceState.findSpecification("GERAL")?.ID_PRODUTO ?.let { copyToClipboard(it) }
            }

            // Only reveals or hides the IP details icon. The icon's own listener opens the IP
            // screen.
            submenuContent.menuIps.setOnClickListener {
                if (submenuContent.iconIpsDetails.visibility == View.VISIBLE) {
                    hide(submenuContent.iconIpsDetails)
                } else {
                    show(submenuContent.iconIpsDetails)
                }
            }

            submenuContent.idTechnology.setOnClickListener {
                ServiceState.findSpecification("GERAL")?.ID_TECHNOLOGY ?.let {  copyToClipboard(it) }
            }

            submenuContent.mboxId.setOnClickListener {
                ServiceState.findSpecification("LINHA")?.MBOXID ?.let { copyToClipboard(it) }
            }

            submenuContent.mboxAccess.setOnClickListener {
                ServiceState.findSpecification("LINHA")?.MBOXACCESS ?.let {  copyToClipboard(it) }
            }

            submenuContent.servicePlan.setOnClickListener {
                ServiceState.findSpecification("LINHA")?.PLLCGPOID ?.let {  copyToClipboard(it) }
            }

            submenuContent.mboxMan.setOnClickListener {
                ServiceState.findSpecification("LINHA")?.MBOX_MAN ?.let {  copyToClipboard(it) }
            }

            // Changes visibility only. The accessors still choose their fields by
            // isVivo1Network(), so on the V1 network the button keeps checking the V1 fields even
            // while the V2 form is shown.
            submenuContent.seeHeadline.setOnClickListener {
                show(binding.lanbevanV2Content.root)
                hide(binding.lanbevanV1Content.root)
            }
        }

        // Expands or collapses the summary block filled in further below.
        binding.seeAll.setOnClickListener {
            if (binding.seeAllContent.visibility == View.VISIBLE) hide(binding.seeAllContent) else show(binding.seeAllContent)
        }

        // Without the PLANTA EXTERNA specification no form is prefilled or toggled here. The
        // splitter fields the button reads then stay empty, so the button remains disabled unless
        // the option path applies.
        ServiceState.findSpecification("PLANTA EXTERNA")?.let {
            if (isVivo1Network()) {
                binding.textAddress.text = "Endereço CAIXA/DGOI"
                show(binding.vivo1ContentCurrentPosition)
                hide(binding.vivo2ContentCurrentPosition)

                with(binding.lanbevanV1Content) {
                    txtSplitter1.text = orDash(it.SPLITTER_PRIMARIO)
                    txtSplitter2.text = orDash(it.SPLITTER_SECUNDARIO)
                    txtFibraPrimaria.text = orDash(it.FIBRA_ALIMENTADOR)
                    txtFibraSecundaria.text = orDash(it.FIBRA_DISTRIBUIDOR)

                    // Each field is prefilled before its watcher is attached, so setText does not
                    // call updateSubmitButton; a null value leaves the field empty. The single
                    // call at the end of onCreate then sets the initial state.
                    edtSplitter1.setText(it.SPLITTER_PRIMARIO)
                    edtSplitter1.doAfterTextChanged { updateSubmitButton() }
                    edtSplitter2.setText(it.SPLITTER_SECUNDARIO)
                    edtSplitter2.doAfterTextChanged { updateSubmitButton() }
                    txtCaixa.text = orDash(it.NOME_CTO)
                    // edtCaixa gets no watcher. On this network getCto reads the specification, so
                    // edits here do not affect the button.
                    edtCaixa.setText(it.NOME_CTO)
                    txtCabo.text = orDash(it.CABO_ALIMENTADOR)
                    edtCabo.setText(it.CABO_ALIMENTADOR)
                    edtCabo.doAfterTextChanged { updateSubmitButton() }
                    edtFibraPrimaria.setText(it.FIBRA_ALIMENTADOR)
                    edtFibraPrimaria.doAfterTextChanged { updateSubmitButton() }
                    edtFibraSecundaria.setText(it.FIBRA_DISTRIBUIDOR)
                    edtFibraSecundaria.doAfterTextChanged { updateSubmitButton() }


                }
                // The summary copies the read-only txt views, not the edit fields. It shows the
                // stored position and does not follow later edits.
                with(binding) {
                    allContentSplitter.text = binding.lanbevanV1Content.txtSplitter1.text
                    allContentSplitter2.text = binding.lanbevanV1Content.txtSplitter2.text
                    allContentCabo.text = binding.lanbevanV1Content.txtCabo.text
                    allContentCaixa.text = binding.lanbevanV1Content.txtCaixa.text
                    allContentFibra.text = binding.lanbevanV1Content.txtFibraPrimaria.text
                    allContentPorta.text = binding.lanbevanV1Content.txtFibraSecundaria.text

                    // The V1 network shows the V1 form and the V1 current-position block. The else
                    // branch sets the opposite visibility for both pairs.
                    show(lanbevanV1Content.root)
                    hide(lanbevanV2Content.root)
                    caixaCto.text = orDash(it.NOME_CTO)
                    val endereco = orDash(it.ENDERECO_SPLITTER_SECUNDARIO?.address)
                    enderecoCto.text = endereco
                }


            } else {
                // Other networks use the CTO address label and show the V2 form and the V2
                // position block.
                with(binding) {
                    textAddress.text = "Endereço CTO (CAIXA)"
                    show(lanbevanV2Content.root)
                    hide(lanbevanV1Content.root)
                    enderecoCto.text = orDash(it.ENDERECO_SPLITTER_SECUNDARIO?.address)
                    hide(vivo1ContentCurrentPosition)
                    show(vivo2ContentCurrentPosition)

                    with(lanbevanV2Content) {
                        txtSplitter1.text = orDash(it.SPLITTER_PRIMARIO)
                        txtSplitter2.text = orDash(it.SPLITTER_SECUNDARIO)
                        txtArmario.text = orDash(it.CABINET_ID)
                        txtCto.text = orDash(it.NOME_CTO)
                        txtTipoEq.text = orDash(it.TIPO_CTO)
                        txtFibraSecundaria.text = orDash(it.PORTA_SPLITTER_SECUNDARIO)


                        // Same prefill-then-watch order as the V1 branch. Cabo and fibra
                        // alimentador have no V2 fields; on this path their accessors read the
                        // specification.
                        edtSplitter1.setText(it.SPLITTER_PRIMARIO)
                        edtSplitter1.doAfterTextChanged { updateSubmitButton() }
                        edtSplitter2.setText(it.SPLITTER_SECUNDARIO)
                        edtSplitter2.doAfterTextChanged { updateSubmitButton() }
                        edtArmario.setText(it.CABINET_ID)
                        edtArmario.doAfterTextChanged { updateSubmitButton() }

                        // The fixed choices for the equipment-type dropdown, also used to validate
                        // the stored type below.
                        val tiposCto = listOf(
                            "Terminal Optico",
                            "Caixa Terminal Optica"
                        )

                        // The stored type is preselected only on an exact match. Example: TIPO_CTO
                        // = Terminal Optico is filled in, while a null or differently cased value
                        // leaves the field empty. getTipoCto then returns an empty string and the
                        // button waits for a pick.
                        val typeCto = it.TIPO_CTO ?: ""
                        if (tiposCto.contains(typeCto)) tilTipo.editText?.setText(typeCto)
                        ddbTipo.setDropDownBackgroundDrawable(
                            ColorDrawable(ContextCompat.getColor(this@LanbevanMainActivity, R.color.white))
                        )
                        ddbTipo.setSimpleItems(tiposCto.toTypedArray())
                        ddbTipo.setDropDownBackgroundDrawable(
                            ColorDrawable(ContextCompat.getColor(this@LanbevanMainActivity, R.color.white))
                        )

                        // Picking from the list fires this listener. The dropdown has no text
                        // watcher, so this is how a type choice reaches the button state.
                        ddbTipo.setOnItemClickListener { _, _, _, _ ->
                            updateSubmitButton()
                        }

                        edtCto.setText(it.NOME_CTO)
                        edtCto.doAfterTextChanged { updateSubmitButton() }


                        edtFibraSec.setText(it.PORTA_SPLITTER_SECUNDARIO)
                        edtFibraSec.doAfterTextChanged { updateSubmitButton() }

                    }


                    // Fills the summary from the V2 read-only views: both splitters, cabinet, CTO,
                    // type and secondary port.
                    with(binding) {
                        allContentSplitter.text = binding.lanbevanV2Content.txtSplitter1.text
                        allContentSplitter2.text = binding.lanbevanV2Content.txtSplitter2.text
                        allContentArmario.text = binding.lanbevanV2Content.txtArmario.text
                        allContentCto.text = binding.lanbevanV2Content.txtCto.text
                        allContentTipo.text = binding.lanbevanV2Content.txtTipoEq.text
                        allContentPorta2.text = binding.lanbevanV2Content.txtFibraSecundaria.text
                    }
                }
            }
        }
        // Computes the first enabled state from the prefilled values, because no watcher fired
        // during prefill.
        updateSubmitButton()
    }

    /**
     * The reverse of getCabinetId. V1 reads the editable cabo field, and V2 reads the stored
     * specification, returning an empty string when it is missing.
     */
    fun getCaboAlimentador(): String {
        return if (isVivo1Network()) {
            binding.lanbevanV1Content.edtCabo.text.toString()

        } else {
            ServiceState.findSpecification("PLANTA EXTERNA")?.CABO_ALIMENTADOR ?: ""
        }

    }

    /**
     * Same split as getCaboAlimentador, for the fibra alimentador.
     */
    fun getFibraAlimentador(): String {
        return if (isVivo1Network()) {
            binding.lanbevanV1Content.edtFibraPrimaria.text.toString()
        } else {
            ServiceState.findSpecification("PLANTA EXTERNA")?.FIBRA_ALIMENTADOR ?: ""
        }
    }

    // Enabled when the form of the current network is filled in, or when an option is chosen
    fun updateSubmitButton() {
        // At most one of the two form checks can be true, because they test isVivo1Network() with
        // opposite signs. The V1 check needs cabo and fibra from the V1 fields and does not
        // consult getCabinetId, getTipoCto or getCto.
        val isFormVivo1Valid =
            isVivo1Network() && getCaboAlimentador().isNotEmpty() && getFibraAlimentador().isNotEmpty()


        // The V2 check needs armário, type and CTO, and on this path all three come from the V2
        // views.
        val isFormv2Valid = !isVivo1Network() && getCabinetId().isNotEmpty() && getTipoCto().isNotEmpty() && getCto().isNotEmpty()

        // && binds tighter than ||, so this reads as (both splitters and the network's form and
        // motivo) OR (option panel visible and fenixValue set). Example: on V1 with splitters S1
        // and S2 and with cabo and fibra filled, an empty motivo makes the first part false. The
        // button is then enabled only through the option part.
        binding.btnLanbevan.isEnabled =
            getSplitter1Text().isNotEmpty() &&
                    getSplitter2Text().isNotEmpty() &&
                    (isFormVivo1Valid || isFormv2Valid) &&
                    binding.ddbMotivo.text.isNotEmpty() ||
                    (binding.lanbevanOptionContent.root.visibility == View.VISIBLE && fenixValue != null)

    }

    /**
     * Splitter fields exist in both forms. The network, not which form is visible, decides which
     * one is read; the same holds for getSplitter2Text.
     */
    fun getSplitter1Text(): String = if (isVivo1Network()) {
        binding.lanbevanV1Content.edtSplitter1.text.toString()
    } else {
        binding.lanbevanV2Content.edtSplitter1.text.toString()
    }

    fun getSplitter2Text(): String = if (isVivo1Network()) {
        binding.lanbevanV1Content.edtSplitter2.text.toString()
    } else {
        binding.lanbevanV2Content.edtSplitter2.text.toString()
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled text and confirms with a short
     * toast. This also happens for an empty string.
     */
    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Texto copiado!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Paired with the unregister in onPause, so pushes reach accept only while the screen is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        PushDataListeners.register(this)
    }

    /**
     * Must stay paired with the register in onResume; otherwise the registry would keep delivering
     * to a paused screen.
     */
    override fun onPause() {
        super.onPause()
        PushDataListeners.unregister(this)
    }

    /**
     * While the option panel is open, back closes it and shows the main content again instead of
     * leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.lanbevanOptionContent.root.visibility == View.VISIBLE) {
            hide(binding.lanbevanOptionContent.root)
            show(binding.lanbevanContent)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * V1 takes the type from the specification. V2 takes whatever text the type dropdown holds,
     * which is empty until a value is prefilled or picked.
     */
    fun getTipoCto(): String {
        return if (isVivo1Network()) {
            ServiceState.findSpecification("PLANTA EXTERNA")?.TIPO_CTO ?: ""
        } else {
            binding.lanbevanV2Content.ddbTipo.text.toString()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0x00

        /** The order's IP specification, which the IP change screen starts from. */
        @JvmStatic
        val specification: br.com.fenvedor.magictool.data.entity.response.JSONSpecification?
            get() = ServiceState.findSpecification("IPS")
    }
}
