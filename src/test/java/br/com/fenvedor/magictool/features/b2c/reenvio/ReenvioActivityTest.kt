package br.com.fenvedor.magictool.features.b2c.reenvio

import android.content.Intent
import android.view.View
import android.widget.TextView
import api.MagicToolV3Api
import app.auth.AppPreferences
import app.coupon.ReenvioType
import app.net.ErrorMapper
import app.remote.RemoteRepository
import backend.BackendServer
import backend.FromLauncher.textsOf
import br.com.fenvedor.magictool.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The VoIP line of the stored order is resent and the outcome is shown (success or error dialog). */
@RunWith(RobolectricTestRunner::class)
class ReenvioActivityTest {
    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    @Test
    fun voipResendOfTheStoredOrderShowsTheSuccessDialog() {
        val activity = resend("""{"designator":"SPO-1234","bss_system":"SIEBEL"}""")

        assertEquals(activity.getString(R.string.reenvio_voip), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val shown = textsOf(dialog)
        assertTrue(shown.toString(), shown.any { it.startsWith("Carga") && it.endsWith("realizada com sucesso!") })
        assertFalse(shown.toString(), "Tentar novamente" in shown)
        // "Voltar" closes the resend screen.
        val back = dialog.findViewById<View>(R.id.bt_positive)
        assertTrue(back.isShown && back.isEnabled)
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedResendShowsTheErrorDialogWithRetry() {
        // No order is stored, so the resend goes without a designator and the backend refuses it.
        resend(null)

        val shown = textsOf(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), "Erro ao executar reenvio." in shown && "Tentar novamente" in shown)
    }

    /** Opens the VoIP resend screen with [order] stored as the technician's order and waits for its dialog. */
    private fun resend(order: String?): ReenvioActivity {
        val app = RuntimeEnvironment.getApplication()
        val token = signIn(backend.url())
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = Retrofit.Builder().baseUrl(backend.url() + "/api/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(MagicToolV3Api::class.java)
        loadKoinModules(module {
            single { RemoteRepository(api, ErrorMapper()) }
            single { AppPreferences(app) }
        })
        if (order != null) AppPreferences(app).prefs.edit().putString("order_by_user", order).commit()
        val intent = Intent(app, ReenvioActivity::class.java).putExtra("tipo_reenvio_args", ReenvioType.REENVIO_VOIP)

        val activity = Robolectric.buildActivity(ReenvioActivity::class.java, intent).setup().get()
        for (i in 0 until 100) {
            if (ShadowDialog.getLatestDialog() != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return activity
    }

    /** The technician's token from the sign-in stand-in, as the app's header interceptor would send it. */
    private fun signIn(url: String): String {
        val form = FormBody.Builder().add("client_id", "mobile").add("grant_type", "password")
            .add("username", "tecnico").add("password", "senha").build()
        val request = Request.Builder().url("$url/realms/fieldapp/protocol/openid-connect/token").post(form).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("access_token") }
    }
}
