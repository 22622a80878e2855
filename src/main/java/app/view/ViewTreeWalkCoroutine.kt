package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Lazily yields a view and then all of its descendants, depth-first in child order, with one
 * nested sequence per level.
 */
fun viewTreeWalkCoroutine(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) {
        for (child in view.children) {
            yieldAll(viewTreeWalkCoroutine(child))
        }
    }
}
