/*
 * Sets up the screen where an identifier is typed and a consult is started. onCreate inflates
 * vivo2_input_data, looks up each required child view by id and fails fast with the first missing
 * id, then wraps the views in a MultiLayoutBinding; every later step reaches the views through
 * that binding. The identifier field is forced to upper case, watched by an InputTextWatcher and
 * prefilled from shared preferences. An optional intent flag is copied into the
 * RouterSetupViewModel, and five LiveData streams of that view model are routed to
 * Vivo2InputCallback instances told apart by an index. onPause uses the binding that onCreate
 * assigned to close the soft keyboard.
 */
package br.com.fenvedor.magictool.features.vivo2

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading

import com.google.android.material.button.MaterialButton

import app.auth2.ActivityActionLambda
import app.ui2.BaseActivity
import app.ui.binding.MultiLayoutBinding
import app.bookmark.CheckChangeListener
import app.loading2.ClickHandler
import app.designator.RouterSetupViewModel
import app.designator.Vivo2InputCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads.ObserverWrapper
import androidx.viewbinding.ViewBindings as ViewFinder
import app.cart.InputTextWatcher

class Vivo2InputDataActivity :
    BaseActivity() {
    /**
     * Resolved through Koin on first access and kept in this activity's ViewModelStore, so the
     * same instance, with starArgs and the observed states, survives configuration changes while
     * the activity is recreated.
     */
    val viewModel: RouterSetupViewModel by viewModel()

    /**
     * Assigned only once every lookup in onCreate succeeds; onPause and the listeners set up below
     * reach the views only through it.
     */
    lateinit var binding: MultiLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so layout_ attributes on the root are not applied until
        // setContentView attaches it; the cast when building the binding requires that root to be
        // a ConstraintLayout, or a ClassCastException is thrown.
        val view = layoutInflater.inflate(R.layout.vivo2_input_data, null, false)
        // Looks up every required child view; the id of the first missing one goes into the exception
        var missingId = R.id.btn_consult
        val consultButton = ViewFinder.findChildViewById(view, R.id.btn_consult) as MaterialButton?
        if (consultButton != null) {
            // Each step moves missingId forward before its own lookup, so the throw at the end
            // names the view that stopped the chain; for example, if cb_light is absent, missingId
            // still holds R.id.cb_light when the throw is reached.
            missingId = R.id.cb_light
            val cbLight = ViewFinder.findChildViewById(view, R.id.cb_light) as CheckBox?
            if (cbLight != null) {
                missingId = R.id.edt_id_client
                val edtIdClient = ViewFinder.findChildViewById(view, R.id.edt_id_client) as EditText?
                if (edtIdClient != null) {
                    missingId = R.id.ll_client_id
                    val llClientId = ViewFinder.findChildViewById(view, R.id.ll_client_id) as LinearLayoutCompat?
                    if (llClientId != null) {
                        missingId = R.id.loading
                        val loading = ViewFinder.findChildViewById(view, R.id.loading) as Loading?
                        if (loading != null) {
                            missingId = R.id.rb_designator
                            val rbDesignator = ViewFinder.findChildViewById(view, R.id.rb_designator) as RadioButton?
                            if (rbDesignator != null) {
                                missingId = R.id.rb_tbs
                                val rbTbs = ViewFinder.findChildViewById(view, R.id.rb_tbs) as RadioButton?
                                if (rbTbs != null) {
                                    missingId = R.id.rb_vantive
                                    val rbVantive = ViewFinder.findChildViewById(view, R.id.rb_vantive) as RadioButton?
                                    if (rbVantive != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as HeaderSmall?
                                        if (toolbar != null) {
                                            missingId = R.id.tv_title
                                            val tvTitle = ViewFinder.findChildViewById(view, R.id.tv_title) as AppCompatTextView?
                                            if (tvTitle != null) {
                                                binding = MultiLayoutBinding(
                                                    view as ConstraintLayout, consultButton, cbLight, edtIdClient,
                                                    llClientId, loading, rbDesignator, rbTbs, rbVantive, toolbar, tvTitle
                                                )
                                                this.setContentView(binding.root)
                                                // The AllCaps filter and the watcher are attached
                                                // before the saved identifier is written with
                                                // setText, so that stored text is also upper-cased
                                                // by the filter and reported to the watcher, just
                                                // like typed input.
                                                binding.serialInput.apply {
                                                    filters = arrayOf(InputFilter.AllCaps())
                                                    addTextChangedListener(
                                                        InputTextWatcher(9, this@Vivo2InputDataActivity)
                                                    )
                                                }

                                                // Only overrides starArgs when the caller supplied
                                                // the extra; otherwise the view model keeps its own
                                                // value. The true fallback applies only if the extra
                                                // is present but is not a boolean.
                                                if (intent.hasExtra("star_args")) {
                                                    viewModel.starArgs = intent.getBooleanExtra("star_args", true)
                                                }

                                                // Observe LiveData changes
                                                with(viewModel) {
                                                    // Inside with(viewModel) the plain this is the view
                                                    // model, so the activity is named explicitly as the
                                                    // LifecycleOwner; updates arrive only while the
                                                    // activity is at least started, and the observers
                                                    // are removed when it is destroyed. The second
                                                    // argument of each Vivo2InputCallback, 0 to 4, is
                                                    // what tells the five streams apart.
                                                    loadingState.observe(
                                                        this@Vivo2InputDataActivity,
                                                        ObserverWrapper(1, Vivo2InputCallback(this@Vivo2InputDataActivity, 0))
                                                    )

                                                    modelsState.observe(
                                                        this@Vivo2InputDataActivity,
                                                        ObserverWrapper(1, Vivo2InputCallback(this@Vivo2InputDataActivity, 1))
                                                    )

                                                    interfacesState.observe(
                                                        this@Vivo2InputDataActivity,
                                                        ObserverWrapper(1, Vivo2InputCallback(this@Vivo2InputDataActivity, 2))
                                                    )

                                                    errorState.observe(
                                                        this@Vivo2InputDataActivity,
                                                        ObserverWrapper(1, Vivo2InputCallback(this@Vivo2InputDataActivity, 3))
                                                    )

                                                    vendorsState.observe(
                                                        this@Vivo2InputDataActivity,
                                                        ObserverWrapper(1, Vivo2InputCallback(this@Vivo2InputDataActivity, 4))
                                                    )
                                                }

                                                with(binding) {
                                                    // Inside with(binding) the plain this is the
                                                    // binding, so the activity is passed with a
                                                    // qualified this; this screen passes 22, while the
                                                    // other two activities here pass 23 and 24.
                                                    titleText.setOnBackClickListener(
                                                        ActivityActionLambda(22, this@Vivo2InputDataActivity)
                                                    )
                                                    btnConsult.setOnClickListener(ClickHandler(1, this@Vivo2InputDataActivity))

                                                    configButton.setOnCheckedChangeListener(CheckChangeListener(2))

                                                    // When vivo_2_last_identifier has never been stored,
                                                    // the empty default leaves the field blank; the
                                                    // elvis guard also turns a null result into an empty
                                                    // string.
                                                    val sharedPreferences =
                                                        getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
                                                    serialInput.setText(
                                                        sharedPreferences.getString("vivo_2_last_identifier", "") ?: ""
                                                    )
                                                }
                                                // Returning here skips the throw below, which is
                                                // reached only when some lookup returned null.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its package:type/entry name, so the message
        // names the missing view rather than a raw integer.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        // Any attached view of this window yields the token that hideSoftInputFromWindow needs;
        // btnConsult is used here, and defaultFlag, which is 0, requests no extra hide flags.
        val btnConsult: View = binding.btnConsult
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            btnConsult.windowToken, defaultFlag
        )
    }

    companion object {
        const val defaultFlag = 0
    }
}
