package auth

import android.widget.Toast
import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.features.keycloak.NewPassActivity

/**
 * Observer body of the new-password screen: kind 0 gets passwordChanged (true goes back to the
 * sign-in screen), kind 1 gets errorMessage (shown to the user).
 */
class PasswordStateCallback(private val activity: NewPassActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) AppConfig.navigateBack(activity)
            else -> Toast.makeText(activity, value as String?, Toast.LENGTH_LONG).show()
        }
    }
}
