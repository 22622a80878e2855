/*
 * Builds a screen from an inflated layout by looking up each required child view, packing them
 * into two shared binding objects, and then wiring click handlers and view-model observers.
 * onCreate must assign `binding` before anything reads it, and it ends by seeding the view model's
 * result and launching its status load. showInputDialog builds a fresh dialog on every call and
 * keeps its binding in `dialogBinding`. It limits and uppercases the text field and hands the
 * dialog, this activity and the caller's flag to the button listeners. The scan launcher is
 * registered while the activity is being constructed.
 */
package br.com.fenvedor.magictool.features.b2c.clientnoconnection

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.DialogBinding
import app.ui.binding.LayoutBinding
import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.HguInfo
import br.com.fenvedor.magictool.widget.Loading
import callback.ResultCallback
import com.journeyapps.barcodescanner.ScanContract
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings as ViewFinder
import app.cart.ButtonEnablingTextWatcher
import app.cart.DismissDialogClickListener
import app.cart.FinishActivityFunction
import app.cart.loadStatus
import app.cart.NoConnectionClickListener
import app.cart.SerialSubmitClickListener
import app.cart.StateObserverFunction
import app.cart.ValidationViewModel
import app.ads.ObserverWrapper as ObserverAdapter
import app.vivo2.state.AppConfig
import app.ui2.BaseActivity
import app.view.ViewUtils

/**
 * Reached with no arguments beyond the saved state; all view setup and data loading start from
 * onCreate.
 */
