/*
 * Loads the last ten certifications into uiState. It first publishes LOADING with no data, runs
 * the fetch on the IO dispatcher, then publishes SUCCESS or, for any other result status, ERROR,
 * with result.data carried in both cases.
 */
package app.feed

import app.remote.LastTenCertificationsCoroutine
import app.resource.Resource
import app.resource.ResultStatus
import resource.LoadStatus
import resource.OrdersState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun FetchOrdersCoroutine(viewModel: OrderHistoryViewModel) {
    viewModel.uiState.update {
        HistoryUiState(OrdersState(LoadStatus.LOADING, null))
    }

    val repository = viewModel.repository
    val result = withContext(Dispatchers.IO) {
        LastTenCertificationsCoroutine(repository, null).invokeSuspend(Unit) as Resource<*>
    }

    viewModel.uiState.update {
        HistoryUiState(OrdersState(if (result.status == ResultStatus.SUCCESS) LoadStatus.SUCCESS else LoadStatus.ERROR, result.data))
    }

}
