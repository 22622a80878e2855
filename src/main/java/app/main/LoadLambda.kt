package app.main

import app.remote.WanTopologyFetch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

class LoadLambda(val source: WanViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    /** Launched in the view model's scope by the WAN screen's renderer. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val result = source.state
        val repository = source.repository
        // The fetch runs on the IO dispatcher; its result then goes to state.
        result.setValue(withContext(Dispatchers.IO, WanTopologyFetch(repository, null) as suspend CoroutineScope.() -> Any?))
    }
}
