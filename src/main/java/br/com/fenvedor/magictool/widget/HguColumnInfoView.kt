/*
 * Labelled info column that inflates widget_hgu_column_info, adds it as its only child and wraps
 * its icon, title and value views in HguColumnBinding. The title and first value come from the
 * HguColumnInfoView styleable attributes. setValue and setTitle later update the same bound views.
 */
package br.com.fenvedor.magictool.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import binding.HguColumnBinding
import br.com.fenvedor.magictool.R
import coil.load
import extensions.hide
import app.view.show

class HguColumnInfoView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    private val binding: HguColumnBinding
    init {
        // Inflated without attaching and then added explicitly, so view is the layout's own root,
        // which the binding below casts to LinearLayoutCompat.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_hgu_column_info, this, false)
        this.addView(view)
        // Resolve the child views, failing with the id of the first one that is missing
        val ivIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_icon))
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
        val tvValue = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_value)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_value))
        binding = HguColumnBinding(view as LinearLayoutCompat, ivIcon, tvTitle, tvValue)
        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.HguColumnInfoView, 0, 0)
        try {
            // Index 0 holds the title and index 1 the value; a missing attribute reads as an empty
            // string.
            val title = attr.getString(0).orEmpty()
            val value = attr.getString(1).orEmpty()
            setTitle(title)
            // No icon comes from attributes, so an empty value attribute leaves both the icon and
            // the value text hidden.
            setValue(value, null)
        } finally {
            attr.recycle()
        }
    }
    /**
     * Both views are hidden first, then each one is shown only if it has content. For example, an
     * empty value with an icon id shows just the icon, "5" with a null icon shows just the text,
     * and an empty value with a null icon leaves only the title visible.
     */
    fun setValue(value: String, icon: Int?) {
        binding.apply {
            tvValue.hide()
            ivIcon.hide()
            icon?.let {
                ivIcon.show()
                ivIcon.load(it)
            }
            if (value.isNotEmpty()) tvValue.apply { show(); setText(value) }
        }
    }
    fun setTitle(title: String) {binding.tvTitle.setText(title)}
}
