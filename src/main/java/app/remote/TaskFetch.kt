/*
 * Loads a task from the repository's database by resource id, passing the result or any thrown
 * exception through ErrorMapper.
 */
package app.remote

import app.net.ErrorMapper

/** Task data search by resourcesId **/
suspend fun taskFetch(
    gateway: RemoteRepository,
    resourcesId: String
): Any? {
    return try {
        ErrorMapper.success(gateway.database.getTask(resourcesId))
    } catch (e: Exception) {
        ErrorMapper.fromException(e)
    }
}
