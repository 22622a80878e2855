package app.equality

import com.google.android.material.textfield.TextInputLayout

/** Checks the field's text as an IP address while it is typed (AppUtils.watchTextChanges). */
fun TextInputLayout.watchTextChanges() = AppUtils.watchTextChanges(this)