class ClientNoConnectionActivity : BaseActivity() {
    @JvmField
    val viewModel: Lazy<ValidationViewModel> = viewModel()
    @JvmField
    var dialogBinding: DialogBinding? = null
    /**
     * Reading this before it is assigned in onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiStateBinding

    @JvmField
    val resultLauncher = registerForActivityResult(ScanContract(), ResultCallback(1, this))

    /**
     * `flag` is not read here; it is passed unchanged to the secondary button's listener.
     */
    fun showInputDialog(flag: Boolean) {
        // Inflates a new dialog layout each time, so the earlier binding in `dialogBinding` is
        // dropped.
        dialogBinding = DialogBinding.inflateGponInput(LayoutInflater.from(this))
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogBinding?.root)
        val alertDialog = builder.create()
        // The transparent background is inset by 20 px on every side, so the dialog's own layout
        // sits 20 px inside the window with a see-through margin.
        alertDialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))

        // A `x as T?` cast yields null when dialogBinding is null, which skips the step, but a
        // non-null view of another type throws ClassCastException.
        val headerView = dialogBinding?.headerView as AppCompatTextView?
        if (headerView != null) {
            ViewUtils.applyStyle(headerView)
        }
        val footerView = dialogBinding?.footerView as EditText?
        footerView?.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(12))
        val footerView2 = dialogBinding?.footerView as EditText?
        footerView2?.addTextChangedListener(ButtonEnablingTextWatcher(this, 0))
        val footerView3 = dialogBinding?.footerView as EditText?
        footerView3?.hint = "GPON S/N: MSTC09D8A40C"

        val primaryButton = dialogBinding?.primaryButton as MaterialButton?
        primaryButton?.setOnClickListener(DismissDialogClickListener(alertDialog, 1))

        val secondaryButton = dialogBinding?.secondaryButton as MaterialButton?
        secondaryButton?.text = "Continuar"

        val secondaryButton2 = dialogBinding?.secondaryButton as MaterialButton?
        secondaryButton2?.setOnClickListener(SerialSubmitClickListener(alertDialog, this, flag))

        val contentLayout = dialogBinding?.contentLayout as MaterialButton?
        contentLayout?.setOnClickListener(NoConnectionClickListener(this, 5))

        // Shown last, so every filter, hint and listener is in place before the user can touch the
        // dialog.
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so nothing is attached yet; the root only becomes visible
        // through setContentView further down.
        val inflate = layoutInflater.inflate(R.layout.activity_client_no_connection, null, false)

        // Every required view is looked up; a missing one fails with its resource name.
        val funcionalidades = ViewFinder.findChildViewById<View>(inflate, R.id.funcionalidades)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.funcionalidades))
        // The card, arrow, icon and name views are searched only inside `funcionalidades`, so
        // their ids must live in that sub-layout and not elsewhere in the tree.
        val cardClear = ViewFinder.findChildViewById(funcionalidades, R.id.card_clear) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.card_clear))
        val cardConfigRede = ViewFinder.findChildViewById(funcionalidades, R.id.card_config_rede) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.card_config_rede))
        val cardEmp = ViewFinder.findChildViewById(funcionalidades, R.id.card_emp) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.card_emp))
        val cardPsa = ViewFinder.findChildViewById(funcionalidades, R.id.card_psa) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.card_psa))
        val cardFacilities = ViewFinder.findChildViewById(funcionalidades, R.id.facilities_content) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.facilities_content))
        val arrowClear = ViewFinder.findChildViewById(funcionalidades, R.id.ic_arrow_clear) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.ic_arrow_clear))
        val arrowEmp = ViewFinder.findChildViewById(funcionalidades, R.id.ic_arrow_emp) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.ic_arrow_emp))
        val arrowFacilities = ViewFinder.findChildViewById(funcionalidades, R.id.ic_arrow_facilities) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.ic_arrow_facilities))
        val arrowOnt = ViewFinder.findChildViewById(funcionalidades, R.id.ic_arrow_ont) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.ic_arrow_ont))
        val arrowRouter = ViewFinder.findChildViewById(funcionalidades, R.id.ic_arrow_router) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.ic_arrow_router))
        val iconClear = ViewFinder.findChildViewById(funcionalidades, R.id.iv_icon_clear) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.iv_icon_clear))
        val iconEmp = ViewFinder.findChildViewById(funcionalidades, R.id.iv_icon_emp) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.iv_icon_emp))
        val iconFacilities = ViewFinder.findChildViewById(funcionalidades, R.id.iv_icon_facilities) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.iv_icon_facilities))
        val iconOnt = ViewFinder.findChildViewById(funcionalidades, R.id.iv_icon_ont) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.iv_icon_ont))
        val iconRouter = ViewFinder.findChildViewById(funcionalidades, R.id.iv_icon_router) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.iv_icon_router))
        val nameClear = ViewFinder.findChildViewById(funcionalidades, R.id.tv_name_clear) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.tv_name_clear))
        val nameEmp = ViewFinder.findChildViewById(funcionalidades, R.id.tv_name_emp) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.tv_name_emp))
        val nameFacilities = ViewFinder.findChildViewById(funcionalidades, R.id.tv_name_facilities) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.tv_name_facilities))
        val nameOnt = ViewFinder.findChildViewById(funcionalidades, R.id.tv_name_ont) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.tv_name_ont))
        val nameRouter = ViewFinder.findChildViewById(funcionalidades, R.id.tv_name_router) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + funcionalidades.resources.getResourceName(R.id.tv_name_router))

        // The argument order must match the constructor, because the getters at the end of this
        // file read `first` to `fourth` as clear, rede, emp and psa in exactly this order.
        val layoutBinding = LayoutBinding(funcionalidades as LinearLayout, cardClear, cardConfigRede, cardEmp, cardPsa, cardFacilities, arrowClear, arrowEmp, arrowFacilities, arrowOnt, arrowRouter, iconClear, iconEmp, iconFacilities, iconOnt, iconRouter, nameClear, nameEmp, nameFacilities, nameOnt, nameRouter)

        // These views are searched from the layout root rather than from `funcionalidades`.
        val headerView = ViewFinder.findChildViewById(inflate, R.id.header) as HeaderSmall?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.header))
        val hguInfo = ViewFinder.findChildViewById(inflate, R.id.hguInfo) as HguInfo?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.hguInfo))
        val loading = ViewFinder.findChildViewById(inflate, R.id.loading) as Loading?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.loading))
        val mainContent = ViewFinder.findChildViewById(inflate, R.id.main_content) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.main_content))
        val preConfigurationContentList = ViewFinder.findChildViewById(inflate, R.id.pre_configuration_content_list) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.pre_configuration_content_list))
        val preConfigurationTitle = ViewFinder.findChildViewById(inflate, R.id.tv_pre_configuration_title) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_pre_configuration_title))

        // The layout's root must be a LinearLayoutCompat or this cast throws; once this line runs,
        // `binding` is initialised.
        binding = MultiStateBinding(inflate as LinearLayoutCompat, layoutBinding, headerView, hguInfo, loading, mainContent, preConfigurationContentList, preConfigurationTitle)
        setContentView(binding.root)

        // `header` is the file-private name for slotD of the binding built above.
        val header = binding.header as HeaderSmall
        header.setOnBackClickListener(FinishActivityFunction(this@ClientNoConnectionActivity, 0))

        val funcionalidadesBinding = binding.funcionalidades as LayoutBinding
        (funcionalidadesBinding.cardConfigRede as CardView).setOnClickListener(NoConnectionClickListener(this@ClientNoConnectionActivity, 0))
        val psaCard = funcionalidadesBinding.cardPsa as CardView
        // Only the PSA card goes through ViewUtils.setupCard, and this happens before its listener
        // is set.
        ViewUtils.setupCard(psaCard)
        psaCard.setOnClickListener(NoConnectionClickListener(this@ClientNoConnectionActivity, 1))
        (funcionalidadesBinding.cardEmp as CardView).setOnClickListener(NoConnectionClickListener(this@ClientNoConnectionActivity, 2))
        (funcionalidadesBinding.cardClear as CardView).setOnClickListener(NoConnectionClickListener(this@ClientNoConnectionActivity, 3))

        // This first read of the Lazy resolves the view model through Koin.
        val viewModel = this.viewModel.value
        // Both observers are tied to this activity's lifecycle, so they receive updates only while
        // it is at least STARTED and are removed when it is destroyed.
        viewModel.status.observe(this@ClientNoConnectionActivity, ObserverAdapter(4, StateObserverFunction(this@ClientNoConnectionActivity, 0)))
        viewModel.result.observe(this@ClientNoConnectionActivity, ObserverAdapter(4, StateObserverFunction(this@ClientNoConnectionActivity, 1)))
        // setValue must run on the main thread, which holds here because onCreate runs there; the
        // value is seeded before the status load starts.
        viewModel.mutableResult.setValue(AppConfig.createResource<Any>())
        // Launched in the view model's scope rather than the activity's, so the load survives a
        // configuration change and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.loadStatus() }
    }
}

// This screen's names for the slots of the shared bindings its layout fills.
private val MultiStateBinding.header get() = slotD
/**
 * Names slotG as the functions sub-binding; the cast at the use site still requires a
 * LayoutBinding.
 */
private val MultiStateBinding.funcionalidades get() = slotG
/**
 * The four getters map `first` to `fourth` onto card names, matching the argument order of the
 * LayoutBinding constructor call in onCreate.
 */
private val LayoutBinding.cardClear get() = first
private val LayoutBinding.cardConfigRede get() = second
private val LayoutBinding.cardEmp get() = third
private val LayoutBinding.cardPsa get() = fourth

/** The back arrow takes the screen's Java finish action. */
private fun HeaderSmall.setOnBackClickListener(action: Function0<*>) = setOnBackClickListener { action.invoke() }
