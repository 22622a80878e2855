/*
 * Shows the tracking details of one order. It reads the order id, tracking type and title from
 * intent extras and asks TrackingViewModel to send the tracking request. The state, result and
 * error streams are rendered through OrderDetailStateHandler instances, told apart by index.
 */
package br.com.fenvedor.magictool.features.orders

import app.auth2.ActivityActionLambda
import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.binding.OrderBinding
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.appcompat.app.AppCompatActivity
import app.home.OrderDetailStateHandler
import app.home.TrackingViewModel
import br.com.fenvedor.magictool.widget.HeaderSmall

class OrderDetailActivity : AppCompatActivity() {

    lateinit var binding : OrderBinding
    @JvmField var isSwt = false
    private val viewModel: TrackingViewModel by viewModel()

    companion object {

        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderBinding.inflateOrderDetail(layoutInflater)
        setContentView(binding.asConstraintLayout())

        (binding.fifthView as HeaderSmall).setOnBackClickListener(ActivityActionLambda(14, this) as () -> Unit)

        with(viewModel) {
            stateLiveData.observe(this@OrderDetailActivity, Observer(OrderDetailStateHandler(this@OrderDetailActivity, 0)))
            resultLiveData.observe(this@OrderDetailActivity, Observer(OrderDetailStateHandler(this@OrderDetailActivity, 1)))
            errorLiveData.observe(this@OrderDetailActivity, Observer(OrderDetailStateHandler(this@OrderDetailActivity, 2)))
        }

        // trackingType is changed only when the type extra is present, and always before
        // sendTracking runs.
        intent.getStringExtra("type_args")?.apply {
            viewModel.trackingType = TrackingType.getType(this)
        }

        // A missing order_id_args extra passes null to sendTracking.
        viewModel.sendTracking(intent.getStringExtra("order_id_args"))

        intent.getStringExtra("title_args")?.apply {
            (binding.fifthView as HeaderSmall).setTitle(this)
        }

        // Stays false when the is_swt extra is absent.
        isSwt = intent.getBooleanExtra("is_swt", false)
    }
}
