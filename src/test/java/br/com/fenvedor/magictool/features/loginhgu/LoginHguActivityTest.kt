package br.com.fenvedor.magictool.features.loginhgu

import android.view.View
import android.widget.AutoCompleteTextView
import br.com.fenvedor.magictool.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 7 without a service order: the flow opens on the activity-type screen, which asks for type and speed. */
@RunWith(RobolectricTestRunner::class)
class LoginHguActivityTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun withoutOrderContinueWaitsForTypeAndSpeed() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            LoginHguActivity::class.java, LoginHguActivity.newIntent(app, "InfoHguFragment")
        ).setup().get()

        val speed = activity.findViewById<AutoCompleteTextView>(R.id.ddb_speed)
        val type = activity.findViewById<AutoCompleteTextView>(R.id.ddb_activity_type)
        val next = activity.findViewById<View>(R.id.bt_continue)
        assertEquals("1Gbps", speed.adapter.getItem(0))
        assertFalse(next.isEnabled)

        speed.setText(speed.adapter.getItem(6) as String, false)
        speed.onItemClickListener.onItemClick(null, null, 6, 6)
        assertFalse(next.isEnabled)

        type.setText("Instalação", false)
        type.onItemClickListener.onItemClick(null, null, 0, 0)
        assertTrue(next.isEnabled)
    }
}
