package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import android.widget.TextView
import app.order.ServiceState2
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseModel
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Fenix IP Internet order's parameter drawer: the DADOS section of the order's facilities; a missing value shows "---". */
@RunWith(RobolectricTestRunner::class)
class SoldeDexDataActivityTest {
    @After
    fun tearDown() {
        ServiceState2.facilities = null
        GlobalContext.stopKoin()
    }

    @Test
    fun showsTheDataSectionOfTheOrder() {
        ServiceState2.facilities = Gson().fromJson(
            """{"serviceCharacteristic":[
                 {"name":"GERAL","value":{"HIERACHY_LEVEL_THREE":"outra seção"}},
                 {"name":"DADOS","value":{"HIERACHY_LEVEL_THREE":"HL3","ANEL_METRO_NAME_HL3":"ANEL-SPO-01"}}]}""",
            FacilitiesResponseModel::class.java
        )

        val activity = Robolectric.buildActivity(SoldeDexDataActivity::class.java).setup().get()

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("HL3", text(R.id.hie_level))
        assertEquals("ANEL-SPO-01", text(R.id.name))
        assertEquals("---", text(R.id.int_pri))
    }
}
