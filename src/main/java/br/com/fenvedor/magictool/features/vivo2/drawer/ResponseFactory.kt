package br.com.fenvedor.magictool.features.vivo2.drawer

import app.designator.AppSession
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel

/** The circuit the drawer screens show: the one chosen on the Vivo2 order screen (null before a choice). */
object ResponseFactory : () -> CircuitResponseModel.DataItem? {
    fun getItem(): CircuitResponseModel.DataItem? = AppSession.selectedCircuit

    override fun invoke(): CircuitResponseModel.DataItem? = getItem()
}
