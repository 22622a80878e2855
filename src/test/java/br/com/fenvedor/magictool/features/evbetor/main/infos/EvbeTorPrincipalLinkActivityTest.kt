package br.com.fenvedor.magictool.features.evbetor.main.infos

import android.widget.EditText
import app.lp.RouterSession
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.data.entity.response.GPONModel
import br.com.fenvedor.magictool.data.entity.response.LinkPrincipalModel
import br.com.fenvedor.magictool.data.entity.response.TechModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The LP + router order's principal-link form: the CPE WAN address follows the PE's, and the edits go back to the order on leaving. */
@RunWith(RobolectricTestRunner::class)
class EvbeTorPrincipalLinkActivityTest {
    @After
    fun tearDown() {
        RouterSession.clear()
        GlobalContext.stopKoin()
    }

    @Test
    fun cpeWanAddressIsTheNextOneAndEditsAreKept() {
        val link = LinkPrincipalModel(
            7, true, "SMART-1", 2, 1, "Gi0/0/1", "192.168.10.1", "10.255.0.9", "200.10.20.29",
            "255.255.255.0", "255.255.255.252", "255.255.255.252", "192.168.10.0", "PE-BKP", "PE-SPO", 100, "300"
        )
        RouterSession.evbeTor = EvbeTorDataModel(
            null, "Cliente", null, null, "4711", null, link, null, null, null, null, null, null, null, null
        )

        val controller = Robolectric.buildActivity(EvbeTorPrincipalLinkActivity::class.java).setup()
        val activity = controller.get()
        fun field(id: Int) = activity.findViewById<EditText>(id)

        assertEquals("200.10.20.30", field(R.id.edt_ip_wan_cpe).text.toString())
        assertEquals("PE-SPO", field(R.id.edt_pe_principal).text.toString())
        assertEquals("100", field(R.id.edt_link_speed).text.toString())

        field(R.id.edt_ip_wan_pe).setText("200.10.20.41")
        field(R.id.edt_link_speed).setText("abc")
        controller.pause()

        val saved = RouterSession.evbeTor!!.linkPrincipalForm!!
        assertEquals("200.10.20.41", saved.ipWanPe)
        assertEquals("255.255.255.0", saved.mascaraLanCpe)
        // Speed text that is not a number is saved as the screen's default
        assertEquals(EvbeTorPrincipalLinkActivity.DEFAULT_MODE, saved.velocidadeLink)
    }

    /** The GPON info screen: a card, client id or port field left empty is kept as 0 on leaving. */
    @Test
    fun emptyGponNumbersAreKeptAsZero() {
        val gpon = GPONModel("1", "2", "3", "OLT-SPO", "CA-1", 4, "F-1", "F-2", 77, 9)
        RouterSession.evbeTor = EvbeTorDataModel(
            null, "Cliente", null, null, "4711", null, null, null, null, TechModel("GPON", gpon, null), null, null, null, null, null
        )

        val controller = Robolectric.buildActivity(EvbeTorGponActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("4", activity.findViewById<EditText>(R.id.edt_card).text.toString())
        activity.findViewById<EditText>(R.id.edt_card).setText("")
        activity.findViewById<EditText>(R.id.edt_id_client_gpon).setText("")
        controller.pause()

        val saved = RouterSession.evbeTor!!.tech!!.gpon!!
        assertEquals(0, saved.oltCartao)
        assertEquals(0, saved.oltIdCliente)
        assertEquals(9, saved.oltPorta)
        assertEquals("OLT-SPO", saved.olt)
    }
}
