@file:JvmName("Loadings")

package app.loading

import android.app.Activity
import android.view.View
import app.ui2.BaseActivity

/** Shows the loading dialog of a [BaseActivity] with [text]. */
fun showLoading(activity: Activity, text: String?) {
    (activity as? BaseActivity)?.showLoading(text)
}

fun hideLoading(activity: Activity) {
    (activity as? BaseActivity)?.hideLoading()
}

/** Shows the loading dialog of the screen that holds this view. */
fun View.showLoading() {
    var context = context
    while (context is android.content.ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    (context as? Activity)?.let { showLoading(it, null) }
}
