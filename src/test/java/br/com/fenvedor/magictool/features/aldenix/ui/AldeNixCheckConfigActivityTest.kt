package br.com.fenvedor.magictool.features.aldenix.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppPreferences
import br.com.fenvedor.magictool.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The IP Light check (opened after the configuration run): the running section's indicator spins, a done one shows its icon. */
@RunWith(RobolectricTestRunner::class)
class AldeNixCheckConfigActivityTest {
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    @Test
    fun theRunningSectionShowsTheSpinnerAndAFinishedOneItsIcon() {
        // The IP Light order as the input form saved it (the SLID check's scripts read it).
        GlobalContext.get().get<AppPreferences>().prefs.edit().putString(
            "ip_light_params",
            """{"idVantive":"8450","ipHgu":"192.168.15.1","passwordHgu":"senha","slid":"ABCD123456","vLan":"1203"}"""
        ).commit()
        val activity = Robolectric.buildActivity(AldeNixCheckConfigActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.rvStepRow)
        fun visibility(row: Int, id: Int): Int {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            return rows.getChildAt(row).findViewById<View>(R.id.indicatorConfig).findViewById<View>(id).visibility
        }

        assertEquals(View.VISIBLE, visibility(0, R.id.progress))
        assertEquals(View.GONE, visibility(0, R.id.ivIndicatorStep))
        assertEquals(View.VISIBLE, visibility(1, R.id.ivIndicatorStep))

        // The first section runs two seconds plus the delays of its scripts.
        ShadowLooper.idleMainLooper(2000 + activity.sections[0].scripts.sumOf { it.delayTime }, TimeUnit.MILLISECONDS)

        assertEquals(View.GONE, visibility(0, R.id.progress))
        assertEquals(View.VISIBLE, visibility(0, R.id.ivIndicatorStep))
        assertEquals(View.VISIBLE, visibility(1, R.id.progress))
    }
}
