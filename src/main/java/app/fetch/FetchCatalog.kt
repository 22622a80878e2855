package app.fetch

import datasource.loadCatalogTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreValidationViewModel.fetchCatalog() {
    // This publishes the task's data, or null when there is none.
    errorLive.value = withContext(Dispatchers.IO) { loadCatalogTask(repository) }.data
}
