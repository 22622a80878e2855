package app.gallery

import app.equality.AppUtils
import app.remote.ServiceListFetch
import app.resource.ResultStatus
import kotlinx.coroutines.withContext

class LoadListCoroutine(private val owner: HomeViewModel) {

  suspend operator fun invoke() {
    val result = withContext(owner.source.dispatcher, ServiceListFetch(owner.source))
    // Only a SUCCESS result replaces AppUtils.cachedSteps before statusFlag gets true; any other
    // status sets false.
    if (result.status == ResultStatus.SUCCESS) {
      AppUtils.cachedSteps = result.data as MutableList<app.payload2.CollectedStep>
      owner.statusFlag.setValue(true)
      return
    }
    owner.statusFlag.setValue(false)
  }
}
