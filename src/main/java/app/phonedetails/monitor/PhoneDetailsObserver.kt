/*
 * Reacts to Resource state changes as a plain function, with the constructor's branch number
 * choosing which of three flows runs. Branch 0 copies the view model's stored HGU info into its
 * HGU response on success. Branch 1 turns a successful HGU response into a polling job in the view
 * model that fetches phone info once per second and posts each result to getPhoneInfoResponse. Any
 * other branch renders a phone info response into the activity's Wi-Fi icon, service images,
 * toolbar color and details list. The branches share state only through the activity and its view
 * model, and every branch shows the loading view on LOADING.
 */
package app.phonedetails.monitor

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkUtils
import app.devices.HostAdapter
import app.recycler.DividerItemDecoration
import app.loading.showLoading
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.GetPhoneInfoRequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetPhoneInfoResponseModel
import br.com.fenvedor.magictool.features.main.MainActivity
import br.com.fenvedor.magictool.features.setupphonedetails.SetupPhoneDetailsActivity
import br.com.fenvedor.magictool.features.setupphonedetails.viewModel
import app.phonedetails.monitor.DetailItem as HostModel
import coil.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class implements the function type (Resource<*>) -> Unit, so an instance can be passed
 * wherever such a callback is expected. The same class is built once per branch value; branch
 * values other than 0 and 1 all take the phone info path.
 */
