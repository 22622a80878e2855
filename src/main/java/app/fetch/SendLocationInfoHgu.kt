package app.fetch

import app.bookmark.getInfoHgu
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads the HGU info again with the phone's position (appStartHomeCustom.getInfoHgu), as the HGU
 * sign-in does; the answer replaces the services shown.
 */
suspend fun PreValidationViewModel.sendLocation(longitude: String, latitude: String) {
    val request = lazyInit.value ?: return
    val result = repository.getInfoHgu(
        request.copy(latitude = latitude.toDoubleOrNull(), longitude = longitude.toDoubleOrNull()),
        true
    )
    result.data?.let { servicesLive.value = it }
}

/** The position update as a block that the view model's Java launches in its scope. */
class SendLocationInfoHgu(
    private val viewModel: PreValidationViewModel,
    private val longitude: String,
    private val latitude: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendLocation(longitude, latitude)
}
