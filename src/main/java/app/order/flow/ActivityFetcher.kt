/*
 * Asks the repository to validate the current order's activity id, passed as its string form.
 */
package app.order.flow

class ActivityFetcher(private val viewModel: TrackingViewModel) {

    suspend operator fun invoke() {
        val response = viewModel.repository.validateValue(
            activityId = viewModel.statusLiveData.value
                ?.data
                ?.activityId
                .toString()
        )
    }
}