class PhoneDetailsObserver(
    private val branch: Int,
    private val activity: SetupPhoneDetailsActivity
) : (Resource<*>) -> Unit {

    /**
     * This only forwards to onStateChanged, so the branch dispatch lives in one private method.
     */
    override fun invoke(p1: Resource<*>) {
        onStateChanged(p1)
    }

    /**
     * The result comes only from side effects on the activity and view model. Nothing is returned,
     * and a status with no matching case does nothing.
     */
    private fun onStateChanged(state: Resource<*>) {
        when (branch) {
            0 -> {
                // Only SUCCESS republishes the stored infoHGU. LOADING and ERROR both fall into
                // the else branch and show the loading view, so an error here is never reported.
                if (state.status == ResultStatus.SUCCESS) {
                    val viewModel = activity.viewModel
                    // The incoming state's own data is ignored; the value comes from
                    // viewModel.infoHGU. Assigning through value, rather than postValue, expects
                    // this callback to run on the main thread.
                    viewModel.getInfoHGUResponse.value = Resource.success(viewModel.infoHGU.value)
                } else {
                    activity.binding.root.showLoading()
                }
            }
            1 -> {
                when (state.status) {
                    ResultStatus.SUCCESS -> {
                        // The cast throws ClassCastException if data holds another type. A
                        // successful state with null data starts no polling.
                        if (state.data as GetInfoHGUResponseModel? != null) {
                            val viewModel = activity.viewModel
                            // Polls the phone info once per second, rebuilding the request when flagged
                            viewModel.monitoringJob?.cancel()
                            viewModel.monitoringJob = viewModel.viewModelScope.launch {
                                // The loop is bounded, so it stops after 10000 rounds. At one
                                // second of delay per round plus request time, that is roughly 2.8
                                // hours or more.
                                for (attempt in 0 until 10000) {
                                    // The request is rebuilt only while the flag is set. Otherwise
                                    // every round reuses the last built getPhoneInfoRequestModel,
                                    // or whatever the view model already held if the flag was
                                    // false on the first round.
                                    if (viewModel.shouldBuildRequest) {
                                        // postValue is used because it is safe from any thread.
                                        // Observers see a loading state only on rounds that
                                        // rebuild the request.
                                        viewModel.getPhoneInfoResponse.postValue(Resource.loading())
                                        // Every missing HGU response or request field becomes an
                                        // empty string, so the request is always built even when
                                        // no HGU data exists yet.
                                        val firmware = viewModel.getInfoHGUResponse.value?.data?.firmware ?: ""
                                        val pwdHgu = viewModel.getInfoHGURequest.value?.data?.pwdHgu ?: ""
                                        val ipAddress = viewModel.getInfoHGUResponse.value?.data?.ipAddress ?: ""
                                        val model = viewModel.getInfoHGUResponse.value?.data?.model ?: ""
                                        val velocContratada = viewModel.getInfoHGURequest.value?.data?.velocContratada ?: ""
                                        val region = viewModel.getInfoHGUResponse.value?.data?.region ?: ""
                                        val macPhone = viewModel.getInfoHGUResponse.value?.data?.macPhone ?: ""
                                        // The phone's local IP is read fresh on each rebuild, not
                                        // on every polling round.
                                        val phoneIpAddress = NetworkUtils.getLocalIpAddress()
                                        val macAddress = viewModel.getInfoHGUResponse.value?.data?.macAddress ?: ""
                                        val serialNumber = viewModel.getInfoHGUResponse.value?.data?.serialNumber ?: ""
                                        viewModel.getPhoneInfoRequestModel = GetPhoneInfoRequestModel(
                                            firmware,
                                            pwdHgu,
                                            ipAddress,
                                            model,
                                            velocContratada,
                                            region,
                                            macPhone,
                                            phoneIpAddress,
                                            macAddress,
                                            serialNumber
                                        )
                                        viewModel.shouldBuildRequest = false
                                    }
                                    // The repository call runs inside the coroutine, and its
                                    // Resource is posted as is. An error result is forwarded like
                                    // a success and does not stop the loop.
                                    val result = viewModel.repository.getPhoneInfo(viewModel.getPhoneInfoRequestModel)
                                    viewModel.getPhoneInfoResponse.postValue(result)
                                    // delay is also a cancellation point, so a cancel at the top
                                    // of this branch ends the loop while it waits.
                                    delay(1000L)
                                }
                            }
                        }
                    }

                    ResultStatus.LOADING -> {
                        activity.binding.root.showLoading()
                    }

                    ResultStatus.ERROR -> {
                        // A failed HGU fetch is handed to the activity, and no polling starts.
                        activity.errorFetchAPIGetInfoHGU()
                    }
                }
            }
            else -> {
                when (state.status) {
                    ResultStatus.SUCCESS -> {
                        // The header status is set for every successful state, even when the data
                        // is null or not ok.
                        activity.setHeaderStatus()
                        val response = state.data as GetPhoneInfoResponseModel?
                        if (response != null) {
                            // A response that is not ok skips all rendering and counts toward the
                            // retry limit below.
                            if (response.isOk()) {
                                val wifiManager = activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                activity.wifiInfo = wifiManager.connectionInfo
                                val rssi = activity.wifiInfo.rssi
                                activity.binding.ivWifiStatus.load(
                                    when {
                                        // rssi is in dBm and closer to zero is stronger. For
                                        // example, -65 shows green, -73 shows yellow, and -76 or
                                        // -90 shows red.
                                        rssi >= -70 -> R.drawable.ic_wifi_green
                                        rssi in -75..-71 -> R.drawable.ic_wifi_yellow
                                        else -> R.drawable.ic_wifi_red
                                    }
                                )
                                activity.binding.tvNewsTitle.text = response.wifi.networkName
                                val emailImage = response.services.emailImage
                                activity.binding.ivStatusEmailInternet.load(emailImage)
                                activity.binding.ivStatusStreaming.load(response.services.streamingImage)
                                activity.binding.ivStatusVideochat.load(response.services.meetingImage)
                                activity.binding.ivStatusVideogame.load(response.services.gameImage)
                                if (response.recommendations.isEmpty()) {
                                    // INVISIBLE keeps the icon's layout space. A later response
                                    // with recommendations makes it visible again.
                                    activity.binding.ivRecommendations.visibility = View.INVISIBLE
                                } else {
                                    activity.binding.ivRecommendations.visibility = View.VISIBLE
                                }
                                // The ping runs on the IO dispatcher inside the activity's
                                // lifecycle scope. The details list below is built without waiting
                                // for it, so the toolbar color can change after the list appears.
                                activity.lifecycleScope.launch {
                                    val rttPing = withContext(Dispatchers.IO) { requestGetPingAPI() }
                                    var pingColor = R.color.black
                                    try {
                                        // toFloat throws NumberFormatException for text such as
                                        // "-", and the catch below then leaves the toolbar black.
                                        val ping = rttPing.toFloat()
                                        // For example, 30 ms gives menta, 120 ms gives laranja,
                                        // and 200 ms gives vermelho. A result of exactly 50 counts
                                        // as menta, and exactly 150 counts as laranja.
                                        if (ping <= 50.0f) {
                                            pingColor = R.color.menta
                                        } else if (ping > 50.0f && ping <= 150.0f) {
                                            pingColor = R.color.laranja
                                        } else {
                                            pingColor = R.color.vermelho
                                        }
                                    } catch (e: Exception) {
                                        // a ping that is not a number keeps the default color
                                    }

                                    val latencyStatusColor = ContextCompat.getColor(activity, pingColor)
                                    activity.binding.toolbar.setBackgroundColor(latencyStatusColor)
                                }
                                // wifiInfo is read again after the icon was chosen, so the RSSI
                                // row can show a slightly newer reading than the icon.
                                val wifiManagerDetails = activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                activity.wifiInfo = wifiManagerDetails.connectionInfo
                                // Six rows are added in a fixed order: RSSI, speed, jitter,
                                // latency, Wi-Fi airtime and lost packets. The adapter shows them
                                // in this order.
                                val result = mutableListOf<HostModel>().apply {
                                    this.add(
                                        HostModel(
                                            activity.getString(R.string.details_rssi_title),
                                            activity.getString(R.string.details_rssi_subtitle),
                                            activity.getString(R.string.rssi_value, activity.wifiInfo.rssi.toString())
                                        )
                                    )
                                    this.add(
                                        HostModel(
                                            activity.getString(R.string.details_speed_title),
                                            activity.getString(R.string.details_speed_subtitle),
                                            response.connection.speedDown
                                        )
                                    )
                                    this.add(
                                        HostModel(
                                            activity.getString(R.string.details_jitter_title),
                                            activity.getString(R.string.details_jitter_subtitle),
                                            response.parameters.jitter
                                        )
                                    )
                                    this.add(
                                        HostModel(
                                            activity.getString(R.string.details_latency_title),
                                            activity.getString(R.string.details_latency_subtitle),
                                            response.parameters.latencyAvg
                                        )
                                    )
                                    this.add(
                                        HostModel(
                                            activity.getString(R.string.details_wifi_title),
                                            activity.getString(R.string.details_wifi_subtitle),
                                            response.parameters.airtime
                                        )
                                    )
                                    this.add(
                                        HostModel(
                                            activity.getString(R.string.details_lost_packets_title),
                                            activity.getString(R.string.details_lost_packets_subtitle),
                                            response.parameters.rateLostPacket
                                        )
                                    )
                                }

                                // The let block returns the Unit from notifyDataSetChanged, which
                                // is never null. So run executes only when no adapter exists yet.
                                activity.networkStatus?.let {
                                    // Replacing the items in place keeps the adapter, layout
                                    // manager and divider from the first render. Later polls do
                                    // not stack extra item decorations.
                                    it.items.clear()
                                    it.items.addAll(result)
                                    it.notifyDataSetChanged()
                                } ?: run {
                                    activity.networkStatus = HostAdapter(
                                        result,
                                        activity.lifecycleScope,
                                    )
                                    // The layout manager and divider are set up only here, on the
                                    // first successful response.
                                    activity.binding.recyclerView.apply {
                                        adapter = activity.networkStatus
                                        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                        addItemDecoration(DividerItemDecoration(activity))
                                    }
                                }
                                activity.binding.header.labelText.setText(R.string.details)
                            } else {
                                // The prefix increment counts each failed response. MainActivity
                                // starts only when the count reaches exactly 5, so failures after
                                // the fifth raise the count without starting it again.
                                if (++activity.retryRequestAPIGetPhoneInfo == 5) {
                                    activity.startActivity(MainActivity.newIntent(activity))
                                }
                            }
                        }
                    }

                    ResultStatus.LOADING -> {
                        activity.binding.root.showLoading()
                    }

                    // Errors from the phone info request are ignored here, and the last rendered
                    // details stay on screen.
                    ResultStatus.ERROR -> Unit
                }
            }
        }
    }

    /** The latency of a ping to the HGU, or "-" when no answer came. */
    private fun requestGetPingAPI(): String =
        NetworkUtils.pingLatency(activity.viewModel.getInfoHGUResponse.value?.data?.ipAddress.orEmpty())

}
