package datasource

import app.remote.CheckGponAssocRequest
import app.remote.ConfigureGponAssocRequest
import app.remote.PreValidationCheckTask
import app.remote.PythonRemoteSource
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.ActionsResponse
import br.com.fenvedor.magictool.data.entity.response.PreValidationCheckServicesResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The pre-validation's Python calls as suspend functions; each runs its task in the caller's
// context (the callers move to the IO dispatcher themselves).

@Suppress("UNCHECKED_CAST")
private suspend fun <T> run(task: Any): Resource<T> =
    coroutineScope { (task as suspend CoroutineScope.() -> Resource<T>).invoke(this) }

/** appPreValidation.checkServices with the HGU password, IP and model. */
suspend fun preValidationCheckTask(
    repository: PythonRemoteSource,
    pwdHgu: String,
    ipHgu: String,
    model: String
): Resource<PreValidationCheckServicesResponseModel> =
    run(PreValidationCheckTask(repository, pwdHgu, ipHgu, model, null))

/** appActions.check_gpon_assoc: the automatic actions' SLID check of the GPON access. */
suspend fun configGponAssocTask(repository: PythonRemoteSource): Resource<ActionsResponse> =
    run(CheckGponAssocRequest(repository, null))

/** appActions.configure_gpon_assoc: the automatic actions' SLID configuration, the fix of the GPON access. */
suspend fun loadCatalogTask(repository: PythonRemoteSource): Resource<ActionsResponse> =
    run(ConfigureGponAssocRequest(repository, null))
