package app.fetch

import datasource.loadCatalogTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun PreValidationViewModel.fetchCatalog() {
    // This publishes the task's data, or null when there is none.
    errorLive.value = withContext(Dispatchers.IO) { loadCatalogTask(repository) }.data
}

/** The SLID configuration as a block that the automatic-action screen's Java launches in the view model's scope. */
class FetchCatalog(private val viewModel: PreValidationViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchCatalog()
}
