/*
 * Runs a validation screen for a client without connection: status cards for authentication,
 * firmware, GPON, VoIP and IPTV, each with a fix button. When the companion flag userName is
 * false, the cards are filled from HGU info fetched by the view model. Otherwise they are shown as
 * inactive and only authentication stays actionable. servicesLive results go to the Java result
 * handler, which styles cards back through the companion's static helpers, and any checksLive
 * value moves on to B2cActivity. The next button opens a GPON serial input dialog whose scanner,
 * continue button and progress dialog all work through the shared dialogBinding field.
 */
package br.com.fenvedor.magictool.features.b2c.clientnoconnection

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.CheckServices
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.DialogBinding
import app.ui.binding.FirmwareBinding
import app.ui.binding.LayoutBinding
import kotlinx.coroutines.launch
import app.view.ViewUtils
import app.fetch.PreValidationViewModel
import app.fetch.fetchHguInfo
import app.cart.ValidationResultHandler
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.HguInfo
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import android.widget.RelativeLayout
import com.google.android.material.card.MaterialCardView
import org.koin.core.context.GlobalContext
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Each instance builds its own view model and binding; only userName is shared across instances,
 * through the companion.
 */
class ClientNoConnectionValidationActivity : BaseActivity() {

    /**
     * Null until the first input dialog opens; each call of showClientNoConnectionDialog replaces
     * it, so scan results land in the most recent dialog's field even after that dialog is
     * dismissed.
     */
    @JvmField
    var dialogBinding: DialogBinding? = null
    /**
     * Set in onCreate before anything reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBinding
    /**
     * Unsynchronized lazy, so it must only be read on the main thread; the first read is the
     * servicesLive observe call in onCreate.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { PreValidationViewModel() }
    /**
     * Passed to requestLocationUpdates as the minimum interval in milliseconds.
     */
    val LOCATION_MIN_TIME: Int = 1000
    /**
     * Passed as the minimum distance in meters between updates.
     */
    val LOCATION_MIN_DISTANCE: Int = 1

