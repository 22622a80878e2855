package app.bookmark

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment

internal class LoginHguFragmentJob(private val fragment: LoginHguFragment) {
    suspend fun invokeSuspend() {
        // Runs LoginHguFragmentObserver, which registers the screen's observers, once while the fragment is
        // created.
        @Suppress("UNCHECKED_CAST")
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, LoginHguFragmentObserver(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
