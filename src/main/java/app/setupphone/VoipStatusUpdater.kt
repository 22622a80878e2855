/*
 * Runs a host check on the IO dispatcher and shows its status string in the activity's voipStatus
 * view. The text is formatted, and its colour is picked from the numeric value. invoke only
 * forwards to update.
 */
package app.setupphone

import androidx.core.content.ContextCompat
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.setupphone.SetupPhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoipStatusUpdater(
    private val activity: SetupPhoneActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        val status = withContext(Dispatchers.IO) {
            InstagramHostCheckCoroutine().invoke()
        }
        // A status with "-" is shown as is; any other status is formatted with
        // R.string.ping_value.
        val text = if (status.contains("-")) status
        else activity.getString(R.string.ping_value, status)
        activity.binding.voipStatus.text = text

        // For example, 50 gives menta and 80 gives laranja. Values above 150 give vermelho, and
        // text that does not parse gives black.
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

        activity.binding.voipStatus.setTextColor(
            ContextCompat.getColor(activity, colorId)
        )
    }
}
