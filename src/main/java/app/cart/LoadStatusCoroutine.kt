package app.cart

import app.resource.Resource
import br.com.fenvedor.magictool.data.model.OrderByUserModel

/**
 * Loads the technician's current order for the no-connection screen: the order goes to result
 * (and is kept as the session's order), and status tells whether HGU data was already collected.
 */
suspend fun ValidationViewModel.loadStatus() {
    val rs = repository.prepareSession(store.tecnicoLogin, store.keyCloakToken?.accessToken.orEmpty()) as Resource<*>
    val order = rs.data as? OrderByUserModel
    if (order != null) {
        store.orderByUser = order
    }
    mutableStatus.value = store.hguInfo != null
    mutableResult.value = rs
}
