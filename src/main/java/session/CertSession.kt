package session

import app.state.TrackingState
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.model.DeviceDataModel

/**
 * The B2B certification under way, as the setup and result screens name it: its order type, the
 * devices to certify (those the certification terminal collected) and the processes started. It
 * is the certification state the terminal and the view models keep in [TrackingState].
 */
object CertSession {
    var trackingType: TrackingType
        get() = TrackingState.trackingType
        set(value) {
            TrackingState.trackingType = value
        }

    @JvmField
    val devices: MutableList<DeviceDataModel> = TrackingState.pendingItems

    /** id_vantive to the process id of its certification. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val processIds: MutableMap<String, String> = TrackingState.processIds as MutableMap<String, String>
}
