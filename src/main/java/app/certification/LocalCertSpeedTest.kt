package app.certification

import app.remote.SpeedTestFetch
import app.vivo2.state.AppConfig
import kotlinx.coroutines.Dispatchers
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.remote.PythonRemoteSource
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.GetSpeedTestResponseModel
import kotlinx.coroutines.coroutineScope

class LocalCertSpeedTest(private val viewModel: CertificationViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.speedTestInfo.setValue(AppConfig.loading())
        // A payload of another type casts to null, and so does a missing one; either way the speed
        // test is skipped.
        val responses = viewModel.stepsLiveData.getValue()?.data as? GetInfoHGUResponseModel
        val ip = responses?.ipAddress
        val pwd = (viewModel.resultLiveData.getValue()?.data as? GetInfoHGURequestModel)?.pwdHgu
        val model = responses?.model
        // With any of IP, password or model missing, the loading state set above stays in place
        // and autoFetch is left unchanged.
        if (ip != null && pwd != null && model != null) {
            val result = withContext(Dispatchers.IO) {
                SpeedTestFetch(viewModel.repository, ip, pwd, model).run()
            }
            viewModel.speedTestInfo.setValue(result)
            viewModel.certificationRequest.local?.cert_speedTest = viewModel.speedTestInfo.getValue()?.data
            viewModel.autoFetch = true
        }
    }
}

/** Runs one of the HGU's Python tasks (a suspend block over a scope) in the caller's coroutine and returns its result. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> runTask(task: Any): T = coroutineScope(task as suspend CoroutineScope.() -> T)

/** A Python task that the certification steps start with run(). */
class PythonTask<T>(private val task: Any) {
    suspend fun run(): T = runTask(task)
}

internal fun SpeedTestFetch(repository: PythonRemoteSource, ip: String, password: String, model: String): PythonTask<Resource<GetSpeedTestResponseModel>> =
    PythonTask(app.remote.SpeedTestFetch(repository, ip, password, model, null))

/** A certification step as a block that the screen's Java launches in the view model's scope. */
abstract class CertStep(private val step: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = step()
}
