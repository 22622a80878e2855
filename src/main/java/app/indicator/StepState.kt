package app.indicator

import indicator.IndicatorModel
import indicator.IndicatorStatus

/** One row of a stepper list: its position, its title and the state its indicator shows. */
data class StepState(val index: StepPosition, val title: String, val indicator: IndicatorModel?) {
    val indicatorStatus: IndicatorStatus get() = IndicatorStatus.of(indicator)
}
