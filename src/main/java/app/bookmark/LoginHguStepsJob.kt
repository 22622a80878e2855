package app.bookmark

import app.lifecycle.repeatWhileStarted
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguStepsFragment

internal class LoginHguStepsJob(private val fragment: LoginHguStepsFragment) {
    suspend fun invokeSuspend() {
        // Runs PartialCellFilter through repeatWhileStarted, bound to this fragment, with no
        // initial value.
        repeatWhileStarted(fragment, PartialCellFilter(fragment, null))
    }
}
