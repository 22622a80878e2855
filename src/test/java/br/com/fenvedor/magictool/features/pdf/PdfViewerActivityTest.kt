package br.com.fenvedor.magictool.features.pdf

import android.content.Intent
import android.os.Environment
import android.view.View
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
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

/** A newsletter from the home carousel: the document is downloaded, then confirming marks it read and closes. */
@RunWith(RobolectricTestRunner::class)
class PdfViewerActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @Test
    fun theDocumentIsDownloadedAndConfirmingClosesTheScreen() {
        val url = System.getProperty("magictool.backend.url") + "/newsletters/edicao-12.pdf"
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity::class.java)
            .putExtra("item_title_doc_args", "Edição 12")
            .putExtra("item_name_args", "edicao-12.pdf")
            .putExtra("item_url_args", url)
            .putExtra("item_id_doc_args", "doc-12")
        val activity = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "edicao-12.pdf")
        val loading = activity.findViewById<View>(R.id.progress)
        val end = System.currentTimeMillis() + 10_000
        while ((!saved.exists() || loading.visibility == View.VISIBLE) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(saved.exists())
        assertTrue(String(saved.readBytes(), Charsets.US_ASCII).startsWith("%PDF"))
        assertEquals(View.GONE, loading.visibility)

        activity.findViewById<View>(R.id.btn_confirme).performClick()
        assertTrue(activity.isFinishing)
    }
}
