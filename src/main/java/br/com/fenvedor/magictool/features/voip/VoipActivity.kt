/*
 * Builds the screen titled by R.string.voip: onCreate inflates the layout, looks up each required
 * child view by ID and assembles them into ActivityVoipBinding, stopping with an exception if any
 * is absent. It then wires the bottom bar and click targets; two of them open a dialog through
 * showMessage or showList with values read from the view model. State flows one way: the view
 * model's state is observed and each emitted value is passed to a ResultDispatcher. The activity
 * pushes a loading value first and only then starts the view model's load.
 */
package br.com.fenvedor.magictool.features.voip

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ResultDispatcher
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import databinding.ActivityVoipBinding
import app.ui.binding.HeaderBinding
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.resource.Resource as ResourceFactory
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.viewbinding.ViewBindings
import voip.VoipFragViewModel

class VoipActivity : BaseActivity() {
    /**
     * Koin resolves this lazily on first access and scopes it to the activity's ViewModelStore, so
     * the same instance outlives a configuration change.
     */
    private val viewModel by viewModel<VoipFragViewModel>()
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityVoipBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The title is always the app name, and the single OK button only dismisses the dialog.
     */
    fun showMessage(s: String) {
        DialogBuilder(this).apply {
            setTitle(R.string.app_name)
            setMessage(s)
            setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        }.create().show()
    }