    /**
     * Ignores every callback; this same instance is what onDestroy hands to removeUpdates, so
     * registration and removal must keep using this field.
     */
    val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Unit
        }

        override fun onProviderEnabled(provider: String) {
            Unit
        }

        override fun onProviderDisabled(provider: String) {
            Unit
        }
    }

    /**
     * Registered as a field initializer, so it is in place before the activity starts. RESULT_OK
     * moves on to B2cActivity. Any other result launches ValidationLoaderActivity again through
     * this same launcher, so the loader keeps reopening until it returns OK.
     */
    val relauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
      if (result.resultCode == RESULT_OK) {
          startActivity(Intent(this, B2cActivity::class.java))
          finish()
      } else {
          relauncher.launch(Intent(this@ClientNoConnectionValidationActivity, ValidationLoaderActivity::class.java))
      }
    }

    /**
     * Scanner for the GPON serial of the input dialog (ClientNoConnectionClickListener mode 1); a
     * read code is written into the dialog's serial field. Registered before the activity starts.
     */
    @JvmField
    val lazyDialogHelper: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { (dialogBinding?.footerView as? EditText)?.setText(it) }
    }

    /** Starts the pre-validation (ClientNoConnectionClickListener mode 0): its progress dialog. */
    fun startValidation() = showPrevalidationProgressDialog(this)

    /**
     * The binding is inflated and set as content first, because every listener and observer below
     * reads views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateValidationLayout(layoutInflater)
        setContentView(binding.root)

        // Back opens the intro home through relauncher and closes this screen at once.
        binding.header.setOnBackClickListener {
            relauncher.launch(Intent(this, IntroB2cHomeActivity::class.java))
            finish()

        }

        binding.btNext.setOnClickListener{
            showClientNoConnectionDialog()
        }

        // Null values are skipped; each non-null result restyles the cards through the handler.
        viewModel.servicesLive.observe(this) { servicesResult ->
            servicesResult ?: return@observe

            // The screen's Java result handler fills the HGU card from the stored HGU info.
            ValidationResultHandler(this, 0).invoke(servicesResult)
        }

        // Any non-null checks result leaves this screen for B2cActivity, whatever its content.
        viewModel.checksLive.observe(this) { checksResult ->
            checksResult ?: return@observe

            startActivity(Intent(this, B2cActivity::class.java))
            finish()
        }

        // Location updates are only requested when both coarse and fine permissions are already
        // granted; nothing here asks for them, and a missing LocationManager is skipped by the
        // safe cast.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                LOCATION_MIN_TIME.toLong(),
                LOCATION_MIN_DISTANCE.toFloat(),
                locationListener
            )
        }


        // userName is false by default and after onDestroy, so a fresh screen fetches HGU info in
        // viewModelScope, which is cancelled with the view model; true skips the fetch.
        if (!userName) {
            val value = viewModel
            value.viewModelScope.launch {
                value.fetchHguInfo()
            }
        } else {
            // Service checks are skipped: their statuses are shown as inactive and only authentication stays actionable
            val labels = listOf("", "", "", "")
            // Paired with labels by index, so both lists must keep the same length; a longer
            // labels list would throw IndexOutOfBoundsException.
            val cards = listOf(binding.tvFirmware, binding.tvGpon, binding.tvVoip, binding.tvIptv)

            // With isPositive false, styleStatus always takes its first branch, so each card turns
            // grey whatever its text.
            labels.forEachIndexed { idx, text ->
                styleStatus(cards[idx], text, false)
            }

            // The background uses the same yellow with a 0x20 alpha prefix, a faint tint behind
            // the yellow text.
            val txtYellow = Color.parseColor("#F6C72C")
            binding.tvAutenticacao.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#20F6C72C"))
            binding.tvAutenticacao.setTextColor(txtYellow)

            // Only the tint of these four fix buttons changes here; their click listeners are left
            // untouched.
            val fixes = listOf(binding.firmawareFix, binding.gponFix, binding.voipFix, binding.iptvFix)

            fixes.forEach { fix ->
                fix.root.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ABABAB"))
            }

            // The authentication fix opens TestesVoipDialog with four fixed entries, under an
            // empty fragment tag.
            binding.autenticacaoFix.root.setOnClickListener {
                val dialog = TestesVoipDialog.newInstance()
                val list = mutableListOf<String>()
                list.add("teste 1")
                list.add("Teste 2")
                list.add("Teste 3")
                list.add("Teste 4")

                dialog.setTests(list)
                dialog.show(supportFragmentManager, "")
            }

        }
    }

    /**
     * Each call inflates a new GPON input dialog and stores it in dialogBinding. Its serial field
     * upper-cases input and caps it at 12 characters, and TextView applies these filters to
     * setText too, so a scanned code is trimmed the same way.
     */
    fun showClientNoConnectionDialog(){
        dialogBinding = DialogBinding.inflateGponInput(LayoutInflater.from(this))
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogBinding?.asCardView())

        val dialog = builder.create()

        // A transparent background inset by 20 pixels on every side leaves a margin around the
        // card.
        val colorDrawbale = ColorDrawable(android.graphics.Color.TRANSPARENT)
        val marginFromDrawable = 20
        val marginDrawable = InsetDrawable(colorDrawbale, marginFromDrawable)

        dialog.window?.setBackgroundDrawable(marginDrawable)

        (dialogBinding?.headerView as? AppCompatTextView)?.let { ViewUtils.formatText(it) }

        (dialogBinding?.footerView as? EditText)?.filters = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(12)
        )

        (dialogBinding?.footerView as? EditText)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        (dialogBinding?.footerView as? EditText)?.hint = "GPON S/N: MSTC09D8A40C"

        (dialogBinding?.primaryButton as? MaterialButton)?.setOnClickListener{
            // The primary button only closes the dialog; dialogBinding still references it
            // afterwards.
            dialog.dismiss()
        }
        (dialogBinding?.secondaryButton as? MaterialButton)?.text = "Continuar"
        (dialogBinding?.secondaryButton as? MaterialButton)?.setOnClickListener{
            // Continue does not check the serial field; it leaves for B2cActivity whatever was
            // typed.
            dialog.dismiss()
            startActivity(Intent(this, B2cActivity::class.java))
            finish()
        }

        (dialogBinding?.contentLayout as? MaterialButton)?.setOnClickListener {
            // Attached only when contentLayout really is a MaterialButton; the safe cast skips it
            // otherwise.
            showPrevalidationProgressDialog(this)
        }

        dialog.show()
    }

    /**
     * Builds a white, non-cancelable dialog from generic_progress_dialog showing a fixed first
     * step of six with an indeterminate spinner; only btn2 closes it.
     */
    private fun showPrevalidationProgressDialog(context: Context) {

        val v = LayoutInflater.from(context)
            .inflate(br.com.fenvedor.magictool.R.layout.generic_progress_dialog, null)

        // Not cancelable, so back and outside taps do nothing; btn2 is the only way out.
        val dialog = AlertDialog.Builder(context)
            .setView(v)
            .setCancelable(false)
            .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.white)

        // These four lookups are not null-checked, so a layout without any of these ids throws
        // when its visibility is set; the bar, spinner and button lookups below use safe calls and
        // skip missing views.
        val stepsView = v.findViewById<android.widget.LinearLayout>(br.com.fenvedor.magictool.R.id.stepsContainer)
        val stepNumber = v.findViewById<MaterialTextView>(br.com.fenvedor.magictool.R.id.stepNumber)
        val stepTitle  = v.findViewById<MaterialTextView>(br.com.fenvedor.magictool.R.id.stepTitle)
        val counter    = v.findViewById<MaterialTextView>(br.com.fenvedor.magictool.R.id.counter)


        stepsView.isVisible = true
        stepNumber.isVisible = true
        stepTitle.isVisible = true
        counter.isVisible = false

        // The step text is fixed here, and nothing in this class advances it.
        stepNumber.text = "Etapa 1 de 6"
        stepTitle.text  = "Acesso aos Serviços"


        // The six step bars and the spinner all share this one colour.
        val colorLiliq  = Color.parseColor("#0F33CC")


        v.findViewById<View>(br.com.fenvedor.magictool.R.id.liq1)?.setBackgroundColor(colorLiliq)
        v.findViewById<View>(br.com.fenvedor.magictool.R.id.liq2)?.setBackgroundColor(colorLiliq)
        v.findViewById<View>(br.com.fenvedor.magictool.R.id.liq3)?.setBackgroundColor(colorLiliq)
        v.findViewById<View>(br.com.fenvedor.magictool.R.id.liq4)?.setBackgroundColor(colorLiliq)
        v.findViewById<View>(br.com.fenvedor.magictool.R.id.liq5)?.setBackgroundColor(colorLiliq)
        v.findViewById<View>(br.com.fenvedor.magictool.R.id.liq6)?.setBackgroundColor(colorLiliq)

        val progress = v.findViewById<ProgressBar>(br.com.fenvedor.magictool.R.id.progress)
            progress?.apply {
            visibility = View.VISIBLE
            indeterminateTintList = ColorStateList.valueOf(colorLiliq)
            indeterminateTintMode = PorterDuff.Mode.SRC_IN
            isIndeterminate = true
        }

        v.findViewById<MaterialButton>(br.com.fenvedor.magictool.R.id.btn2)?.setOnClickListener {
            dialog.dismiss()
        }

        // btn1 is hidden, leaving btn2 as the only button.
        v.findViewById<MaterialButton>(br.com.fenvedor.magictool.R.id.btn1)?.isVisible = false

        dialog.show()
    }

    /**
     * Removing updates with the same listener object ends the GPS requests made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(locationListener)
        // Resetting the shared flag means the next instance fetches HGU info unless userName is
        // set again before its onCreate.
        userName = false
    }

    companion object{
        @JvmField
        var userName: Boolean = false

        /** Opens this screen (the no-connection flow's HGU sign-in continues here). */
        @JvmStatic
        fun newIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, ClientNoConnectionValidationActivity::class.java)

        /** The name the screen's Java result handler calls [styleStatus] by. */
        @JvmStatic
        fun addTaskStatusRow(tv: AppCompatTextView, status: String, isPositive: Boolean) = styleStatus(tv, status, isPositive)

        /** The name the screen's Java result handler calls [applyServicesState] by. */
        @JvmStatic
        fun setHeaderStatus(binding: FirmwareBinding, item: CheckServices?) = applyServicesState(binding, item)

        /**
         * Item not passed with a non-empty alert: returns early and leaves the button as it is.
         * Any other case disables it: for example, a passed item, a null item (its alert reads as
         * empty), or a failed item with no alert.
         */
        fun applyServicesState(binding: FirmwareBinding, item: CheckServices?) {

            // The fix button stays active only when the check did not pass and reported alerts
            if (item == null || !item.isPassed) {
                if (item?.alert.orEmpty().isNotEmpty()) {
                    return
                }
            }

            // A no-op listener replaces any earlier one, so the button stops acting as well as
            // turning grey.
            binding.root.setOnClickListener {
                Unit
            }
            binding.root.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#ABABAB"))
        }

        /**
         * isPositive is checked first. (tv, "PASSED", true) matches "passed" case-insensitively
         * and turns green, while (tv, "passed", false) stays grey. Unknown statuses with
         * isPositive true are grey as well.
         */
        fun styleStatus(tv: AppCompatTextView, status: String, isPositive: Boolean) {
            if (!isPositive) {
                tv.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#20C1C1C1"))
                tv.setTextColor(Color.parseColor("#C1C1C1"))
            } else if (status.equals("passed", true)) {
                tv.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#2017C190"))
                tv.setTextColor(Color.parseColor("#17C190"))
            } else if (status.equals("failed", true)) {
                tv.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#20FF5652"))
                tv.setTextColor(Color.parseColor("#FF5652"))
            } else {
                tv.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#20C1C1C1"))
                tv.setTextColor(Color.parseColor("#C1C1C1"))
            }
        }
    }
}

