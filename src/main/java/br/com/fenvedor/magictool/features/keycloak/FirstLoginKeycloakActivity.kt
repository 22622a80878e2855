/*
 * Shows a first-login screen where the user enters an identifier and signs in through
 * AuthViewModel. onCreate inflates the layout, checks that each required child exists and wraps
 * them in ScreenBinding. It then starts a session check, pre-fills the field with the view model's
 * device id, and wires the field and the button. The login button is enabled only while the field
 * holds text; updateButtonState keeps this in step on every edit and runs once after wiring.
 * Results arrive through observed LiveData: an error shows a Snackbar and hides the progress
 * widget, and each loading change shows or hides that widget.
 */
package br.com.fenvedor.magictool.features.keycloak

import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBindings

import app.auth2.AuthViewModel
import app.ui2.BaseActivity
import app.ui.binding.ScreenBinding

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.Loading

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import androidx.core.view.isVisible

class FirstLoginKeycloakActivity : BaseActivity() {

    lateinit var binding: ScreenBinding
    val viewModel: AuthViewModel by viewModel()

    companion object {
        const val MODE_DEFAULT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no parent, inflate returns the layout's own root view, which is later cast and set
        // as the content view.
        val view = layoutInflater.inflate(R.layout.activity_first_login, null, false)

        // Looks up a required child of the inflated layout and fails with the missing id's name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every lookup runs before the binding is built, so a layout that lacks any of these ids
        // throws here, naming the id, instead of failing later.
        val appCompatImageView7 = requireChild<AppCompatImageView>(R.id.appCompatImageView7)
        val appCompatTextView19 = requireChild<AppCompatTextView>(R.id.appCompatTextView19)
        val btnLogin = requireChild<MaterialButton>(R.id.btn_login)
        val edtUser = requireChild<EditText>(R.id.edt_user)
        val icBack = requireChild<AppCompatImageView>(R.id.ic_back)
        val llName = requireChild<LinearLayoutCompat>(R.id.ll_name)
        val logo = requireChild<AppCompatImageView>(R.id.logo)
        val progress = requireChild<Loading>(R.id.progress)
        val titleView = requireChild<AppCompatTextView>(R.id.title)
        val tvName = requireChild<AppCompatTextView>(R.id.tv_name)
        val tvTitle = requireChild<AppCompatTextView>(R.id.tv_title)
        val tvVersion = requireChild<AppCompatTextView>(R.id.tv_version)
        val webview = requireChild<WebView>(R.id.webview)

        // The cast requires the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException.
        val root = view as RelativeLayout
        // The argument order must match the positional getters at the end of the file; swapping
        // arguments would make edtUser, loginButton or progress cast the wrong view.
        binding = ScreenBinding(
            root, appCompatImageView7, appCompatTextView19, btnLogin, edtUser, icBack,
            llName, logo, progress, titleView, tvName, tvTitle, tvVersion, webview
        )
        setContentView(root)
        viewModel.checkSession()
        // The text is set before the listener is added, so this does not call updateButtonState;
        // the call after wiring applies the pre-filled value.
        binding.edtUser.setText(viewModel.deviceId)
        binding.edtUser.addTextChangedListener {
            updateButtonState()
        }

        binding.loginButton.setOnClickListener {
            binding.apply {
                val hostId = edtUser.text.toString()
                // An empty field sends nothing, though the button is normally disabled in that
                // state anyway.
                if (hostId.isNotEmpty()) {
                    viewModel.login(hostId, "")
                }
            }

        }
        updateButtonState()
        // Observers bound to this activity receive updates only while it is at least started, and
        // they are removed when it is destroyed.
        viewModel.loginError.observe(this) {
            it.getContentIfNotHandled()?.let { error ->
                binding.apply {
                    showError(error, root)
                    // Hiding progress here means a failed attempt leaves no spinner even if no
                    // loading update follows.
                    progress.setProgress(visible = false)
                }
            }
        }

        viewModel.logoutResult.observe(this) {
            it.getContentIfNotHandled()?.let {
            }
        }
        viewModel.attributesResult.observe(this) {
            it.getContentIfNotHandled()?.let {
                it.data?.let { data ->

                }
            }
        }

        viewModel.loading.observe(this) {
            it.getContentIfNotHandled()?.let {
                binding.progress.setProgress(visible = it)
            }
        }
    }

    /**
     * Enabled only for non-empty text; for example, an empty device id leaves the button disabled
     * until the user types.
     */
    fun updateButtonState() {
        binding.apply {
            loginButton.isEnabled = edtUser.text.isNotEmpty()
        }
    }
}

// The first-login layout's views under the names this screen uses; ScreenBinding holds them by
// position (edt_user, btn_login, progress).
private val ScreenBinding.edtUser get() = viewL as EditText
private val ScreenBinding.loginButton get() = viewB as MaterialButton
private val ScreenBinding.progress get() = viewN as Loading

/** The view models' LiveData carry plain values, each delivered once per change. */
private fun <T> T.getContentIfNotHandled(): T? = this

private fun Loading.setProgress(visible: Boolean) {
    // isVisible from core-ktx sets GONE when false, so a hidden widget takes no layout space.
    isVisible = visible
}

/** A failed sign-in's message, under the form. */
private fun FirstLoginKeycloakActivity.showError(message: String, root: View) {
    Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
}
