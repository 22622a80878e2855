/*
 * Renders one step's IndicatorStatus by switching between a progress bar and an icon image, both
 * looked up once in init from the inflated layout.
 */
package br.com.fenvedor.magictool.widget.steppers

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.fenvedor.magictool.R
import coil.load
import indicator.IndicatorStatus
import app.view.show
import extensions.hide

class StepIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs) {
  private val progressBar: ProgressBar
  private val indicatorImage: AppCompatImageView

  init {
    inflate(context, R.layout.widget_step_indicator_view, this)
    progressBar = findViewById(R.id.progress)
    indicatorImage = findViewById(R.id.ivIndicatorStep)
  }

  fun setup(indicatorStatus: IndicatorStatus) {
    val iconRes = indicatorStatus.iconRes
    // A zero iconRes means no icon, so the image keeps whatever it last loaded.
    if (iconRes != 0) {
      indicatorImage.load(iconRes)
    }

    // Only Loading shows the progress bar; every other status shows the icon instead.
    if (indicatorStatus == IndicatorStatus.Loading) {
      progressBar.show()
      indicatorImage.hide()

    } else {
      progressBar.hide()
      indicatorImage.show()
    }
  }
}
