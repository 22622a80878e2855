package br.com.fenvedor.magictool.features.pdf

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.FromLauncher.signIn
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.textsOf
import backend.LocalBackend
import br.com.fenvedor.magictool.R
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * A newsletter published in Remote Config shows in the Home carousel; tapping it opens the
 * document screen, which downloads the PDF and shows it, and confirming marks it read and closes.
 */
@RunWith(RobolectricTestRunner::class)
class PdfViewerActivityTest {
    @get:Rule
    val backend = LocalBackend()

    @Test
    fun theHomeCarouselOpensTheNewsletterWhichDownloadsAndClosesOnConfirm() {
        val app = RuntimeEnvironment.getApplication()
        val published = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>(
                "NEWSLETTER" to """[{"title":"Edição 12","description":"Novidades do mês","link_figure":"capa-12.png",
                    "link_site":"edicao-12.pdf","id_doc":"doc-12","title_doc":"Edição 12"}]"""
            )
        )
        val end = System.currentTimeMillis() + 10_000
        while (!published.isComplete && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val main = signIn(app)

        val carousel = main.circuitItemLazy.requireView().findViewById<RecyclerView>(R.id.rv_faq)
        carousel.measure(0, 0)
        carousel.layout(0, 0, 1080, 600)
        assertTrue(textsOf(carousel).contains("Edição 12"))
        carousel.getChildAt(0).performClick()
        val next = awaitNextActivity(app)
        assertEquals(PdfViewerActivity::class.java.name, next.component!!.className)

        val activity = Robolectric.buildActivity(PdfViewerActivity::class.java, next).setup().get()
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "edicao-12.pdf")
        val loading = activity.findViewById<View>(R.id.progress)
        val downloaded = System.currentTimeMillis() + 10_000
        while ((!saved.exists() || loading.visibility == View.VISIBLE) && System.currentTimeMillis() < downloaded) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(saved.exists())
        assertTrue(String(saved.readBytes(), Charsets.US_ASCII).startsWith("%PDF"))
        assertEquals(View.GONE, loading.visibility)
        // The saved file is shown: the viewer holds its page.
        val viewer = activity.findViewById<PDFView>(R.id.pdfView)
        val shown = System.currentTimeMillis() + 10_000
        while (viewer.pageCount == 0 && System.currentTimeMillis() < shown) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(1, viewer.pageCount)

        activity.findViewById<View>(R.id.btn_confirme).performClick()
        assertTrue(activity.isFinishing)
    }
}
