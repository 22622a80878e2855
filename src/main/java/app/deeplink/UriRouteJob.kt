/*
 * Suspending task that passes one URI to the deep-link handler's router.
 */
package app.deeplink

import android.net.Uri

internal class UriRouteJob(
    private val owner: DeepLinkHandler,
    private val uri: Uri,
) {
    suspend fun invokeSuspend() {
        owner.router.routeUri(uri)
    }
}
