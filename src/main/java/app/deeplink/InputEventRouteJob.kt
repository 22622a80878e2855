/*
 * Suspending task that passes a URI and its triggering input event to the deep-link handler's
 * router.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent

internal class InputEventRouteJob(
    private val owner: DeepLinkHandler,
    private val uri: Uri,
    private val event: InputEvent,
) {
    suspend fun invokeSuspend() {
        owner.router.routeInputEvent(uri, event)
    }
}
