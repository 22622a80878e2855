package backend

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity
import br.com.fenvedor.magictool.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** The app as a technician reaches it: the launcher's screen, the sign-in form, the main screen. */
object FromLauncher {
    /** Starts the launcher's activity and returns the sign-in screen it opens. */
    fun signInScreen(app: Application): LoginKeyCloakActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup()
        return Robolectric.buildActivity(LoginKeyCloakActivity::class.java, awaitNextActivity(app)).setup().get()
    }

    /** Signs in as tecnico1 through the form and returns the main screen the sign-in opens. */
    fun signIn(app: Application): MainActivity {
        val signIn = signInScreen(app)
        signIn.findViewById<EditText>(R.id.edt_user).setText("tecnico1")
        signIn.findViewById<EditText>(R.id.edt_psw).setText("segredo")
        signIn.findViewById<View>(R.id.btn_login).performClick()
        val mainIntent = awaitNextActivity(app)
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    fun awaitNextActivity(app: Application): Intent {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started")
    }

    /**
     * Runs the main looper until [value] gives something, for at most [millis]; with [clockStepMillis], each round
     * moves the looper's clock that far (for screens that answer after delays). Null if nothing came.
     */
    fun <T> poll(millis: Long, clockStepMillis: Long = 0, value: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        var found = value()
        while (found == null && System.currentTimeMillis() < end) {
            if (clockStepMillis > 0) ShadowLooper.idleMainLooper(clockStepMillis, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            found = value()
        }
        return found
    }

    /** The same, failing the test when nothing came. */
    fun <T> waitFor(millis: Long = 10_000, clockStepMillis: Long = 0, value: () -> T?): T =
        poll(millis, clockStepMillis, value) ?: throw AssertionError("nothing after ${millis / 1000} s")

    /** Plugs the USB serial adapter (FTDI, the USB stand-in's console) into the phone, permission granted. */
    fun plugUsbSerialAdapter(app: Application) {
        val adapter = ReflectionHelpers.callConstructor(UsbDevice::class.java)
        ReflectionHelpers.setField(adapter, "mName", "/dev/bus/usb/001/002")
        ReflectionHelpers.setField(adapter, "mVendorId", 0x0403)
        ReflectionHelpers.setField(adapter, "mProductId", 0x6001)
        ReflectionHelpers.setField(adapter, "mConfigurations", arrayOf<UsbConfiguration>())
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(adapter, true)
    }

    /** Opens the dropdown and taps [item] in its list, as offered by its own adapter. */
    fun choose(view: AutoCompleteTextView, item: String) {
        val position = itemsOf(view).indexOf(item)
        assertTrue("$item in ${itemsOf(view)}", position >= 0 && view.isShown && view.isEnabled)
        view.showDropDown()
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        list.performItemClick(list.getChildAt(position), position, view.adapter.getItemId(position))
        ShadowLooper.idleMainLooper()
        assertEquals(item, view.text.toString())
    }

    /** The items the dropdown's adapter offers. */
    fun itemsOf(view: AutoCompleteTextView): List<String> {
        val adapter = view.adapter ?: return emptyList()
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    fun textsOf(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** How many receivers [screen] has registered that are still registered. */
    @JvmStatic
    fun receiversOf(screen: Activity): Int =
        shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.context === screen.baseContext }
}
