package binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** The views of widget_hgu_column_info: an icon, a title and a value. */
class HguColumnBinding(
    val rootView: LinearLayoutCompat,
    val ivIcon: AppCompatImageView,
    val tvTitle: AppCompatTextView,
    val tvValue: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
