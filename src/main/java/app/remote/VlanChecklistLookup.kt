/*
 * Looks up a ChecklistVlanResponse for an ont via database.getOltAlarm, wrapped in an errorMapper
 * outcome.
 */
package app.remote

import app.net.ErrorMapper
import br.com.fenvedor.magictool.data.entity.response.ChecklistVlanResponse
import app.resource.Resource as Outcome

internal suspend fun RemoteRepository.vlanChecklistLookup(ont: String): Outcome<ChecklistVlanResponse> {
  val mapper: ErrorMapper = errorMapper
  return try {
    // Same response type as vlanChecklistFetch, from another call.
    val result = database.getOltAlarm(ont)
    mapper.success(result)
  } catch (error: Exception) {
    mapper.failure(error)
  }

}
