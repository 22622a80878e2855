package app.indicator

import indicator.IndicatorModel
import indicator.IndicatorStatus

/** Where a step sits in a stepper list: the first row draws no line above it. */
enum class StepPosition {
    FIRST,
    OTHER
}

/** One row of a configuration stepper: its position, its title and the state of its indicator. */
data class StepState(
    val index: StepPosition,
    val title: String,
    val indicator: IndicatorModel?
) {
    /** How the row's indicator draws the step's state. */
    val indicatorStatus: IndicatorStatus
        get() = IndicatorStatus.of(indicator)
}
