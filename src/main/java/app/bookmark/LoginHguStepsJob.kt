package app.bookmark

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguStepsFragment

internal class LoginHguStepsJob(private val fragment: LoginHguStepsFragment) {
    suspend fun invokeSuspend() {
        // Runs LoginHguStepsObserver, which registers the screen's observers, once for the
        // fragment's view.
        @Suppress("UNCHECKED_CAST")
        coroutineScope { (LoginHguStepsObserver(fragment, null) as suspend CoroutineScope.() -> Unit)(this) }
    }
}
