package session

import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.model.DeviceDataModel

/** The B2B certification under way: its order type, the devices to certify and the processes started. */
object CertSession {
    @JvmField
    var trackingType: TrackingType = TrackingType.UNKNOW

    @JvmField
    val devices: MutableList<DeviceDataModel> = mutableListOf()

    /** id_vantive to the process id of its certification. */
    @JvmField
    val processIds: MutableMap<String, String> = mutableMapOf()
}
