package app.vivo2.state

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.fenvedor.magictool.data.entity.request.TrackingType

/**
 * Intents of the router configuration screen (RouterSetupActivity): the tracking type goes as
 * "type_args" and the SWT form flag as "swt_args".
 */
object ScreenConfig {

    private const val ROUTER_SETUP = "br.com.fenvedor.magictool.features.router.RouterSetupActivity"

    @JvmStatic
    fun createIntent(context: Context, type: TrackingType, swt: Boolean): Intent =
        Intent().setClassName(context, ROUTER_SETUP)
            .putExtra("type_args", type.value)
            .putExtra("swt_args", swt)

    @JvmStatic
    fun buildIntent(context: Context, type: TrackingType, swt: Boolean): Intent = createIntent(context, type, swt)

    @JvmStatic
    fun create(context: Context, type: TrackingType, swt: Boolean): Intent = createIntent(context, type, swt)

    /** Starts the router configuration screen. */
    @JvmStatic
    fun open(activity: Activity, type: TrackingType, swt: Boolean) {
        activity.startActivity(createIntent(activity, type, swt))
    }
}
