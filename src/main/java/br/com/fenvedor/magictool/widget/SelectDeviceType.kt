/*
 * Shows a titled grid for choosing a device type, in one of two modes set by a boolean XML
 * attribute. The mode chooses the title string, is passed on to the list adapter and sets the
 * number of grid columns.
 */
package br.com.fenvedor.magictool.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.DeviceListAdapter
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.model.DeviceTypeDataModel
import br.com.fenvedor.magictool.features.cert.CertModelSelectActivity

class SelectDeviceType(context: Context, attrs: AttributeSet) : LinearLayoutCompat(context, attrs) {

    /**
     * Read once in init from index 0 of the SelectDeviceType styleable, false when absent, and
     * fixed after construction.
     */
    val isSwitch : Boolean
    
    init {

        inflate(context, R.layout.select_device_type, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectDeviceType)

        isSwitch = typedArray.getBoolean(0, false)

        val title : AppCompatTextView = findViewById(R.id.title)

        title.text = title.resources.getString(if (isSwitch) R.string.choose_swt else R.string.choose_rt)

        typedArray.recycle()
    }

    fun setDeviceTypes(mainWindow: CertModelSelectActivity, list: List<DeviceTypeDataModel>) {

        findViewById<RecyclerView>(R.id.rcv_device_list).apply {

            adapter = DeviceListAdapter(list, isSwitch, mainWindow)

            // Switch mode uses three columns and the other mode two; each call replaces the
            // previous adapter and layout manager.
            layoutManager = GridLayoutManager(context, if (isSwitch) 3 else 2)
        }
    }
}
