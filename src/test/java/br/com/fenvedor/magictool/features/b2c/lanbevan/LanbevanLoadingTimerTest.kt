package br.com.fenvedor.magictool.features.b2c.lanbevan

import android.os.Looper
import android.view.View
import android.widget.TextView
import api.MagicToolV3Api
import app.allocation.AvailabilityViewModel
import app.auth.AppPreferences
import app.logout.LogoutApi
import app.net.ErrorMapper
import app.remote.PythonRemoteSource
import app.remote.RemoteRepository
import backend.BackendServer
import br.com.fenvedor.magictool.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/** The Lanbevan loading screen's elapsed-time counter (Loading's ticker) runs while selection is on. */
@RunWith(RobolectricTestRunner::class)
class LanbevanLoadingTimerTest {
    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    @Test
    fun counterTicksAsMinutesAndSecondsAndStopsWhenSwitchedOff() {
        val app = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder().baseUrl(backend.url() + "/api/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(MagicToolV3Api::class.java)
        loadKoinModules(module {
            factory { AvailabilityViewModel(RemoteRepository(api, ErrorMapper()), PythonRemoteSource(LogoutApi()), AppPreferences(app)) }
        })
        // Without an allocation request the screen only waits, so the counter is all that moves.
        val activity = Robolectric.buildActivity(LanbevanLoadingActivity::class.java).setup().get()
        val timer = activity.findViewById<TextView>(R.id.timerText)
        val looper = shadowOf(Looper.getMainLooper())

        activity.viewModel.mutableSelection.value = true
        looper.idle()
        assertEquals(View.VISIBLE, timer.visibility)
        assertEquals("00:00", timer.text.toString())

        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("00:01", timer.text.toString())

        // Past a minute the minutes count up and the seconds start again (each tick is queued a
        // second after the last one ran, so a long run may lag the wall clock by a tick).
        looper.idleFor(Duration.ofSeconds(62))
        val shown = timer.text.toString()
        assertTrue(shown, shown.matches(Regex("01:0[0-2]")))

        activity.viewModel.mutableSelection.value = false
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, timer.visibility)
        assertNull(activity.binding.loading.handler)
        assertEquals(shown, timer.text.toString())
    }
}
