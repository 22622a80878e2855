/*
 * Reacts to callbacks from SolsaDexActivity, and the constructor's index picks one of four
 * behaviours for every invoke call. Index 2 measures the current Wi-Fi connection into a room
 * card, 3 shows an error dialog, 4 replaces the room list, and any other index follows a
 * Resource's status. The activity holds all shared state: its roomsAdapter, binding, viewModel and
 * location client are read and changed directly. A measurement fills the card on the calling
 * thread, then runs the RSSI step in an IO coroutine and redraws the list when it ends.
 */
package app.solsadex

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.wifi.ScanResult.WIFI_STANDARD_11AC
import android.net.wifi.ScanResult.WIFI_STANDARD_11AD
import android.net.wifi.ScanResult.WIFI_STANDARD_11AX
import android.net.wifi.ScanResult.WIFI_STANDARD_11BE
import android.net.wifi.ScanResult.WIFI_STANDARD_11N
import android.net.wifi.ScanResult.WIFI_STANDARD_LEGACY
import android.net.wifi.ScanResult.WIFI_STANDARD_UNKNOWN
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo.SECURITY_TYPE_DPP
import android.net.wifi.WifiInfo.SECURITY_TYPE_EAP
import android.net.wifi.WifiInfo.SECURITY_TYPE_EAP_WPA3_ENTERPRISE
import android.net.wifi.WifiInfo.SECURITY_TYPE_EAP_WPA3_ENTERPRISE_192_BIT
import android.net.wifi.WifiInfo.SECURITY_TYPE_OPEN
import android.net.wifi.WifiInfo.SECURITY_TYPE_OWE
import android.net.wifi.WifiInfo.SECURITY_TYPE_PASSPOINT_R1_R2
import android.net.wifi.WifiInfo.SECURITY_TYPE_PASSPOINT_R3
import android.net.wifi.WifiInfo.SECURITY_TYPE_PSK
import android.net.wifi.WifiInfo.SECURITY_TYPE_SAE
import android.net.wifi.WifiInfo.SECURITY_TYPE_UNKNOWN
import android.net.wifi.WifiInfo.SECURITY_TYPE_WAPI_CERT
import android.net.wifi.WifiInfo.SECURITY_TYPE_WAPI_PSK
import android.net.wifi.WifiInfo.SECURITY_TYPE_WEP
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.analytics.Analytics
import app.resource.Resource
import app.resource.ResultStatus
import app.loading.AlertDialogHelper
import app.loading.LoadingHelper
import app.loading.hideLoading
import app.loading.showLoading
import extensions.hide
import app.view.show
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverResponseModel
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity
import br.com.fenvedor.magictool.features.housecertificationsummary.SolsaDexSummaryActivity
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementing Function1 lets one instance serve wherever an (Any?) -> Unit callback is expected.
 * The data passed in must have the type its index expects, or the cast throws ClassCastException.
 */
