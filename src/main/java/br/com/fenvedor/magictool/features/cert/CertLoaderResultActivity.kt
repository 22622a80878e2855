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
import androidx.core.content.ContextCompat as PermissionCompat
import app.net.AnalyticsTracker
import app.net.MapConsumer
import com.google.android.gms.location.FusedLocationProviderClient as FusedLocationClient
import com.google.android.gms.location.LocationServices as ConfigLoader
import product.ProductType
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * As a MapConsumer it receives maps through accept, and only while registered between onResume and
 * onPause.
 */
class CertLoaderResultActivity : BaseActivity(), MapConsumer {

    private lateinit var binding: ItemViewBinding
    val viewModel: CertStepsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CertStepsViewModel::class.java]
    }

    private var locationHelper: FusedLocationClient? = null
    lateinit var timerText: TextView

    private var loadingView: Loading? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_b2b_certification_loader, null, false)
        var missingId = R.id.btn_apply
        val btnApply = ViewFinder.findChildViewById(view, R.id.btn_apply) as MaterialButton?
        if (btnApply != null) {
            missingId = R.id.loading
            val loading = ViewFinder.findChildViewById(view, R.id.loading) as Loading?
            if (loading != null) {
                // Each missing timer or toolbar view sets its own missingId in the branches below
                // before the throw.
                val timerView = ViewFinder.findChildViewById(view, R.id.timerText) as TextView?
                if (timerView != null) {
                    val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as HeaderSmall?
                    if (toolbar != null) {
                        binding = ItemViewBinding(
                            view as ConstraintLayout, btnApply, loading, timerView, toolbar, 0
                        )
                        setContentView(binding.root)
                        // O callback recebe o tempo decorrido em milissegundos
                        viewModel.setParams { time ->
                            timerText.text = formatTime(time)
                        }
                        timerText = findViewById(R.id.timerText)
                        loadingView = findViewById(R.id.loading)

                        if (PermissionCompat.checkSelfPermission(
                                this, Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED &&
                            PermissionCompat.checkSelfPermission(
                                this, Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            locationHelper?.locationTask()?.observe(this) { }
                        }

                        locationHelper = ConfigLoader.getClient(this)

                        intent.extras?.getString("type_args")?.let { arg ->
                            viewModel.trackingType = TrackingType.getType(arg)
                        }

                        // productType is set only when "product_args" is present.
                        intent.extras?.getString("product_args")?.let { arg ->
                            viewModel.productType = ProductType.fromValue(arg)
                        }

                        binding.toolbar.setOnBackClickListener {
                            onBackPressed()
                        }

                        viewModel.statusState.observe(this) { message ->
                            loadingView?.title = message
                        }
                        // finish removes this screen so Back from the result does not return here.
                        viewModel.resultState.observe(this) { startIntent ->
                            startActivity(startIntent)
                            finish()
                        }
                        viewModel.errorState.observe(this) { message ->
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        }
                        viewModel.deviceState.observe(this) { enabled ->
                            binding.btnApply.isEnabled = enabled
                        }
                        // GONE removes the loading view from layout instead of just hiding it.
                        viewModel.stepsState.observe(this) { visible ->
                            loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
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

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.unregister(this)
    }

    /**
     * Registration is paired with the unregister in onPause, so accept runs only while this screen
     * is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.register(this)
    }

    /* Métodos */

    override fun accept(t: Map<String, String>) {
        // A value that is present but not a String makes these casts throw.
        val cartId = t["id_vantive"] as String?
        val trackId = t["process_id"] as String?

        if (trackId != null) {
            if (cartId != null) {
                ProcessCache.itemCache[cartId] = trackId
            }

            viewModel.triggerCertifyRequest()
        }
    }

    /**
     * Takes milliseconds. For example, 125000 ms gives 125 s, shown as "02:05". Minutes are not
     * capped, so 3600000 ms shows "60:00".
     */
    private fun formatTime(time: Long): String = String.format(
        "%02d:%02d", (time / 1000) / 60, (time / 1000) % 60
    )

}
