package br.com.fenvedor.magictool.features.lan

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppPreferences
import app.bookmark.LoginHguViewModel
import app.bookmark.connectLambda
import app.logout.LogoutApi
import app.remote.PythonRemoteSource
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The HGU's LAN screen, opened once a connection stored the HGU: each section is one list, its title
 * first and then one row per entry the HGU reports (the router answers through the Python stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class LanActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @Test
    fun eachSectionShowsItsTitleThenTheHguRows() {
        val app = RuntimeEnvironment.getApplication()
        val request = GetInfoHGURequestModel(
            "tecnico", "OS-1", "192.168.15.1", "senha-hgu", "300", "02:00:00:00:00:00", "192.168.15.20",
            "s-1", "Instalação", "token", "3.12.102", 0.0, 0.0
        )
        runBlocking { LoginHguViewModel(PythonRemoteSource(LogoutApi()), AppPreferences(app)).connectLambda(request, true) }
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

    private fun rows(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_item).text.toString() }
}
