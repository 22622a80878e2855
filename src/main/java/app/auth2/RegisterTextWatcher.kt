package app.auth2

import android.text.Editable
import android.text.TextWatcher
import br.com.fenvedor.magictool.features.keycloak.RegisterActivity

/**
 * Watcher of the register form's plain fields; kind names the field (0 region, 1 phone, 2 company,
 * 3 network login, 4 first name, 5 last name, 6 profile, 7 segment). Each edit rechecks the whole
 * form, which enables the send button once every field is valid.
 */
class RegisterTextWatcher(private val activity: RegisterActivity, val kind: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        RegisterActivity.validateForm(activity)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
