package br.com.fenvedor.magictool.features.userdetails

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity
import br.com.fenvedor.magictool.features.main.MainActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Job 3: from the launcher, sign in, then the Home avatar opens the profile; the published release
 * is heard from the Realtime Database, and a newer one shows the update card as soon as it is out.
 */
@RunWith(RobolectricTestRunner::class)
class UserDetailsActivityTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        System.setProperty("magictool.backend.url", backend.url())
    }

    @After
    fun stop() {
        FirebaseDatabase.getInstance().getReference("current_version").setValue("3.12.102")
        GlobalContext.stopKoin()
        backend.stop()
        System.clearProperty("magictool.backend.url")
    }

    @Test
    fun theHomeAvatarOpensTheProfileWhichShowsANewerReleaseWhenItIsPublished() {
        val app = RuntimeEnvironment.getApplication()
        val main = signIn(app)
        main.findViewById<View>(R.id.img_user).performClick()
        val next = awaitNextActivity(app)
        assertEquals(UserDetailsActivity::class.java.name, next.component!!.className)

        val profile = Robolectric.buildActivity(UserDetailsActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("RE: tecnico1", profile.findViewById<TextView>(R.id.tv_re_number).text.toString())
        assertEquals("3.12.102", profile.findViewById<TextView>(R.id.tv_version).text.toString())
        val card = profile.findViewById<View>(R.id.cl_update_version)
        // The published release is the installed one.
        assertEquals(View.GONE, card.visibility)

        FirebaseDatabase.getInstance().getReference("current_version").setValue("3.13.0")
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Nova versão disponível", profile.findViewById<TextView>(R.id.tv_update_message).text.toString())
        assertEquals("Versão: 3.13.0", profile.findViewById<TextView>(R.id.tv_version_number).text.toString())
    }

    private fun signIn(app: Application): Activity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup()
        val signInIntent = awaitNextActivity(app)
        val signIn = Robolectric.buildActivity(LoginKeyCloakActivity::class.java, signInIntent).setup().get()
        signIn.findViewById<EditText>(R.id.edt_user).setText("tecnico1")
        signIn.findViewById<EditText>(R.id.edt_psw).setText("segredo")
        signIn.findViewById<View>(R.id.btn_login).performClick()
        val mainIntent = awaitNextActivity(app)
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    private fun awaitNextActivity(app: Application): Intent {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started")
    }
}
