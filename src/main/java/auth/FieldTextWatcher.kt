package auth

import android.text.Editable
import android.text.TextWatcher
import br.com.fenvedor.magictool.features.keycloak.NewPassActivity

/** Re-checks the new-password form after every edit of one of its fields (kind tells them apart). */
class FieldTextWatcher(private val activity: NewPassActivity, private val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        NewPassActivity.updateSubmitButton(activity)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
