package app.ui2

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.cart.KoinProviderFactory
import app.loading.LoadingDialogFragment

/**
 * Base of the app's screens: a loading dialog that any step of a flow can show and hide.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialogFragment? = null

    /** `ViewModelProvider(this)` builds a view model from its Koin definition, else as Android does. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KoinProviderFactory(super.defaultViewModelProviderFactory)

    /** Shows the loading dialog with [title]; it stays until [hideLoading]. */
    @JvmOverloads
    open fun showLoading(title: String? = null) {
        hideLoading()
        if (isFinishing || supportFragmentManager.isStateSaved) return
        val dialog = LoadingDialogFragment()
        dialog.arguments = Bundle().apply { putString("title_params", title) }
        dialog.show(supportFragmentManager, LOADING_TAG)
        loadingDialog = dialog
    }

    open fun hideLoading() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    /** The result is in: the loading ends before the screen shows it. */
    open fun setHeaderStatus() {
        hideLoading()
    }

    /** Ends the flow this screen belongs to. */
    open fun finishFlow() {
        hideLoading()
        finish()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    companion object {
        private const val LOADING_TAG = "loading"

        @JvmStatic
        fun showLoading(activity: Activity) {
            (activity as? BaseActivity)?.showLoading()
        }

        /** Reached at the loading status, like [showLoading]. */
        @JvmStatic
        fun openErrorScreen(activity: Activity) {
            showLoading(activity)
        }
    }
}
