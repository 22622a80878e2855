package app.vivo2.state

import android.content.Context
import android.content.Intent
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import flags.FeatureFlags

/** The Remote Config flags the app reads, and the intent that opens an order's detail screen. */
class OrderIntentFactory(val kind: Int, val marker: Int) {
    companion object {
        private const val ORDER_DETAIL = "br.com.fenvedor.magictool.features.orders.OrderDetailActivity"

        @JvmStatic
        @Synchronized
        fun getInstance(): FeatureFlags {
            return FeatureFlags.instance ?: FeatureFlags().also { FeatureFlags.instance = it }
        }

        @JvmStatic fun getRemoteConfig(): FeatureFlags = getInstance()
        @JvmStatic fun remoteConfig(): FeatureFlags = getInstance()

        /** The order's detail screen, titled with the step, for the order's tracking type. */
        @JvmStatic
        fun createIntent(context: Context, orderId: String?, stepLabel: String?, type: TrackingType, busy: Boolean): Intent =
            Intent().setClassName(context, ORDER_DETAIL)
                .putExtra("order_id_args", orderId)
                .putExtra("title_args", stepLabel)
                .putExtra("type_args", type.value)
                .putExtra("is_swt", busy)

        @JvmStatic
        fun create(context: Context, orderId: String?, stepLabel: String?, type: TrackingType): Intent =
            createIntent(context, orderId, stepLabel, type, false)

        @JvmStatic
        fun createIntentWithFlag(context: Context, orderId: String?, stepLabel: String?, type: TrackingType): Intent =
            createIntent(context, orderId, stepLabel, type, false)
    }
}
