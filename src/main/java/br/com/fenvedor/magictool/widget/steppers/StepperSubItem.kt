/*
 * Shows a validation sub-step as a title and a status icon. The title comes from the XML attribute
 * at inflation and can later be replaced by setTitle. setStatus maps a ValidationStatus to a
 * drawable through its string value.
 */
package br.com.fenvedor.magictool.widget.steppers

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.fenvedor.magictool.R
import coil.load
import validation.ValidationStatus

class StepperSubItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
  LinearLayoutCompat(context, attrs) {

  init {
    inflate(context, R.layout.widget_stepper_sub_item, this)

    // Reads the title from the first attribute of R.styleable.StepperSubItem; a missing attribute
    // gives an empty title.
    context.theme
      .obtainStyledAttributes(attrs, R.styleable.StepperSubItem, 0, 0)
      .apply {
        try {
          val title = getString(0)
          setTitle(title ?: "")
        } finally {
          // recycle runs in finally, so the TypedArray is released even if reading the title
          // throws.
          recycle()
        }
      }
  }

  private fun setImage(status: String?) {
    // Statuses are compared by their value. Null or an unmatched value falls back to the waiting
    // icon, the same one NONE uses.
    when {
      status == ValidationStatus.PASSED.value -> R.drawable.circle_check
      status == ValidationStatus.NONE.value -> R.drawable.circle_waiting
      status == ValidationStatus.WARNING.value -> R.drawable.circle_warning
      status == ValidationStatus.FAILED.value -> R.drawable.circle_fail
      else -> R.drawable.circle_waiting
    }.also { setImage(it) }
  }

  private fun setImage(@DrawableRes icon: Int) {
    findViewById<AppCompatImageView>(R.id.image).load(icon)
  }

  fun setTitle(title: String) {
    findViewById<AppCompatTextView>(R.id.title).setText(title)
  }

  fun setStatus(status: ValidationStatus?) {
    setImage(status?.value)
  }
}
