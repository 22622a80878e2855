/*
 * Posts the ChecklistVlanRequest through database.postChecklistVlan and wraps its response, or the
 * caught Exception, in an errorMapper outcome.
 */
package app.remote

import app.net.ErrorMapper
import br.com.fenvedor.magictool.data.entity.request.ChecklistVlanRequest
import br.com.fenvedor.magictool.data.entity.response.ChecklistVlanResponse
import app.resource.Resource as Outcome

internal suspend fun RemoteRepository.vlanChecklistFetch(request: ChecklistVlanRequest): Outcome<ChecklistVlanResponse> {
  val mapper: ErrorMapper = errorMapper
  return try {
    // The request is forwarded as given.
    val result = database.postChecklistVlan(request)
    mapper.success(result)
  } catch (error: Exception) {
    mapper.failure(error)
  }

}
