/*
 * Looks up the current user, publishes it to mutableStatus and checks its fibra id before doing
 * any network work. The VLAN checklist request then runs on the repository dispatcher. On success,
 * the returned task id is fetched into pendingTask and, two seconds later, handed to sendCommand.
 * Every failure becomes an error value in mutableVlan.
 */
package alarm.ui

import app.resource.ResultStatus
import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.request.ChecklistVlanRequest
import br.com.fenvedor.magictool.data.entity.response.ChecklistVlanResponse

suspend fun checklistVlanCoroutine(viewModel: AlarmViewModel, idFibra: String?) {
    val status = viewModel.logger.currentUser()
    viewModel.mutableStatus.value = status
    // An explicit idFibra argument takes precedence over the user's own slid; with neither, an
    // empty string is sent.
    val slid = idFibra ?: status?.slid ?: ""
    val idFibraByBssSystem = status?.idFibraByBssSystem ?: ""
    
    // The status is already published at this point, so observers still see the user when the
    // request is refused.
    if (status == null || !status.isValidIdFibraByBssSystem()) {
        viewModel.mutableVlan.value = AppConfig.error("Falha ao executar o serviço devido a falta do parâmetro IdFibra!", null)
        return
    }
    
    val result = viewModel.repository.dispatcher.let { context ->
        kotlinx.coroutines.withContext(context) {
            VlanChecklistFetch(
                viewModel.repository,
                ChecklistVlanRequest(
                    slid,
                    idFibraByBssSystem
                )
            )
        }
    }
    
    if (result.status == ResultStatus.SUCCESS) {
        // A successful result without a task_id returns here and leaves mutableVlan untouched.
        val taskId = result.data?.task_id ?: return
        // mutableVlan is set to success before the task is fetched, so the screen can react while
        // pendingTask is still loading.
        viewModel.mutableVlan.value = AppConfig.success<Any>()
        viewModel.pendingTask.value = viewModel.repository.dispatcher.let { context ->
            kotlinx.coroutines.withContext(context) {
                TaskFetch(viewModel.repository, taskId)
            }
        }
        kotlinx.coroutines.delay(2000L)
        viewModel.sendCommand(taskId)
    } else {
        viewModel.mutableVlan.value = AppConfig.error(result.message ?: "Erro ao verificar list vlan", null)
    }
}

/** The network-config screen's name for the VLAN checklist. */
suspend fun AlarmViewModel.loadChecklistVlan(idFibra: String?) = checklistVlanCoroutine(this, idFibra)
