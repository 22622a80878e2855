/*
 * Wraps database.clearOntEquipment(OntRequest(ont)) in an errorMapper outcome.
 */
package app.remote

import app.net.ErrorMapper
import br.com.fenvedor.magictool.data.entity.request.OntRequest
import br.com.fenvedor.magictool.data.entity.response.RemoteAction
import app.resource.Resource as Outcome

internal suspend fun RemoteRepository.ontActionFetch(ont: String): Outcome<RemoteAction> {
  val mapper: ErrorMapper = errorMapper
  return try {
    val result = database.clearOntEquipment(OntRequest(ont))
    mapper.success(result)
  } catch (error: Exception) {
    // Any Exception thrown by the call becomes a failure outcome rather than propagating.
    mapper.failure(error)
  }

}
