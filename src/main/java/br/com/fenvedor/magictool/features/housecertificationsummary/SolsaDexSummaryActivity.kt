/*
 * Builds a read-only summary of a Wi-Fi certification from two intent extras: the list of checked
 * places and an optional discover response. onCreate counts places by RSSI band into a three-slice
 * pie chart with whole-number percentages, then fills the device counters, threshold labels and
 * recommendation card from the response. The send button is handled by a SummaryClickListener,
 * while results on the view model's extraLiveData go through a ResultDispatcher. After the
 * observer is registered, the places and response are pushed into the view model, and the last
 * known location is fetched only if both location permissions are granted.
 */
package br.com.fenvedor.magictool.features.housecertificationsummary

import app.ads.ObserverWrapper
import app.dispatch.ResultDispatcher
import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverResponseModel
import br.com.fenvedor.magictool.databinding.ActivitySolsaDexSummaryBinding
import app.certification2.CertificationViewModel
import app.certification2.SummaryClickListener
import app.ui.chart.Arc
import app.ui.chart.PieChartData
import app.ui.chart.PieSlice
import formatting.formatted
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.content.ContextCompat
import textutils.orDefault
import extensions.hide
import java.util.UUID

class SolsaDexSummaryActivity : BaseActivity() {

    val certViewModel: CertificationViewModel by viewModel()

    /**
     * Falls back to an empty list when the extra is missing or is not a List; the element type is
     * not checked by the cast.
     */
    @Suppress("UNCHECKED_CAST")
    private val places: List<CardWifiCertification> by lazy {
        (intent.getSerializableExtra(SolsaDexSummaryExtras.SSIDS_DATA) as? List<CardWifiCertification>)
            ?: mutableListOf()
    }
    /**
     * Null when the extra is absent, so every later read goes through a safe call.
     */
    private val discoverResponse: ExecCertDiscoverResponseModel? by lazy {
        intent.getParcelableExtra<ExecCertDiscoverResponseModel>(SolsaDexSummaryExtras.DISCOVER_RESPONSE_DATA)
    }

    private lateinit var binding: ActivitySolsaDexSummaryBinding
    /**
     * Made once per activity instance, so a recreated activity gets a new id; for example, a UUID
     * starting 123e4567-e89b becomes WF-123E4567E89B.
     */
    val sessionId = "WF-" + UUID.randomUUID().toString().replace("-", "").take(12).uppercase()

    /** The protocol of the sent analysis (its session id), shown in the sent dialog. */
    val protocol: String get() = sessionId
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Stays null until the last-location request succeeds with a non-null fix.
     */
    var location: Location? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySolsaDexSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        binding.header.title.setText(R.string.certification_summary_title)

        val repeater = binding.header.repeater
        repeater.visibility = View.INVISIBLE
        binding.header.ivHeaderBack.visibility = View.INVISIBLE
        val rssi = places
        val good = rssi.count { it.isRssiGood() }
        val medium = rssi.count { it.isRssiMedium() }
        val bad = rssi.count { it.isRssiBad() }
        val pieData = arrayListOf(
            PieSlice(good.toFloat(), R.color.status_green),
            PieSlice(medium.toFloat(), R.color.status_yellow),
            PieSlice(bad.toFloat(), R.color.status_red)
        )
        // The sum of the three band counts, which can differ from places.size if a place falls in
        // no band or in more than one.
        val totals = pieData.sumOf { it.dataPoint.toDouble() }
        // each slice's arc starts where the previous one ends
        for ((i, slice) in pieData.withIndex()) {
            // With counts 2, 1 and 1, totals is 4 and the angles are 180, 90 and 90.
            val scaledValue = slice.dataPoint / totals.toFloat() * 360f
            slice.scaledValue = scaledValue

            slice.arc = if (0 == i) {
                Arc(0f, scaledValue)
            } else {
                // The previous arc's second value is this arc's start, so the example above gives
                // arcs (0,180), (180,270) and (270,360).
                val previous = pieData[i - 1].arc!!
                Arc(previous.sweepAngle, previous.sweepAngle + scaledValue)
            }
        }

