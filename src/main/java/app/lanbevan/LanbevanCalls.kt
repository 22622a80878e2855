package app.lanbevan

import app.remote.OrderByUserFetch
import app.remote.TrackingRepository
import app.remote.facilitiesFetch
import app.remote.orderResultFetch
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseDataModel
import br.com.fenvedor.magictool.data.entity.response.OrderResultResponseModel

/*
 * The B2B calls the Lanbevan coroutines make on the tracking repository, under the names they call
 * them by: the facilities of a designator (tmf-638), the result of a manoeuvre order and the
 * technician's order in progress.
 */

@Suppress("UNCHECKED_CAST")
internal suspend fun TrackingRepository.fetchFacilities(designator: String?): Resource<FacilitiesResponseDataModel> =
    facilitiesFetch(this, designator) as Resource<FacilitiesResponseDataModel>

@Suppress("UNCHECKED_CAST")
internal suspend fun TrackingRepository.fetchOrderResult(serviceOrderId: String?): Resource<OrderResultResponseModel> =
    orderResultFetch(this, serviceOrderId) as Resource<OrderResultResponseModel>

internal suspend fun TrackingRepository.fetchOrderByUser() = OrderByUserFetch(this)()
