package app.allocation

import app.remote.taskFetch
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.TaskResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Launch block that polls a Lanbevan task every [intervalMillis] until it ends: a completed task
 * runs [onDone]; a failed one, or a failed read, posts its message as the screen's failure.
 */
class RequestDataCoroutine(
    private val taskId: String?,
    private val viewModel: AvailabilityViewModel,
    private val onDone: LanbevanExecuteAction,
    private val intervalMillis: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = taskId ?: return
        while (true) {
            delay(intervalMillis)
            val result = withContext(viewModel.api.dispatcher) { taskFetch(viewModel.api, id) } as Resource<*>?
            val task = result?.data as TaskResponse?
            when {
                result?.status != ResultStatus.SUCCESS || task == null -> {
                    viewModel.mutableResult.value = result?.message ?: "Falha ao consultar a tarefa da lanbevan."
                    return
                }
                task.isCompleted() -> {
                    onDone.invoke()
                    return
                }
                task.isInterval2() -> viewModel.mutableProgress.value = task.message
                else -> {
                    viewModel.mutableResult.value = task.message
                    return
                }
            }
        }
    }
}
