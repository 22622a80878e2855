package br.com.fenvedor.magictool.features.userdetails

import android.view.View
import android.widget.TextView
import backend.FromLauncher.signIn
import backend.FromLauncher.awaitNextActivity
import backend.LocalBackend
import br.com.fenvedor.magictool.R
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Job 3: from the launcher, sign in, then the Home avatar opens the profile; the published release
 * is heard from the Realtime Database, and a newer one shows the update card as soon as it is out.
 */
@RunWith(RobolectricTestRunner::class)
class UserDetailsActivityTest {
    @get:Rule
    val backend = LocalBackend()

    @After
    fun stop() {
        FirebaseDatabase.getInstance().getReference("current_version").setValue("3.12.102")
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
}
