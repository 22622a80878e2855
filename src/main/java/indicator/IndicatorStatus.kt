package indicator

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import br.com.fenvedor.magictool.R

/**
 * How a step indicator draws a state: the icon in the circle (0 = none, the spinner shows instead)
 * and the colour of the line that joins it to the step above.
 */
enum class IndicatorStatus(@DrawableRes val iconRes: Int, @ColorRes val color: Int) {
    Initial(R.drawable.circle_waiting, R.color.step_waiting_coreui),
    Input(R.drawable.circle_warning, R.color.step_input_coreui),
    Loading(0, R.color.step_waiting_coreui),
    Success(R.drawable.circle_check, R.color.step_success_coreui),
    Error(R.drawable.circle_fail, R.color.step_error_coreui);

    companion object {
        /** The indicator state of a configuration step's model state. */
        @JvmStatic
        fun of(model: IndicatorModel?): IndicatorStatus = when (model) {
            InputIndicator -> Input
            SuccessIndicator -> Success
            ErrorIndicator -> Error
            LoadingIndicator -> Loading
            else -> Initial
        }
    }
}
