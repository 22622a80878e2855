/*
 * Marks one newsletter as read through DocumentReadingCall on the service repository's dispatcher.
 * It logs SUCCESS or ERROR under a single tag, and the result goes nowhere else.
 * MarkNewsletterReadJob wraps this function as a suspend lambda over a CoroutineScope, so it can
 * be handed to launch.
 */
package app.ui

import android.util.Log

import app.remote.DocumentReadingCall
import app.resource.ResultStatus

import kotlinx.coroutines.withContext

suspend fun markNewsletterReadJob(viewModel: SettingsViewModel, id: String) {
    if (withContext(viewModel.serviceRepository.dispatcher) {
            app.remote.DocumentReadingCall(viewModel.serviceRepository, id).call()
        }.status == ResultStatus.SUCCESS
    ) {
        Log.i("APP READ NEWSLETTER", "SUCCESS")
    } else {
        Log.i("APP READ NEWSLETTER", "ERROR")
    }
}

/** The coroutine the newsletter screen launches: [markNewsletterReadJob] in the view model's scope. */
class MarkNewsletterReadJob(
    private val viewModel: SettingsViewModel,
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = markNewsletterReadJob(viewModel, id)
}
