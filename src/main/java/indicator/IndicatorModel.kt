package indicator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** State shown by the indicator of a configuration step; it travels with the step in intents. */
sealed interface IndicatorModel : Parcelable

/** The step waits for the technician's input. */
@Parcelize
object InputIndicator : IndicatorModel

/** The step failed or has not been run. */
@Parcelize
object ErrorIndicator : IndicatorModel

/** The step has not run yet. */
@Parcelize
object InitialIndicator : IndicatorModel

/** The step ran with success. */
@Parcelize
object SuccessIndicator : IndicatorModel

/** The step is running (the check loop's in-progress state). */
@Parcelize
object LoadingIndicator : IndicatorModel
