package br.com.fenvedor.magictool.features.userdetails

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.FromLauncher.signIn
import backend.FromLauncher.awaitNextActivity
import backend.LocalBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.utils.UpgradeVersionActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * From the launcher, sign in, then the Home avatar opens the profile; the published release
 * is heard from the Realtime Database, and a newer one shows the update card as soon as it is out,
 * whose button opens the published APK. A backend that refuses the app's version forces the upgrade.
 */
@RunWith(RobolectricTestRunner::class)
class UserDetailsActivityTest {
    @get:Rule
    val backend = LocalBackend()

    @After
    fun stop() {
        FirebaseDatabase.getInstance().getReference("current_version").setValue("3.12.102")
        System.clearProperty(BackendServer.MIN_VERSION_PROPERTY)
        UpgradeVersionActivity.upgradeRequired = false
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
        // An older release with a higher patch is no update.
        FirebaseDatabase.getInstance().getReference("current_version").setValue("3.11.200")
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, card.visibility)

        FirebaseDatabase.getInstance().getReference("current_version").setValue("3.13.0")
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Nova versão disponível", profile.findViewById<TextView>(R.id.tv_update_message).text.toString())
        assertEquals("Versão: 3.13.0", profile.findViewById<TextView>(R.id.tv_version_number).text.toString())

        val update = ArrayList<View>().also { card.findViewsWithText(it, "Atualizar", View.FIND_VIEWS_WITH_TEXT) }
        update.single().performClick()
        assertEquals("https://example.invalid/magictool/magictool-3.12.102.apk", awaitNextActivity(app).dataString)
    }

    @Test
    fun anUpgradeRequiredAnswerForcesTheUpgradeScreenWhichOpensThePublishedApk() {
        UpgradeVersionActivity.upgradeRequired = false
        System.setProperty(BackendServer.MIN_VERSION_PROPERTY, "3.13.0")
        val app = RuntimeEnvironment.getApplication()
        signIn(app)
        // The Home's calls are refused; the upgrade screen opens over whatever they leave open.
        val next = generateSequence { awaitNextActivity(app) }.first { it.component?.className == UpgradeVersionActivity::class.java.name }

        val upgrade = Robolectric.buildActivity(UpgradeVersionActivity::class.java, next).setup().get()
        val apk = awaitNextActivity(app)
        assertEquals(Intent.ACTION_VIEW, apk.action)
        assertEquals("https://example.invalid/magictool/magictool-3.12.102.apk", apk.dataString)
        assertTrue(upgrade.isFinishing)
    }
}
