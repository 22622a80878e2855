package app.log

import android.net.Uri

/**
 * Content URI trigger with value equality over both of its properties.
 */
class ContentUriTrigger(val triggerForDescendants: Boolean, val uri: Uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a plain ContentUriTrigger.
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return triggerForDescendants == other.triggerForDescendants
    }

    /**
     * With uri hash h and flag true, the result is h * 31 + 1231, which is Boolean's hash for
     * true.
     */
    override fun hashCode(): Int = uri.hashCode() * 31 + triggerForDescendants.hashCode()
}
