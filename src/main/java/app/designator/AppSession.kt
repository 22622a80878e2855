package app.designator

import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData

/** The Vivo2 session: the order in work, its circuits and the circuit chosen. */
object AppSession {
    @JvmField var orderDetail: OrderDetailData? = null
    /** The ONT step's request: the circuit as the ONT configuration reads an order. */
    @JvmField var ontReq: EvbeTorDataModel? = null
    @JvmField var lpReq: Any? = null
    @JvmField var circuits: List<CircuitResponseModel.DataItem>? = null
    @JvmField var selectedCircuit: CircuitResponseModel.DataItem? = null
    /** The search screen's Light box; the order screen reads it as sessionActive (its light steps). */
    @JvmField var switchChecked: Boolean = false
    @JvmField var isHgu: Boolean = false
    var sessionActive: Boolean
        get() = switchChecked
        set(value) { switchChecked = value }

    /** The chosen circuit; before one is chosen, a circuit with no fields (its designator null). */
    @JvmStatic val instance: CircuitResponseModel.DataItem get() = selectedCircuit ?: CircuitResponseModel.DataItem()
    @JvmStatic val circuitItem: CircuitResponseModel.DataItem get() = instance
    @JvmStatic fun get(): CircuitResponseModel.DataItem = instance
    @JvmStatic fun getData(): CircuitResponseModel.DataItem = instance
    @JvmStatic fun getCircuit(): CircuitResponseModel.DataItem = instance
    @JvmStatic fun currentCircuit(): CircuitResponseModel.DataItem = instance
    @JvmStatic fun current(): CircuitResponseModel.DataItem = instance

    @JvmStatic
    fun cleanSession() {
        orderDetail = null
        ontReq = null
        lpReq = null
        circuits = null
        selectedCircuit = null
        switchChecked = false
        isHgu = false
    }
}
