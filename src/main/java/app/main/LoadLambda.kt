package app.main

import app.remote.WanTopologyFetch
import kotlinx.coroutines.withContext

class LoadLambda(val source: WanViewModel) {
    suspend operator fun invoke() {
        val result = source.state
        val repository = source.repository
        // The fetch runs on dispatcher bk.i0_2.b; its result then goes to state.
        result.setValue(withContext(bk.i0_2.b) { WanTopologyFetch(repository).invoke() })
    }
}