    /**
     * A null or empty list shows no dialog; otherwise the entries appear one per line, so ["a",
     * "b"] becomes "a\nb".
     */
    fun showList(list: List<String>?) {
        if (!list.isNullOrEmpty()) showMessage(list.joinToString("\n"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and not attached here; setContentView attaches the root
        // further down.
        val view = layoutInflater.inflate(R.layout.activity_voip, null, false)

        // Same failure as a generated view binding when the layout lacks a required view
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The cast is to a nullable type, so an absent view gives null and reaches missing, while
        // a view of another class throws ClassCastException instead.
        val appCompatTextView = ViewBindings.findChildViewById<android.view.View>(view, R.id.appCompatTextView) as AppCompatTextView?
            ?: missing(R.id.appCompatTextView)
        // The header is kept only through its own HeaderBinding, which binds its children in turn.
        val header = ViewBindings.findChildViewById<android.view.View>(view, R.id.header) ?: missing(R.id.header)
        val headerBinding = HeaderBinding.bind(header)
        val ivCardLine2 = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_card_line2) as AppCompatImageView?
            ?: missing(R.id.iv_card_line2)
        val ivCardLine3 = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_card_line3) as AppCompatImageView?
            ?: missing(R.id.iv_card_line3)
        val ivCardLine4 = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_card_line4) as AppCompatImageView?
            ?: missing(R.id.iv_card_line4)
        val ivCardLine5 = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_card_line5) as AppCompatImageView?
            ?: missing(R.id.iv_card_line5)
        val ivCardLine6 = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_card_line6) as AppCompatImageView?
            ?: missing(R.id.iv_card_line6)
        val ivCardLine7 = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_card_line7) as AppCompatImageView?
            ?: missing(R.id.iv_card_line7)
        val ivIms = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_ims) as AppCompatImageView?
            ?: missing(R.id.iv_ims)
        val ivPhone = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_phone) as AppCompatImageView?
            ?: missing(R.id.iv_phone)
        val ivRouter = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_router) as AppCompatImageView?
            ?: missing(R.id.iv_router)
        val rvItems = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_items) as RecyclerView?
            ?: missing(R.id.rv_items)
        val tvAndroidVersion = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_android_version) as AppCompatTextView?
            ?: missing(R.id.tv_android_version)
        val tvBlank = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_blank) as AppCompatTextView?
            ?: missing(R.id.tv_blank)
        val tvCardLine2 = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_card_line2) as AppCompatTextView?
            ?: missing(R.id.tv_card_line2)
        val tvCardLine3 = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_card_line3) as AppCompatTextView?
            ?: missing(R.id.tv_card_line3)
        val tvCardLine4 = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_card_line4) as AppCompatTextView?
            ?: missing(R.id.tv_card_line4)
        val tvCardLine5 = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_card_line5) as AppCompatTextView?
            ?: missing(R.id.tv_card_line5)
        val tvCardLine6 = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_card_line6) as AppCompatTextView?
            ?: missing(R.id.tv_card_line6)
        val tvCardLine7 = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_card_line7) as AppCompatTextView?
            ?: missing(R.id.tv_card_line7)
        val tvCardTitle = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_card_title) as AppCompatTextView?
            ?: missing(R.id.tv_card_title)
        val tvHguModel = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_hgu_model) as AppCompatTextView?
            ?: missing(R.id.tv_hgu_model)
        val tvImsValue = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_ims_value) as AppCompatTextView?
            ?: missing(R.id.tv_ims_value)
        val tvRxTx = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_rx_tx) as AppCompatTextView?
            ?: missing(R.id.tv_rx_tx)
        // These three are used as plain Views, so any view class is accepted for them.
        val vwDivider = ViewBindings.findChildViewById<android.view.View>(view, R.id.vw_divider) ?: missing(R.id.vw_divider)
        val vwStatusImsLeft = ViewBindings.findChildViewById<android.view.View>(view, R.id.vw_status_ims_left)
            ?: missing(R.id.vw_status_ims_left)
        val vwStatusNetRight = ViewBindings.findChildViewById<android.view.View>(view, R.id.vw_status_net_right)
            ?: missing(R.id.vw_status_net_right)
        // The layout's root must be a NestedScrollView or this cast throws.
        val root = view as NestedScrollView
        // Arguments are positional, so this order must match the constructor's parameter order;
        // two neighbours of the same type could be swapped without a compile error.
        binding = ActivityVoipBinding(
            root, appCompatTextView, headerBinding, ivCardLine2, ivCardLine3,
            ivCardLine4, ivCardLine5, ivCardLine6, ivCardLine7, ivIms,
            ivPhone, ivRouter, rvItems, tvAndroidVersion, tvBlank,
            tvCardLine2, tvCardLine3, tvCardLine4, tvCardLine5, tvCardLine6,
            tvCardLine7, tvCardTitle, tvHguModel, tvImsValue, tvRxTx,
            vwDivider, vwStatusImsLeft, vwStatusNetRight
        )
        // The binding is complete before the content view is set, so a missing view fails before
        // anything is shown.
        setContentView(root)
        binding.apply {
            bottomAppBar.thirdView.setText(R.string.voip)
            // isInvisible hides the view but keeps its layout space, unlike making it gone.
            bottomAppBar.secondView.isInvisible = true
            // The first bottom-bar view closes this screen and returns to the previous one.
            bottomAppBar.firstView.setOnClickListener { finish() }
            primaryButton.setOnClickListener {}
            secondaryButton.setOnClickListener {}
            rootLayout.setOnClickListener {}
            // Reads model at click time, so the dialog shows whatever the view model holds at that
            // moment.
            modelSwa.setOnClickListener { showMessage(viewModel.model) }
            porta.setOnClickListener { showList(viewModel.port) }
            bottomNavigation.setOnClickListener {}
            // The lines' renderer (status bars, line cards, the lines list).
            viewModel.state.observe(this@VoipActivity) { ResultDispatcher(19, this@VoipActivity).invoke(it) }
            // Set after the observer is registered, so the dispatcher receives the loading value
            // before any result; setValue must run on the main thread, which onCreate does.
            viewModel.state.setValue(ResourceFactory.loading())
            // Runs in viewModelScope, so it is cancelled only when the view model is cleared, not
            // on rotation; because onCreate runs again on every recreation, load also starts again
            // each time.
            viewModel.viewModelScope.launch { viewModel.load() }
        }
    }
}
