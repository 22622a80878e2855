/*
 * Shows the tracking detail of one order. onCreate inflates the layout, wires the header's back
 * button and subscribes to the view model's state, result and error streams, handing each value to
 * an OrderDetailFenixObserver. It then reads the intent extras to set the tracking type, ask for
 * the order's tracking and set the header title.
 */
package br.com.fenvedor.magictool.features.orders.fenix

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import app.ui.binding.OrderBinding
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.home.TrackingViewModel
import app.orderdetail.OrderDetailFenixObserver

class OrderDetailFenixActivity : BaseActivity() {

    /**
     * NONE skips locking because the view model is first read in onCreate on the main thread;
     * ViewModelProvider(this) returns the same instance across configuration changes.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(
            TrackingViewModel::class.java
        )
    }

    lateinit var binding: OrderBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderBinding.inflateOrderDetailFenix(layoutInflater)
        setContentView(binding.root)
        (binding.fourthView as HeaderSmall).setOnBackClickListener {
            onBackPressed()
        }
        // Each emission builds a new OrderDetailFenixObserver bound to this activity, so no
        // observer state carries over from one value to the next.
        viewModel.apply {
            stateLiveData.observe(this@OrderDetailFenixActivity,
                Observer {
                    OrderDetailFenixObserver(this@OrderDetailFenixActivity).onState(it)
                })
            resultLiveData.observe(this@OrderDetailFenixActivity,
                Observer {
                    OrderDetailFenixObserver(this@OrderDetailFenixActivity).onResult(it)
                })
            errorLiveData.observe(this@OrderDetailFenixActivity,
                Observer {
                    OrderDetailFenixObserver(this@OrderDetailFenixActivity).onError(it)
                })
        }
        // When the type extra is absent, trackingType keeps whatever value the view model already
        // has; it is set before sendTracking so the value is in place when the request starts.
        intent.getStringExtra("type_args")?.let {
            val type = TrackingType.getType(it)
            viewModel.trackingType = type
        }
        intent.getStringExtra("order_id_args").let {
            viewModel.sendTracking(it)
        }
        intent.getStringExtra("title_args")?.let {
            (binding.fourthView as HeaderSmall).setTitle(it)
        }
    }

}
