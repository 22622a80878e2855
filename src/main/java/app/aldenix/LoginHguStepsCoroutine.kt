/*
 * Hands the activity's loginHguStepsCollector result to the shared execute function.
 */
package app.aldenix

import app.collect.execute
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity

private suspend fun LoginHguStepsActivity.loginHguSteps() {
    execute(loginHguStepsCollector())
}
