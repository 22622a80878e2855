package app.auth2

import android.text.Editable
import android.text.TextWatcher
import app.text.TextUtils2
import app.ui.binding.HguInfoBinding
import app.view.ViewUtils
import br.com.fenvedor.magictool.features.keycloak.NewPassActivity

/**
 * Text watcher of the password forms, by kind. Kind 0: the new password of NewPassActivity; the
 * password error shows while the text is not a valid password of 7 to 63 characters, and the
 * submit button is re-checked.
 */
class ItemTextWatcher(
    private val activity: NewPassActivity,
    private val kind: Int,
    private val binding: HguInfoBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val password = s?.toString().orEmpty()
        val valid = password.length in 7..63 && TextUtils2.isValidPassword(password)
        if (valid) ViewUtils.hide(binding.valueSeven) else ViewUtils.show(binding.valueSeven)
        NewPassActivity.updateSubmitButton(activity)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
