/*
 * Shows a loading panel inflated from widget_loading into this layout. Its title comes from the
 * XML attribute or is set later, and its subtitle is changed through fadeOutText. updateVisibility
 * shows or hides the whole panel at once.
 */
package br.com.fenvedor.magictool.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.async.DeferredAction
import app.equality.AppUtils.fadeOutText
import br.com.fenvedor.magictool.R

class Loading(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {

        const val DEFAULT_STATE = 0
    }

    @JvmField
    var listener: DeferredAction? = null
    var loadingHandler: Handler? = null
    @JvmField
    var handler: Handler? = null
 
    init {

        inflate(context, R.layout.widget_loading, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Loading, 0, 0)

        try {

            // Reads index 0 of the Loading styleable; an absent attribute gives null, which
            // becomes an empty title.
            val headerTitle = typedArray.getString(0) ?: ""

            setTitle(headerTitle)
        }
        finally {

            typedArray.recycle()
        }
    }

    fun setSubTitle(title: String) {

        findViewById<AppCompatTextView>(R.id.tv_subtitle).apply {

            fadeOutText(this, title)
        }
    }

    fun setTitle(title: String) {

        findViewById<AppCompatTextView>(R.id.tv_title).apply {

            setText(title)
        }
    }

    /** Shows or hides the loading view. */
    fun updateVisibility(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden panel takes no space in its parent.
        visibility = if (visible) VISIBLE else GONE
    }

    /** Same as [setTitle]. */
    fun updateText(text: String) = setTitle(text)
}
