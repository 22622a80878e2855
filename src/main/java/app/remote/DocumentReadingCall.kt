/*
 * Posts a document reading for one document id and reports only whether the post succeeded, as an
 * AppResult of Unit.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.DocumentReadingRequest
import app.resource.Resource as AppResult

class DocumentReadingCall(
    private val repository: FileSaver,
    private val documentId: String,
) {
    suspend fun call(): AppResult<Unit> =
        try {
            // The request is built with null as its only argument, and any value the post returns
            // is ignored.
            val request = DocumentReadingRequest(null)
            repository.remoteSource.postDocumentReading(documentId, request)
            repository.errorMapper.success(Unit)
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
