/*
 * Shows a password-change screen. It inflates a layout, confirms that each required view exists,
 * and exposes them through HguInfoBinding's generic accessors. Watchers on four text fields report
 * back to this activity, and updateSubmitButton enables the submit button only when all fields are
 * filled and the new password passes the length, format and match checks. Two AuthViewModel
 * streams are observed through PasswordStateCallback, checkSession starts once everything is
 * wired, and logout is requested when the activity finishes.
 */
package br.com.fenvedor.magictool.features.keycloak

import android.os.Bundle
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.auth2.AuthViewModel
import auth.FieldTextWatcher
import app.auth2.ItemTextWatcher
import auth.PasswordStateCallback
import app.ui2.BaseActivity
import app.ui.binding.HguInfoBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.Loading
import alarm.ui.ClickDispatcher
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.cart.ActionClickListener
import app.ads.ObserverWrapper
import app.text.TextUtils2
import androidx.viewbinding.ViewBindings

class NewPassActivity : BaseActivity() {

    companion object {
        /**
         * Requires valueTwo, valueThree, valueFive and the field behind webView to be non-empty,
         * with the webView text 7 to 63 characters long, accepted by TextUtils2.isValidPassword
         * and equal to valueThree; for example, a valid 7-character password passes, but 6 or 64
         * characters disable the button.
         */
        fun updateSubmitButton(activity: NewPassActivity) {
            val v1 = activity.binding.valueOne
            val v2 = activity.binding.valueTwo as EditText
            val v3 = activity.binding.valueThree as EditText
            val v4 = activity.binding.webView as EditText
            val v5 = activity.binding.valueFive as EditText

            (v1 as MaterialButton).isEnabled =  v2.text.isNotEmpty()
                    && v3.text.isNotEmpty()
                    && v5.text.isNotEmpty()
                    && v4.text.isNotEmpty()
                    && v4.text.toString().length >= 7
                    && v4.text.toString().length < 64
                    && TextUtils2.isValidPassword(v4.text.toString())
                    && v3.text.toString() == v4.text.toString()

        }
        /**
         * JvmField exposes this as a public static field instead of a companion getter.
         */
        @JvmField
        val DEFAULT_STATE = 0
    }

    /**
     * Assigned in onCreate; updateSubmitButton throws if it runs before then.
     */
    lateinit var binding: HguInfoBinding

    public val viewModel: AuthViewModel by viewModel()

    override fun onCreate(s: Bundle?) {
        super.onCreate(s)

        val inflater = this.layoutInflater

        // Inflated without a parent; setContentView attaches it below.
        val view = inflater.inflate(R.layout.activity_change_pass, null, false)

        // Every required view must exist; the first missing one is reported by its resource name.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

        // This lookup, like the ll_psw one, only enforces presence, and its result is discarded.
        ViewBindings.findChildViewById(view, R.id.appCompatImageView7) as AppCompatImageView?
            ?: missingView(R.id.appCompatImageView7)
        val appCompatTextView19 = ViewBindings.findChildViewById(view, R.id.appCompatTextView19) as AppCompatTextView?
            ?: missingView(R.id.appCompatTextView19)
        val btnSend = ViewBindings.findChildViewById(view, R.id.btn_send) as MaterialButton?
            ?: missingView(R.id.btn_send)
        val edtConfirmEmail = ViewBindings.findChildViewById(view, R.id.edt_confirm_email) as EditText?
            ?: missingView(R.id.edt_confirm_email)
        val edtConfirmEmailLabel = ViewBindings.findChildViewById(view, R.id.edt_confirm_email_label) as AppCompatTextView?
            ?: missingView(R.id.edt_confirm_email_label)
        val edtConfirmNewPsw = ViewBindings.findChildViewById(view, R.id.edt_confirm_new_psw) as EditText?
            ?: missingView(R.id.edt_confirm_new_psw)
        val edtEmail = ViewBindings.findChildViewById(view, R.id.edt_email) as EditText?
            ?: missingView(R.id.edt_email)
        val edtNewPsw = ViewBindings.findChildViewById(view, R.id.edt_new_psw) as EditText?
            ?: missingView(R.id.edt_new_psw)
        val icBack = ViewBindings.findChildViewById(view, R.id.ic_back) as AppCompatImageView?
            ?: missingView(R.id.ic_back)
        ViewBindings.findChildViewById(view, R.id.ll_psw) as LinearLayoutCompat?
            ?: missingView(R.id.ll_psw)
        val logo = ViewBindings.findChildViewById(view, R.id.logo) as AppCompatImageView?
            ?: missingView(R.id.logo)
        val progress = ViewBindings.findChildViewById(view, R.id.progress) as Loading?
            ?: missingView(R.id.progress)
        val pswError = ViewBindings.findChildViewById(view, R.id.psw_error) as AppCompatTextView?
            ?: missingView(R.id.psw_error)
        val titleView = ViewBindings.findChildViewById(view, R.id.title) as AppCompatTextView?
            ?: missingView(R.id.title)
        val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as AppCompatTextView?
            ?: missingView(R.id.tv_title)
        val tvVersion = ViewBindings.findChildViewById(view, R.id.tv_version) as AppCompatTextView?
            ?: missingView(R.id.tv_version)

        // The cast throws ClassCastException if the layout root is not a RelativeLayout.
        val root = view as RelativeLayout
        // Positional arguments fix the accessor mapping; the webView accessor must receive an
        // EditText here, because the code below casts it to one.
        binding = HguInfoBinding(
            root, appCompatTextView19, btnSend, edtConfirmEmail, edtConfirmEmailLabel,
            edtConfirmNewPsw, edtEmail, edtNewPsw, icBack, logo,
            progress, pswError, titleView, tvTitle, tvVersion
        )

        setContentView(root)

        (binding.valueSix as AppCompatImageView).setOnClickListener(
            ClickDispatcher(13, this)
        )

        (binding.webView as EditText).addTextChangedListener(ItemTextWatcher(this, 0, binding))
        (binding.valueFive as EditText).addTextChangedListener(FieldTextWatcher(this, 0))
        (binding.valueTwo as EditText).addTextChangedListener(FieldTextWatcher(this, 1))
        (binding.valueThree as EditText).addTextChangedListener(FieldTextWatcher(this, 2))

        (binding.valueOne as MaterialButton).setOnClickListener(
            ActionClickListener(binding, 25, this)
        )


        // Both observers use this activity as lifecycle owner, so PasswordStateCallback selectors
        // 0 and 1 receive values only while the screen is active.
        viewModel.passwordChanged.observe(
            this@NewPassActivity,
            ObserverWrapper(29, PasswordStateCallback(this, 0))
        )
        viewModel.errorMessage.observe(
            this@NewPassActivity,
            ObserverWrapper(29, PasswordStateCallback(this, 1))
        )

        // Runs last, after every listener and observer is attached.
        viewModel.checkSession()
    }

    /**
     * isFinishing is true only when the activity is really leaving, not when it is paused for
     * rotation or backgrounding, so logout is not triggered by a simple pause.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) viewModel.logout()
    }
}
