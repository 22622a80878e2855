package app.bookmark

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguStepsFragment

internal class LoginHguStepsJob(private val fragment: LoginHguStepsFragment) {
    suspend fun invokeSuspend() {
        // Runs LoginHguStepsObserver, which registers the screen's observers, each time the fragment is
        // started.
        @Suppress("UNCHECKED_CAST")
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, LoginHguStepsObserver(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
