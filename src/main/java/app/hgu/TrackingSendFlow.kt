package app.hgu

import app.order.ServiceState2
import app.resource.ResultStatus

import br.com.fenvedor.magictool.data.entity.request.TrackingType

/**
 * Envia cada TrackingRequestModel pendente em [ServiceState2.trackingRequests],
 * removendo da lista os que forem enviados com sucesso.
 */
class TrackingSendFlow (private val owner: OrderViewModel){
    suspend operator fun invoke(){
        for (trackingRequest in ServiceState2.trackingRequests.toList()) {
            // A null ipConfig or type is sent as UNKNOW.
            val result = owner.repository.sendTrackingModel(
                ServiceState2.ipConfig?.type ?: TrackingType.UNKNOW,
                trackingRequest
            )

            // Only requests with SUCCESS status and non-null data are removed. The rest stay in
            // the list for a later call.
            if (result.status == ResultStatus.SUCCESS && result.data != null)
                ServiceState2.trackingRequests.remove(trackingRequest)
        }
    }
}
