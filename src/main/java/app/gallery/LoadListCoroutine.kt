/*
 * Fetches the service step list on the source's dispatcher. On success it caches the list in
 * AppUtils.cachedSteps and posts true to statusFlag; otherwise it posts false and leaves the cache
 * unchanged.
 */
package app.gallery

import app.equality.AppUtils
import app.remote.serviceListFetch
import app.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.resource.ResultStatus
import kotlinx.coroutines.withContext

/**
 * completion is accepted and never used.
 */
class LoadListCoroutine(private val owner: HomeViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator fun invoke() {
    val result = withContext(owner.source.dispatcher) { serviceListFetch(owner.source) } as Resource<*>
    if (result.status == ResultStatus.SUCCESS) {
      AppUtils.cachedSteps = result.data as MutableList<br.com.fenvedor.magictool.data.entity.response.CertStepsResponse>
      owner.statusFlag.setValue(true)
      return
    }
    owner.statusFlag.setValue(false)
  }
}
