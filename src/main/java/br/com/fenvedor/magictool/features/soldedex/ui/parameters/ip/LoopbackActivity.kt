/*
 * Shows the loopback IPv4 address and its prefix. onCreate inflates the layout by hand and
 * resolves each required view by ID, failing with the resource name if one is absent. It packs the
 * two text views and the header into a ConstraintHeaderBinding, then sets the content view.
 * Finally it fills both texts from the lazily read specification.
 */
package br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.spec.SpecSupplier
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.ui.binding.ConstraintHeaderBinding
import text.orDash

class LoopbackActivity : BaseActivity() {

    private lateinit var binding: ConstraintHeaderBinding

    /**
     * Read once, on first access in onCreate; if it is null, both fields read below are null when
     * they reach orDash.
     */
    private val specification: JSONSpecification? by lazy {
        SpecSupplier.SPEC_A.specification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating without a parent leaves the root unattached until setContentView places it.
        val root = layoutInflater.inflate(
            R.layout.activity_loopback,
            null,
            false
        )

        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Despite the binding's name labelText, this is the end_loop view, and it receives the
        // loopback network address below.
        val labelText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.end_loop)
            ?: missingView(R.id.end_loop)
        ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.ll_config_status)
            ?: missingView(R.id.ll_config_status)
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.ll_results_content)
            ?: missingView(R.id.ll_results_content)
        // This is the pre_loop view; as valueText it receives the CIDR prefix.
        val valueText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.pre_loop)
            ?: missingView(R.id.pre_loop)
        val header = ViewBindings.findChildViewById<HeaderSmall>(root, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_header)
            ?: missingView(R.id.tv_header)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_proc_label)
            ?: missingView(R.id.tv_proc_label)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_status_label)
            ?: missingView(R.id.tv_status_label)

        // The binding keeps only three of the views found; the cast requires the layout root to be
        // a ConstraintLayout, or it throws ClassCastException.
        binding = ConstraintHeaderBinding(
            root = root as ConstraintLayout,
            labelText = labelText,
            valueText = valueText,
            header = header
        )
        setContentView(binding.root)
        // The header's back button goes through the dispatcher, so registered back callbacks run
        // first.
        binding.header.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }

        // Address and prefix come from separate specification fields, so one can be filled while
        // the other is missing.
        binding.labelText.text = specification?.b2bLoopbackIPV4NetworkAddress.orDash()
        binding.valueText.text = specification?.cidrIpLoopback.orDash()
    }

    companion object {
        /**
         * The context supplies the package for the explicit component; the intent carries no
         * extras.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, LoopbackActivity::class.java)
        }
    }
}
