package app.loading

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import br.com.fenvedor.magictool.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The loading dialog shows the title and runs the chronometer its arguments give. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogFragmentTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun theArgumentsGiveTheTitleAndStartTheChronometer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = LoadingDialogFragment().apply {
            arguments = bundleOf("title_params" to "Enviando", "time_chronometer_params" to 60_000L)
        }
        dialog.show(activity.supportFragmentManager, "loading")
        ShadowLooper.idleMainLooper()

        assertEquals("Enviando", dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.chronometer).visibility)
    }
}
