/*
 * Suspending task that calls resume on the deep-link handler's router.
 */
package app.deeplink

internal class ResumeRouteJob(private val owner: DeepLinkHandler) {
    suspend fun invokeSuspend() = owner.router.resume()
}
