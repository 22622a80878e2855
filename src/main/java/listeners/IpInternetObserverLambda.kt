package listeners

import androidx.lifecycle.Observer
import app.soldedex.listeners.SoldeDexActionHandler
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity

/**
 * The Fenix screen's LiveData observers, one per [kind] in the order the screen registers them:
 * facilities result, signed-in user, place/owner/access errors, order, order status and loading
 * text. Each hands the value to the screen's callback for it (SoldeDexActionHandler).
 */
class IpInternetObserverLambda(private val activity: SoldeDexActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        SoldeDexActionHandler(activity, ACTIONS[kind]).invoke(value)
    }

    private companion object {
        /** The callback action of each observer kind. */
        val ACTIONS = intArrayOf(6, 1, 2, 3, 4, 5, 0, 7)
    }
}
