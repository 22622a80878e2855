package br.com.fenvedor.magictool.features.lan

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppPreferences
import app.bookmark.LoginHguViewModel
import app.bookmark.connectLambda
import app.logout.LogoutApi
import app.remote.PythonRemoteSource
import backend.FromLauncher.textsOf
import backend.FromLauncher.waitFor
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.features.topology.TopologyActivity
import br.com.fenvedor.magictool.features.topology.rvCertificates
import br.com.fenvedor.magictool.features.topology.rvDevices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The HGU's LAN and topology screens, opened once a connection stored the HGU: each LAN section is one
 * list, its title first and then one row per entry the HGU reports; the topology shows the networks,
 * the devices and the checks (the router answers through the Python stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class LanActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @Test
    fun eachSectionShowsItsTitleThenTheHguRows() {
        connect()
        val lan = Robolectric.buildActivity(LanActivity::class.java).setup().get()

        val end = System.currentTimeMillis() + 15_000
        while (lan.binding.rvDhcp.adapter == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val root = lan.binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 1080, root.measuredHeight)

        assertEquals(listOf("DHCP", "Servidor DHCP", "Faixa de endereços"), rows(lan.binding.rvDhcp))
        assertEquals(listOf("Interfaces Ethernet", "LAN 1", "LAN 2"), rows(lan.binding.rvEthernet))
    }

    @Test
    fun topologyListsTheHguDevicesAndChecks() {
        connect()
        val topology = Robolectric.buildActivity(TopologyActivity::class.java).setup().get()

        val devices = waitFor(15_000) { topology.binding.rvDevices.adapter }
        val root = topology.binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 1080, root.measuredHeight)
        // The HGU's own device first, then the repeater; the checks list under its header.
        assertEquals(2, devices.itemCount)
        val shown = textsOf(topology.binding.rvDevices)
        assertTrue(shown.toString(), shown.indexOf("HGU-2541") in 0 until shown.indexOf("RE-1200"))
        assertTrue("roaming" in textsOf(topology.binding.rvCertificates))
        assertEquals("36", topology.binding.tv5ChannelValue.text.toString())
    }

    /** The topology's HGU row shows the HGU's model, and its name in the field under it, not the model again. */
    @Test
    fun topologysHguRowShowsItsModelAndItsName() {
        connect()
        val topology = Robolectric.buildActivity(TopologyActivity::class.java).setup().get()

        waitFor(15_000) { topology.binding.rvDevices.adapter }
        val root = topology.binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 1080, root.measuredHeight)
        val hgu = topology.binding.rvDevices.getChildAt(0)
        assertEquals("HGU-2541", hgu.findViewById<TextView>(R.id.tv_device_model).text.toString())
        assertEquals("HGU", hgu.findViewById<TextView>(R.id.tv_device_serial_number).text.toString())
    }

    /** Connects to the HGU (the Python stand-in) as the sign-in form does, which stores it for these screens. */
    private fun connect() {
        val app = RuntimeEnvironment.getApplication()
        val request = GetInfoHGURequestModel(
            "tecnico", "OS-1", "192.168.15.1", "senha-hgu", "300", "02:00:00:00:00:00", "192.168.15.20",
            "s-1", "Instalação", "token", "3.12.102", 0.0, 0.0
        )
        runBlocking { LoginHguViewModel(PythonRemoteSource(LogoutApi()), AppPreferences(app)).connectLambda(request, true) }
    }

    private fun rows(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_item).text.toString() }
}
