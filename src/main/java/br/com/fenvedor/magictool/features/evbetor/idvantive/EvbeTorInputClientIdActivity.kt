/*
 * Collects a client id, asks TrackingViewModel to look it up and, once the view model reports a
 * router as available, saves the id and opens the main screen. onCreate binds the layout by hand
 * and fills the field from the intent, which starts a lookup at once, or from saved preferences.
 * It then wires the view model's LiveData to toasts, the loading indicator and the title.
 * loadSavedClientId and saveClientIdAndNavigate are open hooks through which subclasses change the
 * preferences key and the destination, while onCreate and onPause are final so the flow stays the
 * same.
 */
package br.com.fenvedor.magictool.features.evbetor.idvantive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBindings
import app.location.HashUtils
import app.routing.TrackingViewModel
import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import com.google.android.material.button.MaterialButton
import extensions.setupLight
import org.koin.androidx.viewmodel.ext.android.viewModel

open class EvbeTorInputClientIdActivity : AppCompatActivity() {

    companion object {
        /** R8's merged companion instance (a class-initialisation read in app.bookmark.CheckChangeListener). */
        @JvmField
        val companion = app.vivo2.state.AppConfig(0, 0)

        /** This screen, with the client id to fill in (when given) and the star flag. */
        fun createClientIdIntent(context: Context, star: Boolean, clientId: String?): Intent =
            clientIdIntent(context, EvbeTorInputClientIdActivity::class.java, star, clientId)

        /** A client-id screen: "client_id_args" only when an id is given, "star_args" always. */
        @JvmStatic
        fun clientIdIntent(
            context: Context,
            screen: Class<out EvbeTorInputClientIdActivity>,
            star: Boolean,
            clientId: String?
        ): Intent = Intent(context, screen).apply {
            // The id extra is put only when non-null, so onCreate's hasExtra check tells a given
            // id (start a lookup) from none (fill in the saved id).
            if (clientId != null) putExtra("client_id_args", clientId)
            // Always put, so for intents built here the hasExtra check in onCreate passes and the
            // value reaches viewModel.enabled.
            putExtra("star_args", star)
        }
    }

    /**
     * Assigned only after every view is found; onPause and both open hooks read it and rely on
     * onCreate having completed.
     */
    lateinit var binding: MultiStateBinding
    /**
     * Resolved through Koin on first access; subclasses also set routerType on this same instance
     * in their onStart.
     */
    val viewModel: TrackingViewModel by viewModel()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds every view of the layout; the first missing one aborts with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_lp_router, null, false)
        // missingId always holds the view being looked up next, so the exception at the end names
        // the first absent one: with btn_consult and cb_light present but edt_id_client missing,
        // the message names edt_id_client.
        var missingId = R.id.btn_consult
        val btnConsult = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_consult)
        if (btnConsult != null) {
            missingId = R.id.cb_light
            val cbLight = ViewBindings.findChildViewById<CheckBox>(view, R.id.cb_light)
            if (cbLight != null) {
                missingId = R.id.edt_id_client
                val edtIdClient = ViewBindings.findChildViewById<EditText>(view, R.id.edt_id_client)
                if (edtIdClient != null) {
                    missingId = R.id.ll_client_id
                    val llClientId = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_client_id)
                    if (llClientId != null) {
                        missingId = R.id.loading
                        val loading = ViewBindings.findChildViewById<Loading>(view, R.id.loading)
                        if (loading != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<HeaderSmall>(view, R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
                                if (tvTitle != null) {
                                    binding = MultiStateBinding(
                                        view as ConstraintLayout,
                                        btnConsult,
                                        cbLight,
                                        edtIdClient,
                                        llClientId,
                                        loading,
                                        toolbar,
                                        tvTitle
                                    )
                                    setContentView(binding.constraintRoot)

                                    // Registered before any prefill below, so setText from the
                                    // intent or from preferences also updates the button: a
                                    // non-empty id enables it and an empty one disables it.
                                    binding.edtIdClient.addTextChangedListener {
                                        binding.btnConsult.isEnabled = !it?.toString().isNullOrEmpty()
                                    }

                                    // The lookup uses the text read back from the field, so it
                                    // sends the same value the user sees, without any button
                                    // press.
                                    intent.takeIf { it.hasExtra("client_id_args") }
                                        ?.let {
                                            binding.edtIdClient.setText(it.getStringExtra("client_id_args"))
                                            viewModel.loadClientInfo(binding.edtIdClient.text.toString())
                                        }

                                    // Copied only when the extra is present; otherwise
                                    // viewModel.enabled keeps whatever value the view model
                                    // already has.
                                    intent.takeIf { it.hasExtra("star_args") }
                                        ?.let { viewModel.enabled = it.getBooleanExtra("star_args", true) }

                                    binding.cbLight.setupLight()
                                    binding.cbLight.setOnCheckedChangeListener { _, _ -> }

                                    // A null or false state hides the indicator; only true shows
                                    // it.
                                    viewModel.loadingState.observe(this, { state ->
                                        binding.loading.isVisible = state == true
                                    })

                                    // errorMessage, swtError and erbError are each shown the same
                                    // way, as a long toast with the emitted text.
                                    viewModel.errorMessage.observe(this, {
                                        Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                                    })

                                    viewModel.swtError.observe(this, {
                                        Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                                    })

                                    viewModel.erbError.observe(this, {
                                        Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                                    })

                                    // Status messages replace the title text rather than being
                                    // toasted.
                                    viewModel.statusMessage.observe(this, {
                                        binding.tvTitle.text = it
                                    })

                                    // False values are ignored. On true the id is saved and the
                                    // destination opened, and finish is passed as the callback, so
                                    // this screen is closed after the next one starts. Subclasses'
                                    // overrides decide the key and destination.
                                    viewModel.routerAvailable.observe(this, { isAvailable ->
                                        if (!isAvailable) return@observe

                                        saveClientIdAndNavigate { finish() }
                                    })

                                    binding.toolbar.setOnBackClickListener { finish() }

                                    // A manual lookup with whatever the field holds. The button is
                                    // only enabled while that text is non-empty.
                                    binding.btnConsult.setOnClickListener {
                                        viewModel.loadClientInfo(binding.edtIdClient.text.toString())
                                    }

                                    // The saved id is filled in only when no client_id_args was
                                    // passed.
                                    if (!intent.hasExtra("client_id_args")) loadSavedClientId()
                                    // Leaves onCreate before the throw below, which runs only when
                                    // some view was not found.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reads the same key saveClientIdAndNavigate writes; when nothing was saved the field is set
     * to empty.
     */
    open fun loadSavedClientId() {
        val savedId = getSharedPreferences("shared_preferences", MODE_PRIVATE)
            .getString("lp_router_last_id_vantive", "") ?: ""
        binding.edtIdClient.setText(savedId)
    }

    /**
     * The callback runs after startActivity; onCreate passes finish, so the new screen is started
     * before this one closes.
     */
    open fun saveClientIdAndNavigate(function: () -> Unit) {
        val sharedPreferences = getSharedPreferences("shared_preferences", MODE_PRIVATE)
        val clientId = binding.edtIdClient.text.toString()

        // Stores the id under the key loadSavedClientId reads, so the next visit without an id
        // extra shows it.
        HashUtils.saveString(sharedPreferences, "lp_router_last_id_vantive", clientId)

        startActivity(EvbeTorMainActivity.createIntent(this))
        function()
    }

    final override fun onPause() {
        super.onPause()
        // Any view attached to the window gives a usable token; the button is used to hide the
        // soft keyboard when the screen pauses.
        val view: View = binding.btnConsult
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
