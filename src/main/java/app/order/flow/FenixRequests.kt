package app.order.flow

import app.auth.AppPreferences
import app.remote.TrackingRepository
import app.remote.facilitiesFetch
import app.remote.trackingSend
import app.remote.validateValueCall
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseDataModel
import kotlinx.coroutines.withContext
import br.com.fenvedor.magictool.data.entity.request.KeyValuesModel
import br.com.fenvedor.magictool.data.entity.request.ServiceConfigModel
import br.com.fenvedor.magictool.data.entity.request.Task
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel

// The Fenix (HPSD) requests under the argument names the order flow builds them with. The
// positional calls of CertifyCpeCoroutine give the order of the service fields.

/** The service part of a TMF-641 request. */
fun ServiceConfigModel(
    customerOrderId: String?,
    configAttemptResult: String?,
    serviceCode: String?,
    customerDocument: String?,
) = ServiceConfigModel(customerDocument, configAttemptResult, serviceCode, customerOrderId)

/** One name/value field of a TMF-641 request. */
fun KeyValuesModel(value: String?, key: String?) = KeyValuesModel(name = key, value = value)

/** A tracking update of the order's service: its status or its tasks. */
fun TrackingRequestModel(
    serviceCode: String?,
    customerDocument: String?,
    statusAttemptResult: String? = null,
    tasks: List<Task>?,
) = TrackingRequestModel(product = serviceCode, designador = customerDocument, status = statusAttemptResult, tasks = tasks)

/** The order's status for a service and access designator. */
fun TrackingRequestModel(status: String?, service: String?, accessDesignator: String?) =
    TrackingRequestModel(status = status, product = service, designador = accessDesignator)

/** One task of a tracking update. */
fun Task(idTask: String?, status: String, taskType: String?, taskDescription: String?) =
    Task(id_result = idTask, status = status, taskType = taskType, description = taskDescription)

/** The technician's login the requests carry. */
fun AppPreferences.getLogin(): String = tecnicoLogin

fun AppPreferences.technicianLogin(): String = tecnicoLogin

/** The tracking update of the order, sent on its tracking channel. */
suspend fun TrackingRepository.send(trackingType: TrackingType, model: TrackingRequestModel) =
    trackingSend(trackingType, model)

/** The order's detail on its tracking channel, for the customer order id. */
suspend fun TrackingRepository.sendTracking(trackingType: TrackingType, customerOrderId: String) =
    sendTracking(trackingType, customerOrderId)

/** The order's access facilities, looked up by its access designator. */
@Suppress("UNCHECKED_CAST")
suspend fun TrackingRepository.loadFacilities(accessDesignator: String) =
    withContext(dispatcher) { facilitiesFetch(this@loadFacilities, accessDesignator) } as Resource<FacilitiesResponseDataModel>

/** Marks the activity's certification done. */
suspend fun TrackingRepository.validateValue(activityId: String) = validateValueCall(activityId)