/** Each screen instance builds its own view model over the Python source and the preferences Koin holds. */
private fun PreValidationViewModel() = PreValidationViewModel(GlobalContext.get().get(), GlobalContext.get().get())

/**
 * Inflates activity_client_no_connection_validation into the shared LayoutBinding (kind 0, rooted
 * at a RelativeLayout). Fails on the first missing view, naming its resource.
 */
private fun inflateValidationLayout(inflater: LayoutInflater): LayoutBinding {
    // Inflated with no parent and not attached; setContentView in onCreate attaches the root.
    val view = inflater.inflate(R.layout.activity_client_no_connection_validation, null, false)
    // Looks up a direct descendant and fails with the resource name, so a missing view shows up at
    // inflation rather than at first use.
    fun <T : View> child(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    // The same button is passed for both view arguments of FirmwareBinding.
    fun fix(id: Int): FirmwareBinding = child<MaterialButton>(id).let { FirmwareBinding(it, it, 2) }
    // Arguments are positional, and the slot getters below cast by position, so reordering them
    // breaks those casts.
    return LayoutBinding(
        view as RelativeLayout,
        child<MaterialCardView>(R.id.card_autenticacao), fix(R.id.autenticacao_fix),
        child<MaterialButton>(R.id.bt_next),
        child<MaterialCardView>(R.id.card_firmware), fix(R.id.firmware_fix),
        child<MaterialCardView>(R.id.card_gpon), fix(R.id.gpon_fix),
        child<HeaderSmall>(R.id.header), child<HguInfo>(R.id.hgu_info),
        child<MaterialCardView>(R.id.card_iptv), fix(R.id.iptv_fix),
        child<NestedScrollView>(R.id.scroll),
        child<AppCompatTextView>(R.id.tv_autenticacao), child<AppCompatTextView>(R.id.tv_firmware),
        child<AppCompatTextView>(R.id.tv_gpon), child<AppCompatTextView>(R.id.tv_iptv),
        child<AppCompatTextView>(R.id.tv_voip), child<AppCompatTextView>(R.id.tv_title),
        child<MaterialCardView>(R.id.card_voip), fix(R.id.voip_fix)
    )
}

// This screen's names for the slots of the shared binding its layout fills (kind 0).
private val LayoutBinding.header get() = twelfth as HeaderSmall
/**
 * Each of these getters casts with as, so a slot filled with the wrong type throws
 * ClassCastException on first access, not at inflation.
 */
private val LayoutBinding.btNext get() = eleventh as MaterialButton
private val LayoutBinding.hguInfo get() = thirteenth as HguInfo
private val LayoutBinding.autenticacaoFix get() = sixth as FirmwareBinding
private val LayoutBinding.firmawareFix get() = seventh as FirmwareBinding
private val LayoutBinding.gponFix get() = eighth as FirmwareBinding
private val LayoutBinding.iptvFix get() = ninth as FirmwareBinding
private val LayoutBinding.voipFix get() = tenth as FirmwareBinding
private val LayoutBinding.tvAutenticacao: AppCompatTextView get() = textOne
private val LayoutBinding.tvFirmware: AppCompatTextView get() = textTwo
private val LayoutBinding.tvGpon: AppCompatTextView get() = textThree
private val LayoutBinding.tvIptv: AppCompatTextView get() = textFour
private val LayoutBinding.tvVoip: AppCompatTextView get() = textFive
