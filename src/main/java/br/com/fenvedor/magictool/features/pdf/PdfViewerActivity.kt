/*
 * Downloads a PDF named by the intent extras and shows it. onCreate looks up four child views by
 * hand and fails at once if one is missing, then sets up the confirm button and header and starts
 * toPdfViewerScreen in the view model's scope with the public Downloads folder as target. Three
 * LiveData streams drive the screen: pending toggles the loading view, the document path goes to a
 * ResultDispatcher, and an error opens a dialog whose OK closes the activity. Every string extra
 * falls back to an empty string.
 */
package br.com.fenvedor.magictool.features.pdf

import android.os.Bundle
import android.os.Environment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.button.MaterialButton
import app.ui.binding.ItemViewBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.SettingsViewModel
import app.ui.markNewsletterReadJob
import app.ui.toPdfViewerScreen
import androidx.core.view.isVisible
import app.dispatch.ResultDispatcher
import app.loading.AlertDialogHelper

class PdfViewerActivity : BaseActivity() {

    val viewModel: SettingsViewModel by viewModel()
    lateinit var binding: ItemViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the root becomes the content view only
        // through setContentView, and the cast at binding creation requires that root to be a
        // ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_pdf_viewer, null, false)
        // Each lookup throws a NullPointerException naming the missing resource id, so a changed
        // layout fails on open instead of later at a cast.
        val btConfirm = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_confirme)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_confirme))
        val pdfView = ViewBindings.findChildViewById<PDFView>(view, R.id.pdfView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pdfView))
        val progress = ViewBindings.findChildViewById<Loading>(view, R.id.progress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress))
        val header = ViewBindings.findChildViewById<HeaderSmall>(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // Later code reads the button as content, the loading view as firstView and the header as
        // thirdView, so the argument order here has to match those fields.
        binding = ItemViewBinding(view as ConstraintLayout, btConfirm, pdfView, progress, header)
        setContentView(binding.asConstraintLayout())
        (binding.thirdView as HeaderSmall).hideBackButton()
        // The button marks the newsletter read and closes the screen.
        (binding.content as MaterialButton).setOnClickListener {
            // A missing extra gives an empty docId, which is still passed on to the job.
            val docId = intent.getStringExtra("item_id_doc_args") ?: ""
            // GlobalScope is not tied to this activity, so the job keeps running after finish()
            // destroys the screen.
            GlobalScope.launch { markNewsletterReadJob(viewModel, docId) }
            finish()
        }
        // When the theme has no action bar this block is skipped.
        supportActionBar?.apply {
            title = this@PdfViewerActivity.title
        }

        (binding.firstView as Loading).setTitle("Fazendo download do documento...")
        (binding.thirdView as HeaderSmall).setTitle(intent.getStringExtra("item_title_doc_args") ?: "")

        val name = intent.getStringExtra("item_name_args") ?: ""
        val url = intent.getStringExtra("item_url_args") ?: ""
        // Target folder for toPdfViewerScreen, passed together with name and url even when either
        // is empty.
        val directory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        // The download runs in viewModelScope, which is cancelled only when the view model is
        // cleared. The observers below are registered after launch, but LiveData still hands them
        // its latest value.
        viewModel.viewModelScope.launch {
            viewModel.toPdfViewerScreen(name, url, directory)
        }
        viewModel.pendingLive.observe(this, Observer<Any?> {
            // Only a literal true shows the loading view; null, false or any other value hides it.
            binding.firstView.isVisible = it == true
        })
        // The saved file goes into the viewer; a failed download is told and closes the screen.
        viewModel.documentPathLive.observe(this, Observer<Any?>(ResultDispatcher(16, this)::invoke))
        viewModel.errorLive.observe(this, Observer<Any?> {
            // The error value is cast to String? and shown. The dialog's only button closes the
            // screen, so an error ends the flow.
            AlertDialogHelper(this, it as String?, true, null, 24).setPositiveButtonRes(R.string.ok) { finish() }.build().show()
        })
    }
}
