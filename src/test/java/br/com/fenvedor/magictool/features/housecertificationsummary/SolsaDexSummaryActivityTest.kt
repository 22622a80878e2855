package br.com.fenvedor.magictool.features.housecertificationsummary

import android.content.Intent
import android.widget.TextView
import androidx.room.Room
import api.DocumentApi
import api.UserApi
import app.auth.AppPreferences
import app.certification2.CertificationViewModel
import app.net.ErrorMapper
import app.remote.DaoRepository
import app.remote.FileSaver
import app.ui.chart.PieChart
import app.ui.chart.PieSlice
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.data.source.database.VivoDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Job 10's summary: the measured rooms are split into good, fair and poor Wi-Fi by their mean RSSI. */
@RunWith(RobolectricTestRunner::class)
class SolsaDexSummaryActivityTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun roomsAreSplitByTheirMeanRssi() {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").addConverterFactory(GsonConverterFactory.create()).build()
        val db = Room.inMemoryDatabaseBuilder(app, VivoDatabase::class.java).allowMainThreadQueries().build()
        loadKoinModules(module {
            viewModel {
                val prefs = AppPreferences(app)
                CertificationViewModel(
                    prefs,
                    FileSaver(retrofit.create(DocumentApi::class.java), retrofit.create(UserApi::class.java), ErrorMapper(), prefs),
                    DaoRepository(db.getCertificationDao(), db.getNotificationDao())
                )
            }
        })
        // -70 dBm and better is good, down to -75 fair, below that poor
        val places = arrayListOf(room(-60.0), room(-70.0), room(-72.5), room(-81.0))
        val intent = Intent(app, SolsaDexSummaryActivity::class.java).putExtra("ARG_PLACES", places)

        val activity = Robolectric.buildActivity(SolsaDexSummaryActivity::class.java, intent).setup().get()

        assertEquals("50.0%", activity.findViewById<TextView>(R.id.tv_wifi_percentage_good).text.toString())
        assertEquals("25.0%", activity.findViewById<TextView>(R.id.tv_wifi_percentage_medium).text.toString())
        assertEquals("25.0%", activity.findViewById<TextView>(R.id.tv_wifi_percentage_bad).text.toString())
        assertEquals("4", activity.findViewById<TextView>(R.id.ch_places_qty).text.toString())
        val slices = activity.findViewById<PieChart>(R.id.chart).pieChartSlices()
        assertEquals(listOf(50, 25, 25), slices.map { it.percentage })
        assertEquals(listOf(0f, 180f, 270f), slices.map { it.arc!!.startAngle })
    }

    private fun room(rssi: Double) = CardWifiCertification().apply { rssi_avg = rssi }

    @Suppress("UNCHECKED_CAST")
    private fun PieChart.pieChartSlices(): List<PieSlice> =
        (PieChart::class.java.getDeclaredField("pieChart").apply { isAccessible = true }.get(this) as app.ui.chart.PieChartData)
            .slices as List<PieSlice>
}
