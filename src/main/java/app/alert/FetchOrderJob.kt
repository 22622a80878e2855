/*
 * Loads the technician's order for the LoginGponLoadingViewModel owner, rejects orders that
 * Lanbevan does not serve, and stores an accepted order in the session. fetch posts a loading
 * state and calls prepareSession. It then applies two exclusion rules: activity-type prefixes from
 * the LANBEVAN_TYPE_PATTERN remote flag, and the (network, system) pair that LoadLanbevanJob
 * places in pendingAction. A missing order sets errorData, a rejected order sets navigationData
 * with a message, and an accepted order is saved before resultData becomes true.
 */
package app.alert

import app.vivo2.state.AppConfig
import app.vivo2.state.OrderIntentFactory
import app.flags.LanbevanTypeToken
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import app.resource.Resource
import flags.FeatureFlags

class FetchOrderJob(
    private val owner: LoginGponLoadingViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The launch form of the loading screen: the second argument is the unused completion. */
    constructor(owner: LoginGponLoadingViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        owner.loadingState.postValue(AppConfig.loadingResource<Any>())

        // With no Keycloak token the access token is sent as an empty string, and the result is
        // not checked for status here.
        val rs = owner.repository.prepareSession(
            owner.session.tecnicoLogin,
            owner.session.keyCloakToken?.accessToken.orEmpty()
        ) as Resource<*>

        // Data that is not an OrderByUserModel, which includes null data, counts as no order. So
        // does an empty activityId or the literal "empty".
        if (rs.data !is OrderByUserModel || rs.data?.activityId.isNullOrEmpty()
            || rs.data?.activityId == "empty") {
            owner.errorData.setValue("Não foi possível obter ordem para esse usuário")
            return
        }

        var patternM: List<String>? = null

        // A missing or malformed LANBEVAN_TYPE_PATTERN leaves patternM null, which skips the
        // pattern check.
        try {
            val flags = OrderIntentFactory.getInstance()
            val rawPattern = flags.config.getString(
                "LANBEVAN_TYPE_PATTERN"
            )
            patternM = Gson().fromJson<List<String>>(
                rawPattern,
                LanbevanTypeToken().type
            )
        } catch (_: Exception) { }

        val plm = rs.data

        val activityType = plm?.activityType
        if (activityType != null) {
            // Activity types matching a configured pattern are not eligible
            val patternMm = patternM?.firstOrNull {
                activityType.startsWith(it, true)
            }
            // A matched empty pattern would prefix every activityType, but isNullOrEmpty treats it
            // as no match, so it never rejects an order.
            if (!patternMm.isNullOrEmpty()) {
                owner.navigationData.setValue(
                    "Lanbevan não está disponível para essa atividade!\n${plm.networkAccess} | ${plm.bss_system} | $activityType "
                )
                return
            }
        }

        // Both fields are compared ignoring case. Kotlin's String?.equals treats two nulls as
        // equal, so an unset pendingAction matches any order whose networkAccess and bss_system
        // are both null.
        if (owner.pendingAction.value?.first.equals(plm?.networkAccess, ignoreCase = true)
            && owner.pendingAction.value?.second.equals(plm?.bss_system, ignoreCase = true)) {
            owner.navigationData.setValue(
                "Lanbevan não está disponível para essa atividade!\n${plm?.networkAccess} | ${plm?.bss_system} | ${plm?.activityType} "
            )
            return
        }

        val orderResult = rs.data

        if (orderResult is OrderByUserModel) {
            owner.session.orderByUser = orderResult
        }

        // The order is stored in the session before resultData is set, so an observer reacting to
        // true can read it.
        owner.loadingState.postValue(rs)
        owner.resultData.setValue(true)
    }
}

/** The Remote Config behind the app's flags. */
private val FeatureFlags.config get() = remoteConfig
