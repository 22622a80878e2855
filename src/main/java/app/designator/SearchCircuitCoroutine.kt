package app.designator

import app.remote.AssociateHguCall
import kotlinx.coroutines.withContext

class SearchCircuitCoroutine(
  private val viewModel: RouterSetupViewModel,
  private val identifier: String,
) {
  suspend fun invoke() {
    // The session's id_vantive is read before switching dispatcher. The call's result goes to
    // routerState unchanged.
    val id_vantive = AppSession.current().id_vantive
    val result = withContext(viewModel.repository.dispatcher) {
      val repository = viewModel.repository
      val id_vantive = id_vantive
      AssociateHguCall(repository, identifier, id_vantive, "vivo2").call()
    }
    viewModel.routerState.setValue(result)
  }
}
