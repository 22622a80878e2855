package app.flow

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeListAdapter
import app.chat2.ChatFragment
import app.chat2.ChatUiState
import app.view.show
import br.com.fenvedor.magictool.R
import extensions.hide
import kotlinx.coroutines.flow.FlowCollector
import resource.LoadStatus

/**
 * Collects a screen's list state; kind 1 is the chat tab: the stored notifications, the loading
 * animation while they load, or the empty state.
 */
class OrdersStateListener(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val fragment = owner as ChatFragment
                val state = value as ChatUiState
                fun rootView(id: Int): View = fragment.requireView().findViewById(id)
                val list = state.orders.data as List<*>?
                if (state.orders.status == LoadStatus.LOADING) rootView(R.id.lot_loading).show() else rootView(R.id.lot_loading).hide()
                if (list.isNullOrEmpty()) {
                    rootView(R.id.ll_empty_state).show()
                    rootView(R.id.rv_notification).hide()
                } else {
                    rootView(R.id.ll_empty_state).hide()
                    val recycler = rootView(R.id.rv_notification) as RecyclerView
                    recycler.show()
                    recycler.adapter = MultiTypeListAdapter(1, list)
                    recycler.layoutManager = LinearLayoutManager(fragment.requireContext())
                }
            }
        }
    }
}
