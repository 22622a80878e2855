package app.remote

import app.lp.RouterSession
import br.com.fenvedor.magictool.data.entity.response.TerminalScriptsModel
import com.google.gson.Gson
import app.resource.Resource
import kotlinx.coroutines.CoroutineScope
import app.remote.TrackingRepository as RemoteRepositoryImpl

class FetchTerminalScriptsAction(
    private val repository: RemoteRepositoryImpl,
    private val param1: String?,
    private val param2: String,
    private val param3: String,
    private val param4: String,
    private val param5: String?,
    private val param6: String?,
) : suspend (CoroutineScope) -> Resource<*> {
    /** The call as a coroutine block (withContext): the same answer, as the Resource it always is. */
    override suspend fun invoke(scope: CoroutineScope): Resource<*> = invoke() as Resource<*>

    suspend operator fun invoke(): Any {
        // A failed request returns the mapped error at once, so script selection never runs on
        // missing data.
        val allScripts =
            try {
                repository.api.getRouterScripts(param1, param2, param3, param4, param5, param6)
            } catch (e: Exception) {
                return repository.errorMapper.mapToModel(e)
            }

        // first throws when no script matches, and the outer catch turns that into a mapped error.
        return try {
            // A script without a type counts as a config script
            val configScript = allScripts.first { it.type == null || it.type == "config" }

            try {
                // Fill the router's info into the script; on failure the script is returned as loaded
                val terminalJson = Gson().toJson(configScript)
                val modifiedJson = RouterSession.routerConfig?.replaceInfo(terminalJson) ?: terminalJson
                val model = Gson().fromJson(modifiedJson, TerminalScriptsModel::class.java)
                repository.errorMapper.mapToSuccess(model)
            } catch (e: Exception) {
                repository.errorMapper.mapToSuccess(configScript)
            }
        } catch (e: Exception) {
            repository.errorMapper.mapToModel(e)
        }
    }
}
