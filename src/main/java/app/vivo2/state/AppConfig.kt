package app.vivo2.state

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.model.DeviceTypeDataModel

/**
 * The companion the screens share: Resource factories, and the intents that open the app's screens
 * (targets named by class, so a screen not built yet leaves its caller compiling).
 */
class AppConfig(val classId: Int, val marker: Int) {
    companion object {
        private const val PKG = "br.com.fenvedor.magictool.features."
        const val MAIN = PKG + "main.MainActivity"
        const val LOGIN = PKG + "keycloak.LoginKeyCloakActivity"
        const val CERT_TERMINAL = PKG + "terminal.v2.cert.CertTerminalActivity"
        const val ALDENIX_LOADING = PKG + "aldenix.ui.AldeNixLoadingActivity"
        const val NETWORK_CONFIG = PKG + "b2c.alarmnewont.NetworkConfigActivity"

        @JvmField
        val DEFAULT = AppConfig(0, 0)

        @JvmStatic fun <T> success(data: T?): Resource<T> = Resource.success(data)
        @JvmStatic fun <T> success(): Resource<T> = Resource.success(null)
        @JvmStatic fun <T> wrap(data: T?): Resource<T> = Resource.success(data)
        @JvmStatic fun <T> toResult(data: T?): Resource<T> = Resource.success(data)
        @JvmStatic fun <T> toResource(data: T?): Resource<T> = Resource.success(data)
        @JvmStatic fun <T> wrapSuccess(data: T?): Resource<T> = Resource.success(data)

        @JvmStatic fun <T> error(message: String?, data: T?): Resource<T> = Resource.error(message, data)

        @JvmStatic fun <T> loading(): Resource<T> = Resource.loading()
        @JvmStatic fun <T> getResource(): Resource<T> = Resource.loading()
        @JvmStatic fun <T> createResource(): Resource<T> = Resource.loading()
        @JvmStatic fun <T> loadingResource(): Resource<T> = Resource.loading()
        @JvmStatic fun <T> resourceOf(data: T?): Resource<T> = Resource.success(data)

        @JvmStatic fun intentFor(context: Context, className: String): Intent =
            Intent().setClassName(context, className)

        /** The main screen. */
        @JvmStatic fun createIntent(context: Context): Intent = intentFor(context, MAIN)
        @JvmStatic fun mainIntent(context: Context): Intent = intentFor(context, MAIN)
        @JvmStatic fun createMainIntent(activity: Activity): Intent = intentFor(activity, MAIN)
        @JvmStatic fun mainActivityIntent(activity: Activity): Intent = intentFor(activity, MAIN)

        /**
         * The terminal certification of the chosen device model, under the extras it reads: the
         * tracking type's value, the model's switch access, name and script code.
         */
        @JvmStatic fun createIntent(context: Context, trackingType: TrackingType?, model: DeviceTypeDataModel): Intent =
            intentFor(context, CERT_TERMINAL).putExtra("type_args", trackingType?.value)
                .putExtra("swt_args", model.swt).putExtra("name_args", model.name).putExtra("url_args", model.data)

        /** The sign-in screen, closing the one that opens it. */
        @JvmStatic fun launch(activity: Activity) {
            activity.startActivity(intentFor(activity, LOGIN))
            activity.finish()
        }

        /** Back to the sign-in screen after a password change, closing the screens above it. */
        @JvmStatic fun navigateBack(activity: Activity) {
            activity.startActivity(intentFor(activity, LOGIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            activity.finish()
        }

        /** Closes every screen of the task and opens the sign-in screen. */
        @JvmStatic fun closeAll(activity: Activity) {
            activity.startActivity(
                intentFor(activity, LOGIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finishAffinity()
        }

        /** The ONT network configuration of a GPON serial (the extras NetworkConfigActivity reads). */
        @JvmStatic fun createIntent(activity: Activity, serial: String?, withConfig: Boolean): Intent =
            intentFor(activity, NETWORK_CONFIG).putExtra("gpon_args", serial).putExtra("velc_args", withConfig)

        /**
         * The screen that runs the given router configuration scripts (AldeNixLoadingActivity),
         * under the extra names it reads: its title, the scripts, the countdown in ms (-1 none) and
         * whether a certification is sent after the connection test.
         */
        @JvmStatic fun createStepIntent(
            context: Context, title: String?, configs: ArrayList<out Parcelable>, countDown: Int, confirm: Boolean
        ): Intent = intentFor(context, ALDENIX_LOADING)
            .putExtra("tool_bar_title_key", title)
            .putParcelableArrayListExtra("scripts", configs)
            .putExtra("COUNT_DOWN_KEY", countDown)
            .putExtra("send_certification", confirm)

        @JvmStatic fun buildIntent(
            context: Context, title: String?, configs: ArrayList<out Parcelable>, countDown: Int, confirm: Boolean
        ): Intent = createStepIntent(context, title, configs, countDown, confirm)

        @JvmStatic fun createRequest(
            context: Context, title: String?, configs: List<Parcelable>, countDown: Int, confirm: Boolean
        ): Intent = createStepIntent(context, title, ArrayList(configs), countDown, confirm)
    }
}
