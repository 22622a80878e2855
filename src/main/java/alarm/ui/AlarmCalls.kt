package alarm.ui

import app.auth.AppPreferences
import app.remote.RemoteRepository
import app.remote.psaCertificateFetch
import app.remote.taskFetch
import app.remote.vlanChecklistFetch
import app.remote.vlanChecklistLookup
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.ChecklistVlanRequest
import br.com.fenvedor.magictool.data.entity.request.PsaRequest
import br.com.fenvedor.magictool.data.model.OrderByUserModel

// The names under which the alarm coroutines call the session and the V3 requests.

/** The technician's current order, kept by the session. */
internal fun AppPreferences.currentUser() = orderByUser

internal val OrderByUserModel.idFibraByBssSystem get() = getIdFibraByBssSystem()

internal suspend fun VlanChecklistLookup(repository: RemoteRepository, slid: String) = repository.vlanChecklistLookup(slid)

internal suspend fun VlanChecklistFetch(repository: RemoteRepository, request: ChecklistVlanRequest) = repository.vlanChecklistFetch(request)

internal suspend fun PsaCertificateFetch(repository: RemoteRepository, request: PsaRequest) = repository.psaCertificateFetch(request)

internal suspend fun TaskFetch(repository: RemoteRepository, taskId: String) = taskFetch(repository, taskId) as Resource<*>?
