/*
 * Runs a host check on the IO dispatcher and shows the returned status string in the activity's
 * lineStatus view. The text is formatted, and its colour is picked from the numeric value. invoke
 * only forwards to update, so an instance can be launched as a suspend block on any scope.
 */
package app.setupphone

import androidx.core.content.ContextCompat
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.setupphone.SetupPhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LineStatusUpdater(
    private val activity: SetupPhoneActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        val status = withContext(Dispatchers.IO) {
            GoogleHostCheckCoroutine().invoke()
        }
        // A status containing "-" is shown verbatim; any other status is wrapped by
        // R.string.ping_value.
        val text = if (status.contains("-")) status
        else activity.getString(R.string.ping_value, status)
        activity.binding.lineStatus.text = text

        // For example, 30 gives menta, 150 gives laranja because that bound is inclusive, and 151
        // gives vermelho. Text that does not parse as a float gives black.
        val colorId = try {
            val p = status.toFloat();
            when {
                p <= 50 -> R.color.menta
                p > 50 && p <= 150 -> R.color.laranja
                else -> R.color.vermelho
            }
        } catch (_: Exception) {
            R.color.black
        }

        activity.binding.lineStatus.setTextColor(
            ContextCompat.getColor(activity, colorId)
        )
    }
}
