package br.com.fenvedor.magictool.widget.tablerow

import android.content.Context
import android.util.AttributeSet
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatTextView
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.steppers.StepIndicatorView
import app.aldenix.model.AldeNixConfigModel
import app.aldenix.model.ConnectionType
import indicator.IndicatorStatus

class RowCheckStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
  TableRow(context, attrs) {

  private val stepName: AppCompatTextView
  private val inputIndicator: StepIndicatorView
  private val configIndicator: StepIndicatorView

  init {
    inflate(context, R.layout.widget_row_check_step_view, this)
    stepName = findViewById(R.id.tvStepName)
    inputIndicator = findViewById(R.id.indicatorInput)
    configIndicator = findViewById(R.id.indicatorConfig)
  }

  /**
   * The row name comes from the model's type; input and configuration each get their own
   * indicator.
   */
  fun setup(model: AldeNixConfigModel) {
    stepName.setText(model.type.text)

    // Each call overwrites both indicators, so the row can be rebound with a new model.
    inputIndicator.setup(model.inputIndicatorStatus)
    configIndicator.setup(model.settingIndicatorStatus)
  }
}

// The model keeps each step's state as an IndicatorModel; the row draws it as an IndicatorStatus.
private val AldeNixConfigModel.inputIndicatorStatus: IndicatorStatus get() = IndicatorStatus.of(inputIndicator)
private val AldeNixConfigModel.settingIndicatorStatus: IndicatorStatus get() = IndicatorStatus.of(settingIndicator)
// A configuration group is named on the row by its constant (SLID, WAN, LAN...).
private val ConnectionType.text: String get() = name
