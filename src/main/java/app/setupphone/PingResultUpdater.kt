/*
 * Measures the ping to the given ip with HostCheckCoroutine on the IO dispatcher and writes it
 * into the activity's pingValue view. The text always goes through R.string.ping_value, even when
 * the result contains "-". The colour comes from the numeric value.
 */
package app.setupphone

import androidx.core.content.ContextCompat
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.setupphone.SetupPhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class PingResultUpdater(
    private val activity: SetupPhoneActivity,
    private val ip: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()

    /**
     * Accepts a completion argument as well, so it can be built with the same arguments as a
     * continuation-taking call.
     */
    constructor(activity: SetupPhoneActivity, ip: String, completion: Continuation<*>?) : this(activity, ip)

    /** Atualiza o ping no UI. */
    suspend fun update() {
        val ping = withContext(Dispatchers.IO) {
            HostCheckCoroutine(ip).invoke()
        }
        val text = activity.getString(R.string.ping_value, ping)
        activity.binding.pingValue.text = text

        // For example, 42 gives menta, 150 gives laranja because that bound is inclusive, and 151
        // gives vermelho. A result that does not parse as a float gives black.
        val colorId = try {
            val p = ping.toFloat();
            when {
                p <= 50 -> R.color.menta
                p > 50 && p <= 150 -> R.color.laranja
                else -> R.color.vermelho
            }
        } catch (_: Exception) {
            R.color.black
        }

        activity.binding.pingValue.setTextColor(
            ContextCompat.getColor(activity, colorId)
        )
    }
}
