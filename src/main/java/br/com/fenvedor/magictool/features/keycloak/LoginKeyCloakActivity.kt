/*
 * Shows a sign-in screen. It inflates a layout, confirms that each required child view exists, and
 * wraps them in an HguInfoBinding that the rest of the code reads through generic valueN
 * accessors. An embedded WebView loads an OAuth authorization-code request and hands navigation to
 * an AuthRedirectWebViewClient that holds this activity. Text watchers, click listeners and four
 * AuthViewModel LiveData observers are all constructed with this activity and small integer
 * selectors. Every onResume checks the active network and shows a connectivity alert when no
 * cellular, Wi-Fi or Ethernet transport is present.
 */
package br.com.fenvedor.magictool.features.keycloak

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.auth2.AuthViewModel
import app.auth2.AuthRedirectWebViewClient
import app.auth2.ActivityActionLambda
import app.auth2.ConsoleLogChromeClient
import app.auth2.LoginButtonClickListener
import app.auth2.LoginInputWatcher
import app.auth2.LoginStateCallback
import app.ui2.BaseActivity
import app.ui.binding.HguInfoBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.Loading
import com.google.android.material.button.MaterialButton
import app.loading.AlertDialogHelper
import app.cart.ActionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads.ObserverWrapper
import androidx.viewbinding.ViewBindings
import android.webkit.WebChromeClient

class LoginKeyCloakActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun updateLoginButton(activity: LoginKeyCloakActivity) {
            val v1 = activity.binding.valueOne
            val v2 = activity.binding.valueTwo as TextView
            val v3 = activity.binding.valueThree as TextView

