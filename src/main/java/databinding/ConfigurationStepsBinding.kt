package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * A row of step cards of the Fenix screen, bound by hand: the configuration steps (certification,
 * finish, service icon, service, service name) or the pre-configuration steps (facilities, ONT
 * icon, ONT, router, ONT name), in the order the screen hands them.
 */
class ConfigurationStepsBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val first: View,
    @JvmField val second: View,
    @JvmField val third: View,
    @JvmField val fourth: View,
    @JvmField val fifth: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
