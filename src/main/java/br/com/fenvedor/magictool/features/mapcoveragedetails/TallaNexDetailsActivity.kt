/*
 * Shows the map coverage details screen: onCreate inflates the layout and binds its header, two
 * RecyclerViews and a repeater by hand. It then runs setupData, setupLayout, setupViewModel and
 * setupClicks in that order. setupData creates the two adapters that setupClicks attaches later,
 * so it has to run first. Three LiveData streams of the Koin-provided TallaNexViewModel are
 * observed through TallaNexStateHandler instances that differ only by index. Once everything is
 * wired, onCreate seeds coverageMapLiveData with the tracker's HGU info, which the index-0 handler
 * receives.
 */
package br.com.fenvedor.magictool.features.mapcoveragedetails

import app.auth2.ActivityActionLambda
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui2.BaseActivity
import app.ui.binding.ItemViewBinding
import app.ui.binding.StateBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.repeater.Repeater
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.MultiTypeListAdapter
import tallanex.TallaNexClickListener
import tallanex.TallaNexStateHandler
import tallanex.TallaNexViewModel
import tallanex.MapDetailsAdapter
import resource.toResource
import app.services.ServiceAdapter

class TallaNexDetailsActivity : BaseActivity() {

    lateinit var binding : ItemViewBinding

    /**
     * Created in setupData and placed after the header adapter in the first list; reading it
     * before setupData throws, because a lateinit field is still uninitialized.
     */
    lateinit var mapDetailsDevicesListAdapter: MultiTypeListAdapter
    lateinit var mapDetailsAdapter: ServiceAdapter

    @JvmField
    var selectedIndex = DEFAULT_INT

    val viewModel: TallaNexViewModel by viewModel()
    @JvmField
    val macAddresses = lazy(ActivityActionLambda(13, this))
    @JvmField
    val mapItems = ArrayList<Any>()

    companion object {

        const val DEFAULT_INT = 0
    } 

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the layout by hand; the first missing view aborts with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_map_coverage_details, null, false)
        // Set to each ID just before that view's lookup, so after a failed find it still holds the
        // ID of the view that was missing.
        var missingId = R.id.header
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (headerView != null) {
            val header = StateBinding.bind(headerView)
            missingId = R.id.rv_items_list
            val rvItemsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_items_list)
            if (rvItemsList != null) {
                missingId = R.id.rv_items_map
                val rvItemsMap = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_items_map)
                if (rvItemsMap != null) {
                    missingId = R.id.wg_repeater
                    val repeater = ViewBindings.findChildViewById<Repeater>(view, R.id.wg_repeater)
                    if (repeater != null) {
                        // The root view is cast to LinearLayoutCompat; a layout with another root
                        // type fails here with a ClassCastException.
                        binding = ItemViewBinding(view as LinearLayoutCompat, header, rvItemsList, rvItemsMap, repeater, 2)
                        setContentView(binding.asLinearLayout())
                        setupData()
                        setupLayout()
                        setupViewModel()
                        setupClicks()
                        // setValue runs synchronously, since onCreate is on the main thread, and
                        // the resource reaches the observer that setupViewModel registered with
                        // handler index 0.
                        viewModel.coverageMapLiveData.setValue(viewModel.tracker.getHguInfo().toResource())
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun setupData() {
        mapDetailsDevicesListAdapter = MultiTypeListAdapter(2, ArrayList<Any>())
        mapDetailsAdapter = ServiceAdapter(ArrayList<Any>(), ArrayList<Any>())
    }

    /**
     * Sets the header title from R.string.map_coverage and hides the header's secondView as
     * INVISIBLE, so it still takes up its space. Two views get separate click listeners, told
     * apart by index 0 and 1.
     */
    private fun setupLayout() {
        ((binding.content as StateBinding).thirdView as AppCompatTextView).text = getString(R.string.map_coverage)
        (binding.content as StateBinding).secondView.visibility = View.INVISIBLE

        binding.thirdView.setOnClickListener(TallaNexClickListener(this, 0))
        (binding.content as StateBinding).firstView.setOnClickListener(TallaNexClickListener(this, 1))
    }


    private fun setupViewModel() {
        // The observers are bound to this activity's lifecycle, so they get values only while it
        // is started and are removed when it is destroyed.
        viewModel.coverageMapLiveData.observe(this, Observer(TallaNexStateHandler(this, 0)))
        viewModel.resultLiveData.observe(this, Observer(TallaNexStateHandler(this, 1)))
        viewModel.statusLiveData.observe(this, Observer(TallaNexStateHandler(this, 2)))
    }

    private fun setupClicks() {
        val headerAdapter = MapDetailsAdapter(0)
        (binding.firstView as RecyclerView).apply {
            // The first list concatenates a header adapter ahead of the device list adapter, so
            // the header row comes before the device rows.
            adapter = MultiTypeListAdapter(arrayOf(headerAdapter, mapDetailsDevicesListAdapter))
            layoutManager = LinearLayoutManager(this@TallaNexDetailsActivity)
        }

        (binding.secondView as RecyclerView).apply {
            adapter = mapDetailsAdapter
            layoutManager = LinearLayoutManager(this@TallaNexDetailsActivity)
        }
    }
}