            (v1 as MaterialButton).isEnabled = v2.text.isNotEmpty() && v3.text.isNotEmpty()

        }

        /**
         * JvmField turns this into a public static field for Java callers instead of a getter on
         * the companion object.
         */
        @JvmField
        val DEFAULT_STATE = 0
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HguInfoBinding

    /**
     * Resolved lazily through Koin's viewModel delegate, so this activity gets one AuthViewModel
     * that survives configuration changes.
     */
    public val viewModel: AuthViewModel by viewModel()

    /**
     * Built once per instance; response_type=code asks the authorization server to send a code
     * back to the custom-scheme redirect URI rather than returning tokens directly.
     */
    private val oauthUrl: Uri = Uri.parse("https://auth.example/realms/main/auth")
        .buildUpon()
        .appendQueryParameter("client_id", "mobile")
        .appendQueryParameter("redirect_uri", "magictool://oauthresponse")
        .appendQueryParameter("response_type", "code")
        .build()


    override fun onCreate(s: Bundle?) {
        super.onCreate(s)

        val inflater = this.layoutInflater

        // Inflated with no parent and not attached; setContentView attaches it further down.
        val view = inflater.inflate(R.layout.activity_login_keycloak, null, false)

        // Every required view must exist; the first missing one is reported by its resource name.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

        // This lookup only enforces presence and discards the result, as the ll_name lookup does.
        ViewBindings.findChildViewById<View>(view, R.id.appCompatImageView7) as AppCompatImageView?
            ?: missingView(R.id.appCompatImageView7)
        val appCompatTextView19 = ViewBindings.findChildViewById<View>(view, R.id.appCompatTextView19) as AppCompatTextView?
            ?: missingView(R.id.appCompatTextView19)
        val btnLogin = ViewBindings.findChildViewById<View>(view, R.id.btn_login) as MaterialButton?
            ?: missingView(R.id.btn_login)
        val edtPsw = ViewBindings.findChildViewById<View>(view, R.id.edt_psw) as EditText?
            ?: missingView(R.id.edt_psw)
        val edtUser = ViewBindings.findChildViewById<View>(view, R.id.edt_user) as EditText?
            ?: missingView(R.id.edt_user)
        ViewBindings.findChildViewById<View>(view, R.id.ll_name) as LinearLayoutCompat?
            ?: missingView(R.id.ll_name)
        val llPsw = ViewBindings.findChildViewById<View>(view, R.id.ll_psw) as LinearLayoutCompat?
            ?: missingView(R.id.ll_psw)
        val llRegister = ViewBindings.findChildViewById<View>(view, R.id.ll_register) as LinearLayoutCompat?
            ?: missingView(R.id.ll_register)
        val logo = ViewBindings.findChildViewById<View>(view, R.id.logo) as AppCompatImageView?
            ?: missingView(R.id.logo)
        val progress = ViewBindings.findChildViewById<View>(view, R.id.progress) as Loading?
            ?: missingView(R.id.progress)
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.title) as AppCompatTextView?
            ?: missingView(R.id.title)
        val tvForgot = ViewBindings.findChildViewById<View>(view, R.id.tv_forgot) as AppCompatTextView?
            ?: missingView(R.id.tv_forgot)
        val tvName = ViewBindings.findChildViewById<View>(view, R.id.tv_name) as AppCompatTextView?
            ?: missingView(R.id.tv_name)
        val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as AppCompatTextView?
            ?: missingView(R.id.tv_title)
        val tvVersion = ViewBindings.findChildViewById<View>(view, R.id.tv_version) as AppCompatTextView?
            ?: missingView(R.id.tv_version)
        val webview = ViewBindings.findChildViewById<View>(view, R.id.webview) as WebView?
            ?: missingView(R.id.webview)

        // The cast assumes the layout root is a RelativeLayout; any other root type throws
        // ClassCastException here.
        val root = view as RelativeLayout
        // Arguments are positional, so their order decides which view each valueN accessor
        // returns, and the casts below depend on that mapping.
        binding = HguInfoBinding(
            root, appCompatTextView19, btnLogin, edtPsw, edtUser,
            llPsw, llRegister, logo, progress, titleView,
            tvForgot, tvName, tvTitle, tvVersion, webview
        )

        setContentView(root)

        (binding.webView as WebView).apply {
            // The login page needs JavaScript and DOM storage to run its scripts and keep state
            // between loads; a failure while enabling DOM storage is swallowed so the page still
            // loads.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            try {
                settings.setDomStorageEnabled(true)
            } catch (_: Exception) {
            }
            settings.builtInZoomControls = false

            webChromeClient = ConsoleLogChromeClient(0)

            webChromeClient =
                object : WebChromeClient() {
                    // Hides the loading view only when a page reports 100; any lower value leaves
                    // it showing.
                    override fun onProgressChanged(view: WebView, progress: Int) {
                        super.onProgressChanged(view, progress)
                        if (progress == 100) app.view.ViewUtils.hide(binding.loadingView)
                    }
                }
            // The client is given this activity so its navigation callbacks can act on it.
            webViewClient = AuthRedirectWebViewClient(
                this@LoginKeyCloakActivity, 0
            )

            settings.cacheMode = WebSettings.LOAD_DEFAULT

            settings.layoutAlgorithm =
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN

            loadUrl(oauthUrl.toString())

            Log.e("url=>", oauthUrl.toString()) 
        }

        (binding.valueThree as TextView).text = viewModel.deviceId


        (binding.valueTwo as TextView).addTextChangedListener(
            LoginInputWatcher(this, 0)
        )
        (binding.valueThree as TextView).addTextChangedListener(
            LoginInputWatcher(this, 1)
        )

        (binding.valueOne as MaterialButton).setOnClickListener(
            ActionClickListener(this, 24, binding)
        )


        (binding.valueSeven as AppCompatTextView).setOnClickListener(
            LoginButtonClickListener(this, 0)
        )

        (binding.valueFive as LinearLayoutCompat).setOnClickListener(
            LoginButtonClickListener(this, 1)
        )

        // Each observer uses this activity as its lifecycle owner, so callbacks arrive only while
        // the activity is active and stop when it is destroyed; selectors 0 to 3 pair
        // LoginStateCallback with loginError, loginResult, logoutResult and loading in turn.
        viewModel.loginError.observe(
            this@LoginKeyCloakActivity,
            ObserverWrapper(28, LoginStateCallback(this, 0))
        )
        viewModel.loginResult.observe(
            this@LoginKeyCloakActivity,
            ObserverWrapper(28, LoginStateCallback(this, 1))
        )
        viewModel.logoutResult.observe(
            this@LoginKeyCloakActivity,
            ObserverWrapper(28, LoginStateCallback(this, 2))
        )
        viewModel.loading.observe(
            this@LoginKeyCloakActivity,
            ObserverWrapper(28, LoginStateCallback(this, 3))
        )
    }


    /**
     * The check runs on every resume, not only at creation, so returning to the screen after
     * losing the network shows the alert again.
     */
    override fun onResume() {
        super.onResume()
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)

        // Counts a missing network, or one with none of the three listed transports, as offline;
        // for example, a network reporting only Bluetooth transport triggers the alert.
        if (capabilities == null || (
                !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
        ) {
            // The message asks the user to check their Internet connection and restart the app.
            val alert =
                AlertDialogHelper(
                    this,
                    "Verifique sua conex\u00e3o com a Internet!\n" +
                            "Favor reiniciar o aplicativo.",
                    true,
                    null,
                    24
                )

            // The OK button action is built with this activity so it can act on the screen when
            // the dialog is dismissed.
            alert.setPositiveButtonRes(R.string.ok, ActivityActionLambda(0, this))
            val dialog = alert.build()
            dialog.show()
        }
    }
}
