package br.com.fenvedor.magictool.features.prevalidation.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.ads.ObserverWrapper
import app.auth2.ActivityActionLambda
import app.fetch.PreValidationViewModel
import app.prevalidation.action.ActionClickListener
import app.prevalidation.action.AutomaticActionCallback
import app.ui.binding.ProgressStatusBinding
import app.ui2.BaseActivity
import app.vivo2.state.OrderIntentFactory
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The automatic actions of the pre-validation: the SLID check of the customer's GPON association
 * and, when the check does not pass, the SLID configuration. Each step shows its result (status,
 * designator, ETA order, recommendation, network, date); the result can be copied, and after a
 * failed configuration the technician can copy it and open the support chat.
 */
class AutomaticActionActivity : BaseActivity() {

    @JvmField
    val viewModel: Lazy<PreValidationViewModel> = viewModel()

    lateinit var binding: ProgressStatusBinding

    /** True once the check has passed; further check taps are ignored while it holds. */
    @JvmField
    var isChecking = false

    /** True once the configuration has passed; further configuration taps are ignored. */
    @JvmField
    var isConfigured = false

    /** The last configuration result as text, for the copy buttons. */
    @JvmField
    var lastStatusMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_automatic_action, null, false)

        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        binding = ProgressStatusBinding(
            view as LinearLayout,
            find<MaterialButton>(R.id.btn_chat_dani),
            find<RelativeLayout>(R.id.rl_chat_dani_content),
            find<RelativeLayout>(R.id.rl_check_header),
            find<RelativeLayout>(R.id.rl_check_content),
            find<ProgressBar>(R.id.pb_check),
            find<RelativeLayout>(R.id.rl_result),
            find<RelativeLayout>(R.id.rl_config_content),
            find<ImageView>(R.id.iv_config_play),
            find<ProgressBar>(R.id.pb_config),
            find<AppCompatTextView>(R.id.tv_check_title),
            find<MaterialCardView>(R.id.card_configure),
            find<LinearLayout>(R.id.ll_check_panel),
            find<LinearLayout>(R.id.ll_config_panel),
            find<ImageView>(R.id.iv_copy),
            find<AppCompatTextView>(R.id.tv_check_date),
            find<AppCompatTextView>(R.id.tv_config_date),
            find<HeaderSmall>(R.id.header),
            find<AppCompatTextView>(R.id.tv_check_recommendation),
            find<AppCompatTextView>(R.id.tv_config_recommendation),
            find<AppCompatTextView>(R.id.tv_check_network),
            find<AppCompatTextView>(R.id.tv_config_network),
            find<AppCompatTextView>(R.id.tv_check_more),
            find<AppCompatTextView>(R.id.tv_config_more),
            find<AppCompatTextView>(R.id.tv_check_designator),
            find<AppCompatTextView>(R.id.tv_config_designator),
            find<AppCompatTextView>(R.id.tv_check_order_eta),
            find<AppCompatTextView>(R.id.tv_config_order_eta),
            find<ImageView>(R.id.iv_slid_play),
            find<ImageView>(R.id.iv_check_status),
            find<ImageView>(R.id.iv_config_status),
            find<AppCompatTextView>(R.id.tv_check_status),
            find<AppCompatTextView>(R.id.tv_config_status),
            find<AppCompatTextView>(R.id.tv_config_title)
        )
        setContentView(binding.root)

        with(binding) {
            header.setTitle(getString(R.string.automatic_action_title))
            @Suppress("UNCHECKED_CAST")
            header.setOnBackClickListener(ActivityActionLambda(17, this@AutomaticActionActivity) as () -> Unit)
            titleText.setText(R.string.automatic_action_check)
            (blockTwo as AppCompatTextView).setText(R.string.automatic_action_configure)
            // 0 runs the check, 1 copies the last result, 2 runs the configuration.
            progressFirst.setOnClickListener(ActionClickListener(this@AutomaticActionActivity, 0))
            logoIcon.setOnClickListener(ActionClickListener(this@AutomaticActionActivity, 1))
            statusIcon.setOnClickListener(ActionClickListener(this@AutomaticActionActivity, 2))
        }

        val model = viewModel.value
        // The check's result, then (when it did not pass) the configuration card, then the
        // configuration's result.
        model.alertLive.observe(this, ObserverWrapper(5, AutomaticActionCallback(this, 1)))
        model.finishLive.observe(this, ObserverWrapper(5, AutomaticActionCallback(this, 0)))
        model.errorLive.observe(this, ObserverWrapper(5, AutomaticActionCallback(this, 2)))
    }

    companion object {
        @JvmField
        val companion = OrderIntentFactory(17, 0)

        fun newIntent(context: Context): Intent = Intent(context, AutomaticActionActivity::class.java)
    }
}
