package validation

import android.view.View
import android.widget.EditText

/** A field the user can see and has left empty. */
fun EditText.isVisibleAndEmpty(): Boolean = visibility == View.VISIBLE && text.isNullOrEmpty()
