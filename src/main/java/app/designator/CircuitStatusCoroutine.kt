package app.designator

import app.remote.circuitFetch
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Busca os circuitos do identificador; sem resultados publica a mensagem de vazio, senão guarda
 * em AppSession.circuits e envia o status IN_PROGRESS.
 */
class CircuitStatusCoroutine(
  private val viewModel: RouterSetupViewModel,
  private val identifier: String,
  private val orderNumber: String,
  private val circuit: String,
) : suspend (CoroutineScope) -> Unit {
  /** As a coroutine block; the continuation of R8's lambda form is not used. */
  constructor(viewModel: RouterSetupViewModel, identifier: String, orderNumber: String?, circuit: String?, continuation: Continuation<*>?) :
    this(viewModel, identifier, orderNumber.orEmpty(), circuit.orEmpty())

  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend fun invoke() {
    val result = withContext(viewModel.repository.dispatcher) {
      val repository = viewModel.repository
      val identifier = identifier
      val orderNumber = orderNumber
      val circuit = circuit
      repository.circuitFetch(orderNumber, identifier, circuit)
    }
    // A failed call or null data sends its message (or the fallback) to modelsState, clears
    // errorState and returns early.
    val response = if (result.status == ResultStatus.SUCCESS && result.data != null) {
      result.data
    } else {
      viewModel.modelsState.setValue(result.message ?: "Error inesperado")
      viewModel.errorState.setValue(null)
      null
    } ?: return

    // Only a non-empty list is stored and marked IN_PROGRESS. An empty one is reported as "not
    // found" with errorState cleared.
    if (response.data.isEmpty()) {
      viewModel.modelsState.setValue("Nenhuma informação encontrada!")
      viewModel.errorState.setValue(null)
    } else {
      AppSession.circuits = response.data
      // The circuit in work, which the order screen and its drawer read: the first one found.
      AppSession.selectedCircuit = response.data.first()
      // The order is tracked under the circuit's own designator and ID Vantive, as finish and cancel send them.
      viewModel.sendStatus(response.data.first().designador ?: identifier, response.data.first().id_vantive ?: orderNumber, Status.IN_PROGRESS)
    }
  }
}
