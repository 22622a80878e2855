package indicator

/** State shown by the indicator of a configuration step. */
sealed interface IndicatorModel

/** The step waits for the technician's input. */
object InputIndicator : IndicatorModel

/** The step failed or has not been run. */
object ErrorIndicator : IndicatorModel
