/*
 * Shows a password-reset screen where the user types an identifier and a send button starts the
 * reset through AuthViewModel. onCreate inflates the layout and checks that each listed child
 * exists, including some it does not keep. It builds an ItemBinding from the kept views, sets the
 * root as content, and wires the back, text and send handlers before starting a session check. The
 * send button's enabled state follows the field only from the first edit onward.
 */
package br.com.fenvedor.magictool.features.keycloak

import android.app.Activity
import android.content.Intent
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

import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.resetPasswordTask
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.BaseActivity
import app.ui.binding.ItemBinding

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.Loading

import com.google.android.material.button.MaterialButton

class ForgotPassActivity : BaseActivity() {

    lateinit var binding: ItemBinding

    val viewModel: AuthViewModel by viewModel()

    companion object {
        // Lets another activity open this screen without building the Intent itself.
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ForgotPassActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_forgot_pass, null, false)

        // Looks up a required child of the inflated layout and fails with the missing id's name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appCompatImageView7 = requireChild<AppCompatImageView>(R.id.appCompatImageView7)
        val appCompatTextView19 = requireChild<AppCompatTextView>(R.id.appCompatTextView19)
        val btnSend = requireChild<MaterialButton>(R.id.btn_send)
        val edtUser = requireChild<EditText>(R.id.edt_user)
        val icBack = requireChild<AppCompatImageView>(R.id.ic_back)
        // These children are checked but not kept; the layout must still contain them, or this
        // throws.
        requireChild<LinearLayoutCompat>(R.id.ll_name)
        requireChild<LinearLayoutCompat>(R.id.ll_register)
        val logo = requireChild<AppCompatImageView>(R.id.logo)
        requireChild<Loading>(R.id.progress)
        val titleView = requireChild<AppCompatTextView>(R.id.title)
        val tvName = requireChild<AppCompatTextView>(R.id.tv_name)
        val tvTitle = requireChild<AppCompatTextView>(R.id.tv_title)
        val tvVersion = requireChild<AppCompatTextView>(R.id.tv_version)
        requireChild<WebView>(R.id.webview)

        val root = view as RelativeLayout
        // The argument order must match the positional reads below (viewI, viewL, textK); a
        // mismatch makes the cast or handlers hit the wrong view.
        binding = ItemBinding(
            root, appCompatImageView7, appCompatTextView19, btnSend, edtUser, icBack,
            logo, titleView, tvName, tvTitle, tvVersion
        )
        setContentView(root)
        binding.apply {
            val icBack = viewI
            val edtUser = viewL as EditText
            val btnSend = textK
            icBack.setOnClickListener {
                finish()
            }
            // Nothing sets the enabled state before the first keystroke, so until then it comes
            // from the layout.
            edtUser.addTextChangedListener {
                btnSend.isEnabled = edtUser.text.isNotEmpty()
            }
            btnSend.setOnClickListener {
                // Launched in the view model's scope, so the work survives configuration changes
                // and is cancelled when the view model is cleared, not when this click handler
                // returns.
                viewModel.viewModelScope.launch { viewModel.resetPasswordTask(edtUser.text.toString()) }
            }
        }
        viewModel.checkSession()
    }

}
