/*
 * Builds the HGU configuration screen and hands its progress to coroutine helpers. onCreate
 * inflates activity_config_hgu, finds each required child in a fixed order, wraps them in a
 * MultiStateBinding inside HguConfigurationBinding, and throws if any is absent. After
 * setContentView, resetConfiguration clears the step container and the shared fields. Two
 * lifecycleScope coroutines then start, HguObserveCoroutine and fetchInitial with an
 * HguResultHandler, each given this activity. The system back action and the header's back button
 * both end in onBackPressed's dialog.
 */
package br.com.fenvedor.magictool.features.aldenix.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.ui2.BaseActivity
import app.ui.binding.DialogBinding
import app.ui.binding.ItemViewBinding
import app.ui.binding.MultiStateBinding
import app.loading.AlertDialogHelper
import app.hgu.OrderViewModel
import androidx.viewbinding.ViewBindings

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading

import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.aldenix.HguObserveCoroutine
import app.aldenix.HguResultHandler
import app.hgu.fetchInitial

/**
 * Multi-state HGU configuration screen. Leaving always goes through a confirmation dialog.
 * lastInput collects the configuration log that the view model reports.
 */
class HguConfigurationActivity : BaseActivity() {
    companion object {
        /** Opens the HGU configuration; with [certification] the screen certifies the HGU instead ("cert_args"). */
        @JvmStatic
        fun createIntent(context: android.content.Context, certification: Boolean): android.content.Intent =
            android.content.Intent(context, HguConfigurationActivity::class.java).putExtra("cert_args", certification)

        @JvmStatic
        fun newIntent(context: android.content.Context, certification: Boolean) = createIntent(context, certification)
    }

    /**
     * Assigned only in onCreate once every lookup has succeeded; reading it earlier, as
     * resetConfiguration does, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HguConfigurationBinding
    @JvmField var currentItem: ItemViewBinding? = null
    @JvmField var configured = false
    /**
     * NONE mode does no locking, so the first read must not race across threads; it happens in
     * onCreate on the main thread.
     */
    val viewModel: OrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OrderViewModel>()
    }
    @JvmField var lastInput = ""

    fun resetConfiguration() {
        configured = false
        (binding.slotC as LinearLayoutCompat).removeAllViews()
        currentItem = null
        lastInput = ""
    }

    /**
     * super is not called, so back never finishes the activity by itself: only Sim calls finish,
     * and Não leaves everything as it was.
     */
    override fun onBackPressed() {
        AlertDialogHelper(
            this,
            "Ao retornar perderá todas as configurações, prosseguir?",
            false
        ).apply {
            setPositiveButton("Sim") {
                finish()
            }
            setNegativeButton("Não") { }
            build().show()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are bound by hand; the ID of the first missing one is reported below.
        val view: View = layoutInflater.inflate(R.layout.activity_config_hgu, null, false)
        // id is overwritten just before each lookup, so when one returns null the throw after the
        // nest names that view.
        var id = R.id.cl_login
        val clLogin = ViewBindings.findChildViewById(view, R.id.cl_login) as LinearLayoutCompat?
        if (clLogin != null) {
            id = R.id.cl_steps
            val clSteps = ViewBindings.findChildViewById(view, R.id.cl_steps) as LinearLayoutCompat?
            if (clSteps != null) {
                id = R.id.finish_content
                val finishContent = ViewBindings.findChildViewById(view, R.id.finish_content) as LinearLayoutCompat?
                if (finishContent != null) {
                    id = R.id.header
                    val header = ViewBindings.findChildViewById(view, R.id.header) as HeaderSmall?
                    if (header != null) {
                        id = R.id.loading
                        val loading = ViewBindings.findChildViewById(view, R.id.loading) as Loading?
                        if (loading != null) {
                            id = R.id.terminal_complete_include
                            val terminalCompleteInclude = ViewBindings.findChildViewById<View>(view, R.id.terminal_complete_include)
                            if (terminalCompleteInclude != null) {
                                val terminalComplete = DialogBinding.bind(terminalCompleteInclude)
                                id = R.id.tv_loading_msg
                                val tvLoadingMsg = ViewBindings.findChildViewById(view, R.id.tv_loading_msg) as AppCompatTextView?
                                if (tvLoadingMsg != null) {
                                    binding = HguConfigurationBinding(MultiStateBinding(
                                        view as ConstraintLayout, clLogin, clSteps, finishContent, header,
                                        loading, terminalComplete, tvLoadingMsg
                                    ))

                                    setContentView(binding.rootView)

                                    // Must run after binding is assigned, since it reads
                                    // binding.slotC.
                                    resetConfiguration()

                                    (binding.slotD as HeaderSmall).setOnBackClickListener {
                                        onBackPressed()
                                    }

                                    // lifecycleScope ties the observers to this activity: the
                                    // step rows, the log and the outcome follow the view model.
                                    lifecycleScope.launch {
                                        HguObserveCoroutine(this@HguConfigurationActivity, null).invokeSuspend(Unit)
                                    }

                                    val model = viewModel
                                    // lifecycleScope is cancelled with this activity. Once
                                    // the default parameters are in, the configuration starts.
                                    lifecycleScope.launch {
                                        model.fetchInitial(HguResultHandler(this@HguConfigurationActivity, 0))
                                    }
                                    // Returning here skips the throw, which is reached only when
                                    // some lookup came back null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.loading is missing, id was set to it just before that lookup, every
        // enclosing if falls through, and the message ends in <package>:id/loading.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
