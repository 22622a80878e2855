/*
 * Shows a confirmation screen after a certification is sent. It inflates the layout, checks that
 * each needed child view exists and wraps them in a ScreenBinding before setting the content. The
 * protocol label and the current time are filled once, in onCreate. Both back controls and the
 * system back lead to the main screen. The copy button puts the protocol label on the clipboard,
 * and onDestroy clears the stored params.
 */
package br.com.fenvedor.magictool.features.aldenix.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.aldenix.CertificateTextProvider
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.button.MaterialButton
import app.ui.binding.ScreenBinding
import dispatch.BackToMainCallback
import app.hgu.AldeNixViewModel
import app.vivo2.state.AppConfig
import preferences.putString
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class AldeNixSendCertificationActivity : BaseActivity() {

    private lateinit var binding: ScreenBinding
    /**
     * The lazy value has no locking. It is read only on the main thread (the protocol, onDestroy).
     */
    val prefsHolder: AldeNixViewModel by viewModel()
    /**
     * A missing extra falls back to the protocol of the stored IP Light params, or an empty string,
     * so the protocol label is still formatted instead of failing.
     */
    val protocolId: String by lazy { intent.getStringExtra("protocol_id") ?: CertificateTextProvider(this, 0)() as String }
    private val backCallback = BackToMainCallback(this)

    /**
     * The platform dispatcher, which the framework reads while the screen is created; back goes to
     * the main screen through backCallback, not through this getter.
     */
    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        return super.getOnBackInvokedDispatcher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root gets its layout params only from setContentView.
        val parent = layoutInflater.inflate(R.layout.activity_ip_light_send_certification, null, false)
        // Looks up a required child view; fails on the first one missing from the layout.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById(parent, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )
        val background = requireView<ConstraintLayout>(R.id.background)
        val btnBack = requireView<MaterialButton>(R.id.btnBack)
        val btnCopy = requireView<MaterialButton>(R.id.btnCopy)
        val divider = requireView<View>(R.id.divider)
        val guideEnd = requireView<Guideline>(R.id.guideEnd)
        val guideStart = requireView<Guideline>(R.id.guideStart)
        val ivSend = requireView<AppCompatImageView>(R.id.ivSend)
        val toolbar = requireView<HeaderSmall>(R.id.toolbar)
        val tvProtocolId = requireView<AppCompatTextView>(R.id.tvProtocolId)
        val tvSubTitle = requireView<AppCompatTextView>(R.id.tvSubTitle)
        val tvTime = requireView<AppCompatTextView>(R.id.tvTime)
        val tvTitle = requireView<AppCompatTextView>(R.id.tvTitle)
        val tvVantiveId = requireView<AppCompatTextView>(R.id.tvVantiveId)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = parent as ConstraintLayout
        binding = ScreenBinding(
            root, background, btnBack, btnCopy, divider, guideEnd, guideStart,
            ivSend, toolbar, tvProtocolId, tvSubTitle, tvTime, tvTitle, tvVantiveId
        )
        setContentView(root)
        //protocolo
        binding.tvProtocolId.text = getString(R.string.protocol_id, protocolId)
        //hora
        val calendar = Calendar.getInstance()
        val time = calendar.time
        // A literal h sits between hours and minutes, so 14:05 local time shows as 14h05; the
        // value is set once at creation and is not refreshed.
        val formatter = SimpleDateFormat("HH'h'mm", Locale.getDefault())
        val timeNow = formatter.format(time)
        binding.tvTime.text = timeNow
        binding.toolbar.setOnBackClickListener {
            // Starts the main screen's intent; no finish() is called here, and btnBack below does
            // the same.
            startActivity(AppConfig.mainIntent(this))
        }

        binding.btnBack.setOnClickListener {
            startActivity(AppConfig.mainIntent(this))
        }

        // Bound to this activity's lifecycle, the callback handles system back only while the
        // activity is at least started, and it is dropped on destroy.
        onBackPressedDispatcher.addCallback(this@AldeNixSendCertificationActivity, backCallback)
        binding.btnCopy.setOnClickListener {
            val clipboard = getSystemService(ClipboardManager::class.java)
            // Copies the label text as shown, with a null clip label.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, binding.tvProtocolId.text))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including recreation after a configuration change, so the params
        // under ip_light_params are emptied then too.
        prefsHolder.prefs.prefs.putString(KEY_PARAMS, "")
    }

    companion object {
        private const val KEY_PARAMS = "ip_light_params"
    }
}
