package views

import com.google.android.material.button.MaterialButton

/** Turns the button on once the checks it waits for are done. */
fun MaterialButton.enableButton() {
    isEnabled = true
}
