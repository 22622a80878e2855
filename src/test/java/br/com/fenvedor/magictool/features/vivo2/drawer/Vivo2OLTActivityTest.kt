package br.com.fenvedor.magictool.features.vivo2.drawer

import android.widget.TextView
import app.designator.AppSession
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Vivo2 side menu: the OLT data of the circuit chosen on the Vivo2 order screen; a missing value shows "---". */
@RunWith(RobolectricTestRunner::class)
class Vivo2OLTActivityTest {
    @After
    fun tearDown() {
        AppSession.selectedCircuit = null
        GlobalContext.stopKoin()
    }

    @Test
    fun showsTheChosenCircuitsOlt() {
        AppSession.selectedCircuit = CircuitResponseModel.DataItem(
            armario = "ARM-07", vendor = "NOKIA", cvlan = 1203, gerencia_edd = "10.20.30.40"
        )

        val activity = Robolectric.buildActivity(Vivo2OLTActivity::class.java).setup().get()

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("ARM-07", text(R.id.olt_armario))
        assertEquals("NOKIA", text(R.id.olt_vendor))
        assertEquals("1203", text(R.id.olt_cvlan))
        assertEquals("10.20.30.40", text(R.id.olt_gerencia))
        assertEquals("---", text(R.id.olt_acesso))
        // The circuit has no management VLAN and no SVLAN.
        assertEquals("---", text(R.id.olt_vlan))
        assertEquals("---", text(R.id.olt_svlan))
    }
}
