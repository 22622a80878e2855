/*
 * Posts the order's status as a CONFIG_ROUTER tracking request on the repository dispatcher and
 * saves the returned order detail in AppSession, reporting progress, failure and outcome through
 * the view model's state holders.
 */
package app.designator

import app.remote.trackingSend
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.TrackingResponseModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Posta tracking status + guarda TrackingResponseModel.data em AppSession.orderDetail;
 * deixa vendorsState->true quando orderDetail nao-null.
 */
class TrackingStatusCoroutine(
  private val viewModel: RouterSetupViewModel,
  private val status: Status,
  private val orderId: String?,
  private val trackingNumber: String?,
) : suspend (CoroutineScope) -> Unit {
  /** As a coroutine block; the continuation of R8's lambda form is not used. */
  constructor(viewModel: RouterSetupViewModel, status: Status, orderId: String?, trackingNumber: String?, continuation: Continuation<*>?) :
    this(viewModel, status, orderId, trackingNumber)

  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend fun invoke() {
    val t = TrackingType.VIVO2
    val value = status.value
    // errorState carries the progress text while the request runs, and it is cleared at the end on
    // both success and failure.
    viewModel.errorState.setValue("Obtendo status da ordem")
    val result = withContext(viewModel.repository.dispatcher) {
      val repository = viewModel.repository
      val t = t
      // The operation is the status value, and both id and orderNumber may be null; they are
      // passed as they are.
      val model = TrackingRequestModel(
        id = orderId,
        formType = "CONFIG_ROUTER",
        operation = value,
        orderNumber = trackingNumber,
      )
      repository.trackingSend(t, model)
    }
    val response = if (result.status == ResultStatus.SUCCESS && result.data != null) {
      result.data
    } else {
      // On failure orderDetail keeps its previous value and vendorsState is not set.
      viewModel.modelsState.setValue(result.message ?: "Error inesperado")
      null
    }
    if (response != null) {
      // A success whose body has null data still overwrites orderDetail with null, and
      // vendorsState then reports false.
      AppSession.orderDetail = response.data
      viewModel.vendorsState.setValue(response.data != null)
    }
    viewModel.errorState.setValue(null)
  }
}
