/*
 * Loads the signed-in user's order through the view model's repository and stores it in
 * preferences. The result then goes to easterEggs or to connectResult, depending on a speed list
 * read from remote config. connect() launches this work in viewModelScope.
 */
package app.bookmark

import br.com.fenvedor.magictool.data.model.OrderByUserModel
import app.resource.Resource
import app.vivo2.state.OrderIntentFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
internal class SpeedInetLoadJob(private val owner: LoginHguViewModel) {
    suspend fun invokeSuspend() {
        // Loading is published before the repository call, so observers can show progress while it
        // runs.
        owner.connectResult.setValue(Resource.loading())

        val order = owner.preferences.getUserLogin()
        // Without a Keycloak token an empty string is sent and the call still happens.
        val keycloakAccessToken = owner.preferences.getKeyCloakToken()?.accessToken ?: ""
        val result = owner.repository.loadSpeedInet(order, keycloakAccessToken) as Resource<*>

        (result.data as OrderByUserModel?)?.let { owner.preferences.setOrderByUser(it) }

        val factory = OrderIntentFactory.remoteConfig()
        // Any failure reading or parsing SPEED_INET gives null, which routes the result to
        // connectResult.
        val speedInetList: List<String>? = try {
            val json = factory.config.getString("SPEED_INET")
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson<List<String>>(json, type)
        } catch (e: Exception) {
            null
        }

        val speedInetValue = speedInetList?.firstOrNull { orderSpeedInet ->
            orderSpeedInet == result.data?.speedInet
        }

        // Example: if SPEED_INET parses to ["A","B"] and the order's speedInet is "B", the result
        // goes to easterEggs; a null payload, no match or an empty match goes to connectResult.
        if (!speedInetValue.isNullOrEmpty()) {
            owner.easterEggs.setValue(result)
        } else {
            owner.connectResult.setValue(result as Resource<OrderByUserModel>)
        }
    }
}

/** Loads the order of the sign-in's OS for the HGU card, in the view model's scope. */
fun LoginHguViewModel.connect() = viewModelScope.launch { SpeedInetLoadJob(this@connect).invokeSuspend() }
