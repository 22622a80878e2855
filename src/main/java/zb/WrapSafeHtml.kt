package zb

import androidx.core.text.HtmlCompat

/** A backend message that may carry HTML, as plain text for the screens. */
fun String.wrapSafeHtml(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
