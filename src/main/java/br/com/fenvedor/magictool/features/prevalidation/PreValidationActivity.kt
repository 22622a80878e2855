/*
 * Runs the pre-validation screen for the HGU. onCreate builds the view binding by hand from five
 * child views. It fills a vertical list from a CheckServicesAdapter and a horizontal list with two
 * fixed certification entries, and routes the services and checks results through ResultLambda.
 * When both location permissions are granted, GPS fixes are forwarded to the view model as text
 * coordinates. Loading starts with fetchHguInfo, and onDestroy unregisters the location listener.
 */
package br.com.fenvedor.magictool.features.prevalidation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.fetch.fetchHguInfo
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.certification.CertificationActivity
import br.com.fenvedor.magictool.features.startheatmap.StartHeatmapActivity
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.HguInfo
import app.ui.binding.DialogBinding
import app.fetch.CertificationModel2
import app.fetch.CheckServicesAdapter
import app.fetch.PreValidationViewModel
import app.fetch.ResultLambda
import app.cart.DelegatingFunction1
import app.gallery.MultiTypeAdapter
import kotlinx.coroutines.launch
import app.recycler.DividerItemDecoration as DividerDecoration

class PreValidationActivity : BaseActivity() {

    companion object {
        /** Opens the pre-checks screen (the HGU screen's pre-validation button). */
        fun createIntent(context: Context): android.content.Intent =
            android.content.Intent(context, PreValidationActivity::class.java)
    }

    /**
     * Resolved through Koin on first access, which happens in onCreate before any location fix can
     * reach the listener.
     */
    private val viewModel: PreValidationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PreValidationViewModel>()
    }
    lateinit var binding: DialogBinding

    /**
     * The minimum time is a hint to the provider, while the 1 m minimum distance filters updates;
     * both are converted to Long and Float when passed to requestLocationUpdates.
     */
    private val REFRESH_INTERVAL_MS = 1000
    private val MIN_DISTANCE_M = 1

    /**
     * Longitude is passed first, then latitude, each as a string via toString, so a latitude of
     * -23.5 arrives as "-23.5".
     */
    private val locationListener = LocationListener { location ->
        viewModel.sendLocationInfoHgu(location.longitude.toString(), location.latitude.toString())
    }

    /**
     * Lazy, so the adapter is first built when onCreate assigns it to the vertical list. Its click
     * handling goes through a DelegatingFunction1 bound to this activity.
     */
    val adapter: CheckServicesAdapter by lazy { CheckServicesAdapter(DelegatingFunction1(5, this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root reaches the window only through setContentView
        // and must be a LinearLayoutCompat for the cast below.
        val view = layoutInflater.inflate(R.layout.activity_pre_validation, null, false)
        val header = ViewBindings.findChildViewById<HeaderSmall>(view, R.id.header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header))
        val hguInfo = ViewBindings.findChildViewById<HguInfo>(view, R.id.hguInfo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.hguInfo))
        val hrRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_certifications)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_certifications))
        val hrRecyclerViewPreValidation = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_pre_validations)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_pre_validations))
        val hrScroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.scroll))
        // The casts below assume footerView holds the header widget and that headerView and
        // primaryButton hold the two RecyclerViews, so the argument order must match those fields.
        binding = DialogBinding(
            view as LinearLayoutCompat,
            header,
            hguInfo, hrRecyclerView, hrRecyclerViewPreValidation, hrScroll
        )
        setContentView(binding.asLinearLayoutCompat())
        (binding.footerView as HeaderSmall).setOnBackClickListener {
            onBackPressed()
        }
        (binding.headerView as RecyclerView).apply {
            adapter = this@PreValidationActivity.adapter
            layoutManager = LinearLayoutManager(
                this@PreValidationActivity,
                LinearLayoutManager.VERTICAL, false
            )
            addItemDecoration(DividerDecoration(this@PreValidationActivity))
        }

        // A tapped certification entry is passed to a new DelegatingFunction1 bound to this
        // activity, which is built on every tap.
        val actionListener = { list: CertificationModel2 ->
            DelegatingFunction1(6, this).invoke(list)
        }
        // Horizontal list of certification shortcuts, and each item reports taps through
        // actionListener.
        val factoryList = MultiTypeAdapter(4, actionListener)
        (binding.primaryButton as RecyclerView).apply {
            adapter = factoryList
            layoutManager = LinearLayoutManager(
                this@PreValidationActivity,
                LinearLayoutManager.HORIZONTAL, false
            )
        }
        // Each entry stores its target activity as a class-name string rather than a Class object,
        // and both entries use the same icon.
        factoryList.submitList(
            listOf(
                CertificationModel2(
                    getString(R.string.banda_larga),
                    R.drawable.icon_activity_with_os,
                    CertificationActivity::class.java.name
                ),
                CertificationModel2(
                    getString(R.string.measurement_map_wifi),
                    R.drawable.icon_activity_with_os,
                    StartHeatmapActivity::class.java.name
                )
            )
        )

        // Each emission is handed to a new ResultLambda bound to this activity; the services and
        // checks streams differ only in the integer passed to it.
        viewModel.servicesLive.observe(this,
            Observer {
                ResultLambda(this, 0).invoke(it)
            })

        viewModel.checksLive.observe(this,
            Observer {
                ResultLambda(this, 1).invoke(it)
            })

        // Updates are requested only when both coarse and fine location are granted; otherwise no
        // location reaches the view model, while the rest of the screen still loads.
        if (ContextCompat.checkSelfPermission(
                this@PreValidationActivity, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this@PreValidationActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.apply {
                // Uses only the GPS provider, so devices without GPS or with GPS turned off send
                // no fixes.
                requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    REFRESH_INTERVAL_MS.toLong(),
                    MIN_DISTANCE_M.toFloat(),
                    locationListener
                )
            }
        }
        // Runs whatever the permission outcome, in viewModelScope, so it is not cancelled by a
        // configuration change.
        viewModel.viewModelScope.launch {
            viewModel.fetchHguInfo()
        }
    }

    /**
     * The listener reads this activity's view model, so unregistering it keeps the LocationManager
     * from calling into a destroyed screen; removeUpdates is also called when updates were never
     * requested.
     */
    override fun onDestroy() {
        (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(locationListener)
        super.onDestroy()
    }
}
