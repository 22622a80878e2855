/*
 * Sends the HGU association request for a serial number and publishes the call's result to the
 * detail LiveData.
 */
package app.evbetor

import app.lp.RouterSession
import app.remote.AssociateHguCall
import br.com.fenvedor.magictool.data.entity.request.TrackingType

/**
 * Sends the association request and publishes its result.
 */
internal class LoadTrackingDataJob(private val viewModel: TrackingViewModel, private val serialNumber: String) {

    suspend fun execute() {
        with(viewModel) {
            resultLiveData.value = true
            val idVantive = RouterSession.evbeTor?.idVantive
            // Only VIVO2 maps to "vivo2", and any other tracking type is sent as "vivo1".
            val type = if (trackingType == TrackingType.VIVO2) "vivo2" else "vivo1"
            // A missing idVantive is sent as an empty string.
            detailLiveData.value = AssociateHguCall(repository, serialNumber, idVantive.orEmpty(), type).call()
        }
    }
}
