/*
 * Draws one row of a vertical step list: a title, a StepIndicatorView and a connector line above
 * it. setup sets the title text, then setupIndicator positions the title, passes the step's status
 * to the indicator and colours the connector with that status's colour. The first step hides its
 * line and keeps the layout's own top margin.
 */
package br.com.fenvedor.magictool.widget.steppers

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import br.com.fenvedor.magictool.R
import app.indicator.StepState as ApFilter
import indicator.IndicatorStatus
import app.indicator.StepPosition as ValidationTitle
import app.view.show
import extensions.hide

class StepperListView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs) {
  private val lineTop: View
  private val indicator: StepIndicatorView
  private val stepName: AppCompatTextView

  init {
    inflate(context, R.layout.widget_stepper_view, this)
    lineTop = findViewById(R.id.lineTop)
    indicator = findViewById(R.id.indicatorStep)
    stepName = findViewById(R.id.tvStepName)
  }

  private fun setupIndicator(step: ApFilter) {

    val displayMetrics = Resources.getSystem().displayMetrics
    val pixelConverter = displayMetrics.density

    // Converts 56dp to pixels with rounding: at density 2.0, 56 * 2 + 0.5 = 112.5, which truncates
    // to 112.
    val margin56dp = (56 * pixelConverter + 0.5f).toInt()
    val layoutParams = stepName.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.run {
      setMargins(
          leftMargin,
          if (step.index == ValidationTitle.FIRST) topMargin else margin56dp,
          rightMargin,
          bottomMargin
      )

      // Reassigning layoutParams makes the view apply the changed margins.
      stepName.layoutParams = this

    }

    val indicatorStatus: IndicatorStatus = step.indicatorStatus
    indicator.setup(indicatorStatus)

    lineTop.apply {
      if (step.index == ValidationTitle.FIRST) hide() else show()
      // The line takes the status colour even when it is hidden for the first step.
      setBackgroundColor(ResourcesCompat.getColor(resources, indicatorStatus.color, null))
    }
  }

  fun setup(step: ApFilter) {
    stepName.setText(step.title)
    setupIndicator(step)
  }
}
