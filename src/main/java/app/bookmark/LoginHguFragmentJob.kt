package app.bookmark

import app.lifecycle.repeatWhileStarted
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment

internal class LoginHguFragmentJob(private val fragment: LoginHguFragment) {
    suspend fun invokeSuspend() {
        // Runs AvailableResourceCoroutine through repeatWhileStarted, bound to this fragment, with
        // no initial value.
        repeatWhileStarted(fragment, AvailableResourceCoroutine(fragment, null))
    }
}