        var diff = 100
        for (slice in pieData) {
            // The angle is truncated before the integer division, so each percentage rounds down;
            // three equal slices of 120 degrees give 33 each and leave diff at 1.
            slice.percentage = slice.scaledValue!!.toInt() * 100 / 360
            diff -= slice.percentage!!
        }
        // spread the rounding remainder so the percentages add up to 100
        var i = 0
        // diff cannot go below zero because every percentage is rounded down, so the loop ends; it
        // adds one point per slice from index 0, turning 33/33/33 into 34/33/33.
        while (diff != 0) {
            pieData[i].percentage = pieData[i].percentage!!.plus(1)
            diff--
            i = (i + 1).mod(pieData.size)
        }

        binding.chart.setPieChart(PieChartData(pieData, null, 0f, 80f))

        // These labels use float division rather than the chart's rounded-down integers, so a
        // label can differ slightly from the chart's percentage.
        val totalRssi = rssi.size.toFloat()
        binding.tvWifiPercentageGood.text = "${((good / totalRssi) * 100f).formatted()}%"
        binding.tvWifiPercentageMedium.text = "${((medium / totalRssi) * 100f).formatted()}%"
        binding.tvWifiPercentageBad.text = "${((bad / totalRssi) * 100f).formatted()}%"

        try {
            binding.chPlacesQty.text = "${places.size}"
        } catch (e: Exception) {
            binding.chPlacesQty.text = "${0}"
        }

        binding.chDevicesQty.text = discoverResponse?.qtyHostsWifi.orDefault("0")

        // A null or non-numeric count becomes 0, and the same number both picks the plural form
        // and fills it in.
        val hostsSpeedOk = discoverResponse?.hostsSpeedOk?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                0
            }
        } ?: 0

        binding.tvC1DevicesQty.text = resources.getQuantityString(
            R.plurals.qty_devices,
            hostsSpeedOk,
            hostsSpeedOk
        )
        binding.tvC1Name.text = discoverResponse?.speedOkThreshold

        val hostsSpeedNok = discoverResponse?.hostsSpeedNok?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                0
            }
        } ?: 0

        binding.tvC2DevicesQty.text = resources.getQuantityString(
            R.plurals.qty_devices,
            hostsSpeedNok,
            hostsSpeedNok
        )
        binding.tvC2Name.text = discoverResponse?.speedOkThreshold

        val hostsRssiOk = discoverResponse?.hostsRssiOk?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                0
            }
        } ?: 0
        binding.tvC3DevicesQty.text = resources.getQuantityString(
            R.plurals.qty_devices,
            hostsRssiOk,
            hostsRssiOk
        )

        binding.tvC3Name.text = discoverResponse?.rssiOkThreshold
        val hostsRssiNok = discoverResponse?.hostsRssiNok?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                0
            }
        } ?: 0
        binding.tvC4DevicesQty.text = resources.getQuantityString(
            R.plurals.qty_devices,
            hostsRssiNok,
            hostsRssiNok
        )

        binding.tvC4Name.text = discoverResponse?.rssiOkThreshold

        binding.chSetupBoxQty.text = discoverResponse?.qty_stb.orDefault("0")
        binding.chRepeaterQty.text = discoverResponse?.qty_bp.orDefault("0")

        // The card is hidden only when the alert list exists and is empty; otherwise each alert
        // goes on its own line.
        if (discoverResponse?.alert?.isEmpty() == true)
            binding.cardRecommendation.hide()
        else
            binding.tvRecommendation.text = discoverResponse?.alert?.joinToString("\n")

        binding.btClose.setOnClickListener {
            finish()
        }

        binding.btSend.setOnClickListener(SummaryClickListener(this, 0))

        // The send's result: loading, then the protocol dialog or the failure dialog.
        certViewModel.extraLiveData.observe(this, ObserverWrapper(5, ResultDispatcher(10, this)))
        // Both coarse and fine permission are required; if either is missing, no request is made
        // and location stays null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        )
            // Passing the activity scopes the listener to its lifecycle, and a null last location
            // leaves the field unchanged.
            mFusedLocationClient.lastLocation.addOnSuccessListener(this) { location ->
                if (location != null) {
                    this.location = location
                }
            }

        // These values are set after the observer above is registered and are read by the view
        // model when the send runs.
        certViewModel.orderByUserLiveData.value = places
        discoverResponse?.let {
            certViewModel.execCertDiscoverLiveData.value = it
        }
    }
}

// The summary header's title and back icon, by the names this screen reads them.
private val app.ui.binding.HeaderBinding.title get() = thirdView
private val app.ui.binding.HeaderBinding.ivHeaderBack get() = firstView
