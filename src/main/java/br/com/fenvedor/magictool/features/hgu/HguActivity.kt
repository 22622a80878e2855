/*
 * Builds the HGU screen: inflates its layout, requires six views before binding them in an
 * OrderBinding, attaches the shared adapter to the services list, and wires the back and
 * pre-validation buttons plus two observers on the home view model. Both result launchers and the
 * adapter are created while the activity is being constructed, before onCreate runs. openActivity
 * starts a screen named by a class name from a service model, and the companion builds intents to
 * this screen and shows an error dialog with a positive action.
 */
package br.com.fenvedor.magictool.features.hgu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.HguInfo
import alarm.ui.ClickDispatcher
import com.google.android.material.button.MaterialButton
import app.ui.binding.OrderBinding
import app.loading.AlertDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.gallery.ConfigResultCallback
import app.gallery.HguActionTask
import app.gallery.HguObserver
import app.gallery.HomeViewModel
import app.gallery.MultiTypeAdapter
import app.gallery.ServiceModel2
import androidx.activity.result.ActivityResultLauncher as ActivityResultLauncherHolder
import androidx.activity.result.contract.ActivityResultContracts
import app.vivo2.state.AppConfig as ActivityCompanion
import app.cart.DelegatingFunction1
import app.equality.AppUtils

class HguActivity : BaseActivity() {
    lateinit var binding: OrderBinding

    @JvmField
    val viewModelLazy: Lazy<Any> = viewModel<HomeViewModel>()

    @JvmField
    val adapter = MultiTypeAdapter(0, DelegatingFunction1(1, this))

    /**
     * Registered during construction, as registerForActivityResult must be called before the
     * activity reaches STARTED; registering later, such as from a click handler, throws.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncherHolder<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ConfigResultCallback(this, 0),
        )

    /**
     * The initializer runs once, on the first read of requestLauncher, and its result is cached;
     * lazy is synchronized by default.
     */
    @JvmField
    val requestLauncher: Lazy<Any> = lazy(HguActionTask(this, 5))

    init {
        // The returned launcher is not kept
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ConfigResultCallback(this, 1))
    }

    val viewModel: HomeViewModel
        get() = viewModelLazy.value as HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_hgu, null, false)
        // ID of the view currently looked up, reported when it is missing
        var missingId = R.id.bt_pre_validation
        // Six nested lookups; the first one that returns null skips to the throw at the end, which
        // names missingId, for example R.id.header when the button and container exist but the
        // header does not.
        val preValidationButton = AppUtils.findChildViewById(root, R.id.bt_pre_validation) as MaterialButton?
        if (preValidationButton != null) {
            missingId = R.id.container_functionalities
            val container = AppUtils.findChildViewById(root, R.id.container_functionalities) as LinearLayout?
            if (container != null) {
                missingId = R.id.header
                val header = AppUtils.findChildViewById(root, R.id.header) as HeaderSmall?
                if (header != null) {
                    missingId = R.id.hguInfo
                    val hguInfo = AppUtils.findChildViewById(root, R.id.hguInfo) as HguInfo?
                    if (hguInfo != null) {
                        missingId = R.id.ll_funcionalidades
                        val functionalities =
                            AppUtils.findChildViewById(root, R.id.ll_funcionalidades) as LinearLayout?
                        if (functionalities != null) {
                            missingId = R.id.rv_certifications
                            val certifications =
                                AppUtils.findChildViewById(root, R.id.rv_certifications) as RecyclerView?
                            if (certifications != null) {
                                // The root must be a ConstraintLayout, or this cast throws before
                                // any view is shown.
                                binding = OrderBinding(
                                    root as ConstraintLayout,
                                    preValidationButton,
                                    container,
                                    header,
                                    hguInfo,
                                    functionalities,
                                    certifications,
                                    1,
                                )
                                // setContentView must come first, because the findViewById that
                                // follows searches the content view; rv_services is not part of
                                // the binding.
                                setContentView(binding.asConstraintLayout())
                                // The IP Light services (HguObserver 0) are listed under the HGU's details.
                                findViewById<RecyclerView>(R.id.rv_services).apply { layoutManager = LinearLayoutManager(context); adapter = this@HguActivity.adapter }

                                (binding.thirdView as HeaderSmall).setOnBackClickListener { finish() }

                                (binding.firstView as MaterialButton).setOnClickListener(ClickDispatcher(8, this))

                                // Both observers are tied to this activity's lifecycle, so they
                                // receive updates only while it is started and are removed when it
                                // is destroyed.
                                viewModel.orderDetails.observe(this, Observer(HguObserver(this, 3)))
                                viewModel.statusFlag.observe(this, Observer(HguObserver(this, 4)))
                                return
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The service's screen is read as a fully qualified activity class name; a null or blank name
     * does nothing, and any failure to load the class or to start it shows the name in a toast
     * instead.
     */
    fun openActivity(serviceModel: ServiceModel2) {
        if (!serviceModel.screen.isNullOrBlank()) {
            val activityName = serviceModel.screen

            try {
                val targetActivity = Class.forName(activityName)
                val intent = Intent(this, targetActivity)
                // Throws ActivityNotFoundException if the class is not a declared activity, which
                // the catch below turns into the toast.
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(this, activityName, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object Launcher {
        @JvmField
        val ACTIVITY_COMPANION = ActivityCompanion(15, 0)

        /** The launcher companion, under the name the Java callers read. */
        @JvmField
        val Companion = ACTIVITY_COMPANION

        /** Opens the HGU screen; coming back to it (backToHgu) closes the screens opened above it. */
        @JvmStatic
        fun createIntent(context: Context, backToHgu: Boolean): Intent {
            // Without backToHgu the plain intent starts another instance on top; with it,
            // CLEAR_TOP finishes the activities above an existing HguActivity and SINGLE_TOP
            // delivers the intent to that instance through onNewIntent instead of recreating it.
            val intent = Intent(context, HguActivity::class.java)
            if (backToHgu) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }

        @JvmStatic
        fun getIntent(context: Context, backToHgu: Boolean): Intent = createIntent(context, backToHgu)

        @JvmStatic
        fun showErrorDialog(activity: HguActivity) {
            val dialog = AlertDialogHelper(
                activity,
                activity.getString(R.string.vivo2_error_message),
                false,
                null,
                24,
            )
            val label = activity.getString(R.string.reconfig)
            // The positive button hands control to HguActionTask for this activity; the dialog is
            // then built and shown at once.
            dialog.setPositiveButton(label, HguActionTask(activity, 8))
            dialog.build().show()
        }
    }
}
