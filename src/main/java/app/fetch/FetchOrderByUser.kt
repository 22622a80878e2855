package app.fetch

import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import kotlinx.coroutines.launch

suspend fun PreValidationViewModel.fetchOrderByUser() {
    val loginInfo = koinScope.login
    val result =
        repository.prepareSession(loginInfo, koinScope.keyCloakToken?.accessToken ?: "")
    (result.data as OrderByUserModel?)?.let {
        koinScope.orderByUser = it
        val networkAccess = it.networkAccess
        // This is launched separately, so this function returns without waiting, and the fetch is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            fetchNetworkChecklist(networkAccess)
        }
    }
}
