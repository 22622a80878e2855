/*
 * Looks up cities in the local source by state, neighborhood and query, and returns a cache
 * result.
 */
package app.remote

import app.remote.FileSaver as AppRepository

suspend fun AppRepository.loadCitiesList(
    state: String,
    neighborhood: String,
    query: String,
): Any {
    return try {
        val cities = localSource.getCities(state, neighborhood, query)
        // A null lookup becomes a failure with a fixed message, so callers never get a null
        // success.
        if(cities!=null) {
            cache.success(cities)
        }else{
            cache.fromException(Exception("Erro ao carregar cidades"))
        }
    } catch (e: Exception) {
        cache.fromException(e)
    }
}
