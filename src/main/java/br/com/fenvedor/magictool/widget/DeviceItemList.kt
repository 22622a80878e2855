/*
 * Scroll view that inflates device_item_list into itself and, once setup is called, shows the
 * given device items as a vertical RecyclerView list through MultiTypeListAdapter.
 */
package br.com.fenvedor.magictool.widget

import app.adapter.MultiTypeListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.model.DeviceDataModel

class DeviceItemList(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    init { View.inflate(context, R.layout.device_item_list, this) }
    /**
     * Each call replaces the adapter and layout manager, so calling it again shows only the new
     * items.
     */
    fun setup(items: List<DeviceDataModel>) {findViewById<RecyclerView>(R.id.rcv_device_list).apply { this.adapter = MultiTypeListAdapter(6, items); this.layoutManager = LinearLayoutManager(this.context) }
    }
}
