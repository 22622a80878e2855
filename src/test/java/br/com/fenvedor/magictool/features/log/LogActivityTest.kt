package br.com.fenvedor.magictool.features.log

import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import org.robolectric.RuntimeEnvironment
import br.com.fenvedor.magictool.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The log screen shows the title it is opened with, and its back arrow closes it. */
@RunWith(RobolectricTestRunner::class)
class LogActivityTest {
    @After
    fun stop() = GlobalContext.stopKoin()

    @Test
    fun showsTheTitleAndClosesOnBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LogActivity::class.java)
            .putExtra("title_arg", "Log da tarefa").putExtra("log_arg", "<pre>ok</pre>")
        val activity = Robolectric.buildActivity(LogActivity::class.java, intent).setup().get()

        assertEquals("Log da tarefa", activity.findViewById<AppCompatTextView>(R.id.tv_title).text.toString())
        activity.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertEquals(true, activity.isFinishing)
    }
}
