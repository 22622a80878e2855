/*
 * Posts the config and returns the nested payload state as a success string, using an empty string
 * when any level is null; a failed call returns the mapped error early.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig
import app.remote.TrackingRepository as RemoteRepositoryImpl

/** Fetches the TMF641 order state for an IP Internet request. */
class Tmf641StateAction(
    private val repository: RemoteRepositoryImpl,
    private val config: SoldeDexRequestConfig,
) {
    suspend operator fun invoke(): Any {
        // Kept separate so a request failure returns before the state is read.
        val resultState = try {
            repository.api.postTmf641(config)
        } catch (e: Exception) {
            return repository.errorMapper.mapToModel(e)
        }
        return try {
            val state = resultState?.data?.payload?.state
            repository.errorMapper.mapToSuccess(state.orEmpty())
        } catch (e: Exception) {
            repository.errorMapper.mapToModel(e)
        }
    }
}
