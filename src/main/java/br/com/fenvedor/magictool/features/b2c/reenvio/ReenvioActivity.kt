package br.com.fenvedor.magictool.features.b2c.reenvio

import app.loading.AnimatedAlertDialog
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui2.BaseActivity
import app.ui.binding.LoadingHeaderBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import app.coupon.CouponViewModel
import app.coupon.ReenvioType
import app.dispatch.ResultDispatcher
import androidx.viewbinding.ViewBindings

class ReenvioActivity : BaseActivity() {

    private lateinit var binding: LoadingHeaderBinding
    private val viewModel: CouponViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CouponViewModel::class.java]
    }
    /**
     * A missing "tipo_reenvio_args" extra, or one that is not a ReenvioType, makes this cast throw when
     * mode is first read in onCreate.
     */
    private val mode by lazy { intent.getSerializableExtra("tipo_reenvio_args") as ReenvioType }
    private val resendTarget by lazy {
        // Falls back to an empty string so the loading title never contains "null".
        intent.getStringExtra("target_args") ?: return@lazy ""
    }

    /** The resend target as a lazy, as the result dispatcher reads it for its messages. */
    val loadName: Lazy<String> = lazy { resendTarget }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_reenvio, null, false)
        // missingId always holds the id being looked up, so the exception at the end names the
        // first view that was not found.
        var missingId = R.id.header
        val header = ViewBindings.findChildViewById<android.view.View>(view, R.id.header) as HeaderSmall?
        if (header != null) {
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<android.view.View>(view, R.id.loading) as Loading?
            if (loading != null) {
                val root = view as ConstraintLayout
                binding = LoadingHeaderBinding(root, header, loading, 1)
                setContentView(root)

                //Carregando views
                val mainView = binding.loading
                // With no target extra this reads "Executando reenvio " with nothing after it.
                mainView.title = "Executando reenvio $resendTarget"

                //Configurando views
                when (mode) {
                    ReenvioType.REENVIO_VOIP -> {
                        binding.header.title = getString(R.string.reenvio_voip)
                    }

                    ReenvioType.REENVIO_PACOTES -> {
                        binding.header.title = getString(R.string.reenvio_pacotes)
                    }

                    else -> Unit
                }

                //Setando observables
                viewModel.resultLive.observe(this) { ResultDispatcher(6, this).invoke(it) }

                // A success opens the success dialog; each failed load shows a new error dialog.
                if (savedInstanceState == null) viewModel.load(mode)
                // Returning here skips the throw that is reached only when a required view is
                // missing.
                return
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    private fun showError(message: String) {
        val animatedDialog = AnimatedAlertDialog(this, message, false)
        // Retry reruns load with the same mode, and a repeated failure opens another dialog
        // through the same observer.
        animatedDialog.setPositiveButton("Tentar novamente", null) {
            viewModel.load(mode)
        }
        animatedDialog.setAnimation2(R.raw.error_anim)
        animatedDialog.setNegativeButton("Voltar", null) {
            finish()
        }
        animatedDialog.show()
        animatedDialog.showDialog()
    }

    companion object {
        /** The error dialog, as the result dispatcher (app.dispatch.ResultDispatcher kind 6) opens it. */
        @JvmStatic
        fun showError(activity: ReenvioActivity, message: String) = activity.showError(message)
    }
}

// The titles this screen writes, through the widgets' setters.
private var Loading.title: String
    get() = findViewById<android.widget.TextView>(R.id.tv_title).text.toString()
    set(value) = setTitle(value)

private var HeaderSmall.title: String
    get() = findViewById<android.widget.TextView>(R.id.tv_title).text.toString()
    set(value) = setTitle(value)
