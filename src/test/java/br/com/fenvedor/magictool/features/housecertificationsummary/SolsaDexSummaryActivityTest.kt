package br.com.fenvedor.magictool.features.housecertificationsummary

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.resource.Resource
import app.resource.ResultStatus
import backend.BackendServer
import org.robolectric.shadows.ShadowLooper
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
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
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

/** The Wi-Fi heat map's summary: the measured rooms are split into good, fair and poor Wi-Fi by their mean RSSI. */
@RunWith(RobolectricTestRunner::class)
class SolsaDexSummaryActivityTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, VivoDatabase::class.java).allowMainThreadQueries().build()

    private fun summaryViewModelOn(baseUrl: String, token: String? = null) {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build()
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
    }

    @Test
    fun roomsAreSplitByTheirMeanRssi() {
        summaryViewModelOn("http://127.0.0.1/")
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

    @Test
    fun sendPostsTheCertificationAndKeepsItLocally() {
        val backend = BackendServer.start(0)
        try {
            summaryViewModelOn(backend.url() + "/api/app/v1/", signIn(backend.url()))
            val intent = Intent(app, SolsaDexSummaryActivity::class.java).putExtra("ARG_PLACES", arrayListOf(room(-60.0)))
            val activity = Robolectric.buildActivity(SolsaDexSummaryActivity::class.java, intent).setup().get()

            activity.findViewById<View>(R.id.bt_send).performClick()
            var saved = db.getCertificationDao().getLastTen()
            for (i in 0 until 100) {
                if (saved.isNotEmpty()) break
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
                saved = db.getCertificationDao().getLastTen()
            }

            assertEquals(ResultStatus.SUCCESS, (activity.certViewModel.extraLiveData.value as Resource<*>).status)
            assertEquals(1, saved.size)
            assertEquals(activity.sessionId, saved[0].protocol)
            assertEquals("wifi", saved[0].type)
        } finally {
            backend.stop()
        }
    }

    /** The technician's token from the sign-in stand-in, as the app's header interceptor would send it. */
    private fun signIn(url: String): String {
        val form = FormBody.Builder().add("client_id", "mobile").add("grant_type", "password")
            .add("username", "tecnico").add("password", "senha").build()
        val request = Request.Builder().url("$url/realms/fieldapp/protocol/openid-connect/token").post(form).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("access_token") }
    }

    private fun room(rssi: Double) = CardWifiCertification().apply { rssi_avg = rssi }

    @Suppress("UNCHECKED_CAST")
    private fun PieChart.pieChartSlices(): List<PieSlice> =
        (PieChart::class.java.getDeclaredField("pieChart").apply { isAccessible = true }.get(this) as app.ui.chart.PieChartData)
            .slices as List<PieSlice>
}
