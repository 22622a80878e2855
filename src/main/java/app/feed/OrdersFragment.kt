/*
 * Shows the last certifications as a list driven by the view model's uiStateFlow. Each onStart
 * launches a fresh fetch, while the view collects the state flow only while started and redraws
 * through renderList. As a result, returning to the screen shows the loading state and then the
 * new result.
 */
package app.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ResultDispatcher
import app.gallery.MultiTypeAdapter
import app.ui.binding.ItemViewBinding
import extensions.hide
import app.view.show
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.LoadStatus
import resource.OrdersState

class OrdersFragment : Fragment(R.layout.fragment_history) {

    private lateinit var binding: ItemViewBinding

    internal val viewModel: OrderHistoryViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        val viewModel = viewModel
        // The fetch runs in viewModelScope, so stopping or leaving the fragment does not cancel
        // it.
        viewModel.viewModelScope.launch {
            FetchOrdersCoroutine(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ItemViewBinding.bindHistory(view)

        (binding.thirdView as HeaderSmall).hideBackButton()

        // Collection is tied to the view's lifecycleScope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            LoadOrdersCoroutine()
        }
    }

    /** Shows the last certifications kept on the device, or the empty state when there are none. */
    fun renderList(orders: OrdersState) {
        val list = orders.data as List<*>?
        if (orders.status == LoadStatus.LOADING || list.isNullOrEmpty()) {
            (binding.content as View).show()
            binding.firstView.hide()
        } else {
            (binding.content as View).hide()
            val recycler = binding.firstView as RecyclerView
            recycler.show()
            recycler.adapter = MultiTypeAdapter(list, ResultDispatcher(15, this))
            recycler.layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