internal class SolsaDexHandler(
    private val activity: SolsaDexActivity,
    private val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        // index is fixed for each instance, so a given instance always takes the same branch.
        when (index) {
            2 -> {
                // Changes are written straight into this card, and notifyDataSetChanged makes the
                // list redraw from it.
                val cardWifiCertification = data as CardWifiCertification
                Analytics.instance().client.logEvent(null, "house_certification_measurement_item", null, false)
                val wm =
                    activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val connectionInfo = wm.connectionInfo
                // UNINITIALIZED is treated as having no Wi-Fi at all: the card is marked
                // DISCONNECTED and nothing is measured.
                if (connectionInfo.supplicantState == SupplicantState.UNINITIALIZED) {
                    cardWifiCertification.status = CardWifiCertification.Status.DISCONNECTED
                    activity.roomsAdapter.notifyDataSetChanged()

                    return
                }
                // Any other state short of COMPLETED, such as an association still in progress,
                // marks the card FAILED instead.
                if (connectionInfo.supplicantState != SupplicantState.COMPLETED) {
                    cardWifiCertification.status = CardWifiCertification.Status.FAILED
                    activity.roomsAdapter.notifyDataSetChanged()

                    return
                }
                // The card is marked RUNNING and redrawn before the fields are filled, so it shows
                // progress during the work below.
                cardWifiCertification.status = CardWifiCertification.Status.RUNNING
                activity.roomsAdapter.notifyDataSetChanged()

                // This runs later, whenever the last-location task succeeds. A null location
                // leaves lat and long unchanged.
                val getLoc: (Location?) -> Unit = { location ->
                    if (location != null) {
                        cardWifiCertification.lat = location.latitude
                        cardWifiCertification.long = location.longitude
                    }
                }
                // Both location permissions must already be granted; otherwise lastLocation is
                // never requested and the card keeps whatever coordinates it had. Passing the
                // activity ties the success listener to the activity's lifecycle.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val locationTask = activity.mFusedLocationClient.lastLocation
                    locationTask.addOnSuccessListener(
                        activity,
                        getLoc,
                    )
                }
                // These fields are cleared first, so devices below API 30 store an empty string
                // instead of a value left from an earlier run.
                cardWifiCertification.max_supported_rx_link_speed = ""
                cardWifiCertification.max_supported_tx_link_speed = ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    cardWifiCertification.max_supported_rx_link_speed =
                        connectionInfo.maxSupportedRxLinkSpeedMbps.toString()
                    cardWifiCertification.max_supported_tx_link_speed =
                        connectionInfo.maxSupportedTxLinkSpeedMbps.toString()
                }
                // The same pattern applies here: the field stays empty unless API 30 or later
                // reports the standard, and constants outside the listed ones become "?".
                cardWifiCertification.wifi = ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val standard = connectionInfo.wifiStandard
                    val str =
                        when (standard) {
                            WIFI_STANDARD_UNKNOWN -> "Desconhecido"
                            WIFI_STANDARD_LEGACY -> "802.11a/b/g"
                            WIFI_STANDARD_11N -> "802.11n"
                            WIFI_STANDARD_11AC -> "802.11ac"
                            WIFI_STANDARD_11AD -> "802.11ad"
                            WIFI_STANDARD_11AX -> "802.11ax"
                            WIFI_STANDARD_11BE -> "802.11be"
                            else -> "?"
                        }
                    cardWifiCertification.wifi = str
                }
                // The security type needs API 31 (S). For example, a network reporting
                // SECURITY_TYPE_SAE is stored as "SAE", and an unlisted constant is stored as "?".
                cardWifiCertification.security_type = ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val current = connectionInfo.currentSecurityType
                    val new =
                        when (current) {
                            SECURITY_TYPE_OPEN -> "Open"
                            SECURITY_TYPE_WEP -> "WEP"
                            SECURITY_TYPE_PSK -> "PSK"
                            SECURITY_TYPE_EAP -> "EAP"
                            SECURITY_TYPE_SAE -> "SAE"
                            SECURITY_TYPE_EAP_WPA3_ENTERPRISE -> "WPA3-Enterprise"
                            SECURITY_TYPE_EAP_WPA3_ENTERPRISE_192_BIT -> "WPA3-Enterprise in 192-bit security"
                            SECURITY_TYPE_OWE -> "OWE"
                            SECURITY_TYPE_WAPI_PSK -> "WAPI PSK"
                            SECURITY_TYPE_WAPI_CERT -> "WAPI Certificate"
                            SECURITY_TYPE_PASSPOINT_R1_R2 -> "Passpoint R1/R2"
                            SECURITY_TYPE_PASSPOINT_R3 -> "Passpoint R3"
                            SECURITY_TYPE_DPP -> "Easy Connect (DPP)"
                            SECURITY_TYPE_UNKNOWN -> "Desconhecido"
                            else -> "?"
                        }
                    cardWifiCertification.security_type = new
                }
                // Current link speeds in Mbps are stored as text on every API level, with no
                // version check.
                cardWifiCertification.tx_link_speed = connectionInfo.txLinkSpeedMbps.toString()
                cardWifiCertification.rx_link_speed = connectionInfo.rxLinkSpeedMbps.toString()
                // The frequency is in MHz and is looked up by exact key, so only the listed centre
                // frequencies map to a channel.
                val frequency = connectionInfo.frequency
                val map =
                    mapOf(
                        2412 to 1,
                        2417 to 2,
                        2422 to 3,
                        2427 to 4,
                        2432 to 5,
                        2437 to 6,
                        2442 to 7,
                        2447 to 8,
                        2452 to 9,
                        2457 to 10,
                        2462 to 11,
                        2467 to 12,
                        2472 to 13,
                        2484 to 14,
                        5160 to 32,
                        5180 to 36,
                        5200 to 40,
                        5220 to 44,
                        5240 to 48,
                        5260 to 52,
                        5280 to 56,
                        5300 to 60,
                        5320 to 64,
                        5340 to 68,
                        5360 to 72,
                        5380 to 76,
                        5400 to 80,
                        5420 to 84,
                        5440 to 88,
                        5460 to 92,
                        5480 to 96,
                        5500 to 100,
                        5520 to 104,
                        5540 to 108,
                        5560 to 112,
                        5580 to 116,
                        5600 to 120,
                        5620 to 124,
                        5640 to 128,
                        5660 to 132,
                        5680 to 136,
                        5700 to 140,
                        5720 to 144,
                        5745 to 149,
                        5765 to 153,
                        5785 to 157,
                        5805 to 161,
                        5825 to 165,
                        5845 to 169,
                        5865 to 173,
                        5885 to 177,
                    )
                // For example, 2437 becomes "6" and 5180 becomes "36", while any unlisted value,
                // such as 5955, becomes "0".
                val getOrDefault =
                    map[frequency] ?: 0
                // channel number of the connected frequency, 0 when unknown
                cardWifiCertification.frequency = getOrDefault.toString()
                // The remaining fields copy the same snapshot. ipAddress is an Int, so its decimal
                // text is what gets stored.
                cardWifiCertification.mac = connectionInfo.macAddress
                cardWifiCertification.bssid = connectionInfo.bssid
                cardWifiCertification.ip = connectionInfo.ipAddress.toString()
                cardWifiCertification.link_speed = connectionInfo.linkSpeed.toString()
                cardWifiCertification.ssid = connectionInfo.ssid
                // The enum name stored here is always "COMPLETED", since the checks above stop
                // every other state from reaching this point.
                cardWifiCertification.supplicant_state = connectionInfo.supplicantState.name
                // RSSI measurement runs in an IO coroutine bound to the activity's lifecycle, so
                // it is cancelled with the activity. invoke returns right after the launch.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // The connection is read again on the IO thread, falling back to the earlier
                    // snapshot if that call returns null.
                    val currentInfo = wm.connectionInfo ?: connectionInfo
                    RssiMeasurementJob(activity, cardWifiCertification, currentInfo, wm).measure()
                    // FINISHED is set only after measure() returns normally.
                    cardWifiCertification.status = CardWifiCertification.Status.FINISHED
                    // RecyclerView adapters must be notified on the main thread, hence the switch
                    // back to Dispatchers.Main.
                    withContext(Dispatchers.Main) {
                        activity.roomsAdapter.notifyDataSetChanged()
                    }
                }
                return
            }
            3 -> {
                // For this index, data must be the message text the dialog shows.
                val textError = data as String
                val buildr =
                    AlertDialogHelper(
                        activity,
                        textError,
                        true, null, 24,
                    )
                // The OK button is given an empty action, and the dialog is built and shown at
                // once.
                var textReturn = activity.getString(R.string.ok)
                buildr.setPositiveButton(textReturn) {}

                val dialogReturn = buildr.build()
                dialogReturn.show()
            }
            4 -> {
                // A null list only logs the event and returns. A non-null list fully replaces the
                // adapter's items, even when it is empty.
                val places = data as List<CardWifiCertification>?
                Analytics.instance().client.logEvent(null, "house_certification_update_places", null, false)
                if (places == null) {
                    return
                }
                val adapter = activity.roomsAdapter
                val items = adapter.items
                // calculateDiff finishes its comparison here, while items still holds the old
                // cards. It must come first because this same list object is cleared and refilled
                // on the next lines.
                val diffResult = DiffUtil.calculateDiff(CertificationDiffCallback(items, places))
                items.clear()
                items.addAll(places)
                diffResult.dispatchUpdatesTo(adapter)
                adapter.notifyDataSetChanged()
                with (activity.binding) {
                    // The list and the sort button both start hidden, and the branch below decides
                    // which views end up visible.
                    llcList.hide()
                    btSort.hide()
                    if (places.isEmpty()) {
                        clEmptyState.show()
                        // The empty state fades in from its current alpha, which the other branch
                        // resets to 0.
                        clEmptyState.animate().alpha(1.0f)
                    } else {
                        // Resetting alpha to 0 lets the next empty result fade in again from
                        // invisible.
                        clEmptyState.alpha = 0.0f
                        clEmptyState.hide()
                        llcList.show()
                        btSort.show()
                        // The restore button is hidden whenever there is at least one place.
                        btRestore.hide()
                    }
                }
            }
            else -> {
                // Any other index expects a Resource, whose status drives the loading overlay and
                // the navigation.
                val res = data as Resource<*>
                when (res.status) {
                    ResultStatus.SUCCESS -> {
                        hideLoading(activity)
                        // Navigation reads the view model's current places and discovery values,
                        // not res. If either value is null, the overlay is still hidden but no
                        // screen opens.
                        val places = activity.viewModel.places.value
                        val discovery = activity.viewModel.discovery.value?.data as ExecCertDiscoverResponseModel?
                        if (places != null && discovery != null) {
                            val intent = Intent(activity, SolsaDexSummaryActivity::class.java)
                            // The places list travels as Serializable under ARG_PLACES, and the
                            // discovery response travels under ARG_DISCOVERY.
                            intent.putExtra("ARG_PLACES", places as Serializable)
                            intent.putExtra("ARG_DISCOVERY", discovery)
                            activity.startActivity(intent)
                        }
                    }

                    ResultStatus.ERROR -> {
                        hideLoading(activity)
                        LoadingHelper.make(activity.binding.root).show()
                    }

                    // LOADING shows the overlay with the loading text, and only the SUCCESS or
                    // ERROR branch hides it again.
                    ResultStatus.LOADING -> {
                        val loadingText = activity.getString(R.string.login_hgu_loading_text)
                        showLoading(activity, loadingText)
                    }
                }
            }
        }
    }
}
