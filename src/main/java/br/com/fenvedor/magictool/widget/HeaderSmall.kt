/*
 * Small header widget that inflates widget_header_small into itself and takes its title from the
 * HeaderSmall styleable attributes at construction. After that, callers can change the title, hide
 * the back button, load an image into it or set its click handler. The icon and the back button
 * are the same iv_back view.
 */
package br.com.fenvedor.magictool.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.fenvedor.magictool.R
import coil.load
import extensions.hide

class HeaderSmall(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        View.inflate(context, R.layout.widget_header_small, this)
        context.theme.obtainStyledAttributes(attrs, R.styleable.HeaderSmall, DEFAULT_VALUE, DEFAULT_VALUE).apply {
            try {
                // Index 0 of the HeaderSmall styleable; a missing attribute gives an empty title,
                // and recycle in finally releases the TypedArray even if setTitle throws.
                setTitle(this.getString(0).orEmpty())
            } finally {
                this.recycle()
            }
        }
    }
    fun hideBackButton() {findViewById<AppCompatImageView>(R.id.iv_back).hide()}
    fun setIcon(icon: Int?) {
        // Replaces the back button's image, since both use iv_back.
        findViewById<AppCompatImageView>(R.id.iv_back).load(icon)
    }
    fun setOnBackClickListener(onBackClickListener: () -> Unit) {findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { onBackClickListener() }}
    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tv_title).setText(title)
    }
}
