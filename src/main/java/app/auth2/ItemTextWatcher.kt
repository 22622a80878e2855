package app.auth2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.text.InputType
import app.text.TextUtils2
import app.ui.binding.HguInfoBinding
import app.view.ViewUtils
import br.com.fenvedor.magictool.features.keycloak.NewPassActivity

/**
 * Text watcher of the forms, by kind. Kind 0: the new password of NewPassActivity; the password
 * error shows while the text is not a valid password of 7 to 63 characters, and the submit button
 * is re-checked. Kind 2: a field masked by its input type; a PHONE keeps up to 11 digits as
 * "(11) 98765-4321", or "(11) 3456-7890" for ten.
 */
class ItemTextWatcher private constructor(
    private val activity: NewPassActivity?,
    private val kind: Int,
    private val binding: HguInfoBinding?,
    private val field: EditText?,
    private val inputType: InputType?
) : TextWatcher {

    constructor(activity: NewPassActivity, kind: Int, binding: HguInfoBinding) :
        this(activity, kind, binding, null, null)

    constructor(field: EditText, kind: Int, inputType: InputType) : this(null, kind, null, field, inputType)

    /** True while the mask rewrites the text, so that its own edit is not masked again. */
    private var masking = false

    override fun afterTextChanged(s: Editable?) {
        if (kind == 0) {
            val password = s?.toString().orEmpty()
            val valid = password.length in 7..63 && TextUtils2.isValidPassword(password)
            if (valid) ViewUtils.hide(binding!!.valueSeven) else ViewUtils.show(binding!!.valueSeven)
            NewPassActivity.updateSubmitButton(activity!!)
            return
        }
        if (masking || s == null) return
        val masked = when (inputType!!) {
            InputType.PHONE -> maskPhone(s.filter { it.isDigit() }.take(11).toString())
        }
        if (masked != s.toString()) {
            masking = true
            s.replace(0, s.length, masked)
            masking = false
            field?.setSelection(s.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun maskPhone(digits: String): String {
        if (digits.length <= 2) return if (digits.isEmpty()) "" else "($digits"
        val area = "(${digits.substring(0, 2)}) "
        val number = digits.substring(2)
        val split = if (digits.length == 11) 5 else 4
        return if (number.length <= split) area + number
        else area + number.substring(0, split) + "-" + number.substring(split)
    }
}
