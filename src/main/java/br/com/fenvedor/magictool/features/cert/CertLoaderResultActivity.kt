/*
 * Runs the certification loader screen: onCreate binds the views, starts the duplicate IP check
 * once setParams calls back, and reads the tracking type and product extras. It then forwards each
 * CertStepsViewModel state to ActivitySolsaDexBinding under its own kind number. While resumed, it
 * is registered as a PushDataListeners consumer, and each push carrying a process id caches it and
 * triggers the certify request. formatTime turns a millisecond count into a minutes:seconds label.
 */
package br.com.fenvedor.magictool.features.cert

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui2.BaseActivity
import app.ui.binding.ItemViewBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import cache.ProcessCache
import app.cert.flow.CertStepsViewModel
import com.google.android.material.button.MaterialButton
import androidx.core.content.ContextCompat
import app.net.PushDataListeners
import app.net.MapConsumer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import product.ProductType
import app.cert.flow.ActivitySolsaDexBinding
import androidx.viewbinding.ViewBindings

class CertLoaderResultActivity : BaseActivity(), MapConsumer {
    /** The view models come from their Koin definitions. */
    override val defaultViewModelProviderFactory get() = app.cart.KoinProviderFactory()


    lateinit var binding: ItemViewBinding
    val viewModel: CertStepsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CertStepsViewModel::class.java]
    }

    private var locationHelper: FusedLocationProviderClient? = null
    lateinit var timerText: TextView

    @JvmField
    var loadingView: Loading? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_b2b_certification_loader, null, false)
        // For timerText and toolbar, missingId is set only after their lookup fails, so the
        // exception still names the first absent view.
        var missingId = R.id.btn_apply
        val btnApply = ViewBindings.findChildViewById(view, R.id.btn_apply) as MaterialButton?
        if (btnApply != null) {
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById(view, R.id.loading) as Loading?
            if (loading != null) {
                val timerView = ViewBindings.findChildViewById(view, R.id.timerText) as TextView?
                if (timerView != null) {
                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as HeaderSmall?
                    if (toolbar != null) {
                        binding = ItemViewBinding(
                            view as ConstraintLayout, btnApply, loading, timerView, toolbar, 0
                        )
                        setContentView(binding.root)
                        // Carrega os parâmetros e inicia o teste de IP duplicado
                        viewModel.setParams {
                            viewModel.checkDuplicateIp()
                        }
                        // These are the same views the binding holds, looked up again by id and
                        // exposed as fields.
                        timerText = findViewById(R.id.timerText)
                        loadingView = findViewById(R.id.loading)

                        if (ContextCompat.checkSelfPermission(
                                this, Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                this, Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            locationHelper?.lastLocation?.addOnSuccessListener(this) { }
                        }

                        locationHelper = LocationServices.getFusedLocationProviderClient(this)

                        // Absent extras leave trackingType and productType at the view model's own
                        // values.
                        intent.extras?.getString("type_args")?.let { arg ->
                            viewModel.trackingType = TrackingType.getType(arg)
                        }

                        intent.extras?.getString("product_args")?.let { arg ->
                            viewModel.productType = ProductType.fromValue(arg)
                        }

                        binding.toolbar.setOnBackClickListener {
                            onBackPressed()
                        }

                        viewModel.statusState.observe(this) { approved ->
                            ActivitySolsaDexBinding(this, 0).invoke(approved)
                        }
                        // The running marker shows the loading view; the verdicts open a dialog or router setup.
                        viewModel.resultState.observe(this) { running ->
                            ActivitySolsaDexBinding(this, 1).invoke(running)
                        }
                        viewModel.errorState.observe(this) { noSteps ->
                            ActivitySolsaDexBinding(this, 2).invoke(noSteps)
                        }
                        viewModel.deviceState.observe(this) { message ->
                            ActivitySolsaDexBinding(this, 3).invoke(message)
                        }
                        // A timeout counts down; without one the waited time counts up.
                        viewModel.stepsState.observe(this) { timeout ->
                            ActivitySolsaDexBinding(this, 4).invoke(timeout)
                        }
                        return
                    }
                    missingId = R.id.toolbar
                } else {
                    missingId = R.id.timerText
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Registration lasts only from onResume to onPause, so pushes that arrive while the screen is
     * paused are not handled here.
     */
    override fun onPause() {
        super.onPause()
        PushDataListeners.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        PushDataListeners.register(this)
    }

    /* Métodos */

    override fun accept(t: Map<String, String>) {
        // A value that is present but not a String throws ClassCastException.
        val cartId = t["id_vantive"]
        // A push needs process_id to act. If id_vantive is also present, ProcessCache maps it to
        // that process id. For example, id_vantive "C1" and process_id "P1" store C1 to P1 and
        // then trigger the request. process_id alone triggers the request without caching.
        val trackId = t["process_id"]

        if (trackId != null) {
            if (cartId != null) {
                ProcessCache.itemCache[cartId] = trackId
            }

            viewModel.triggerCertifyRequest()
        }
    }

    /**
     * Milliseconds are cut down to whole seconds, so 125999 gives "02:05". Minutes are not capped
     * at 59: 3600000 gives "60:00". The default locale formats the digits.
     */
    fun formatTime(time: Long): String = String.format(
        "%02d:%02d", (time / 1000) / 60, (time / 1000) % 60
    )

}
