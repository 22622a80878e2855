/*
 * Downloads the file for a key, writes its body into the folder under the given directory, and
 * returns the written file as a cache result.
 */
package app.remote

import app.remote.FileSaver as AppRepository
import app.remote.FileSaver.writeToFile

import java.io.File
import retrofit2.HttpException

suspend fun AppRepository.saveFileAndGetPath(
    key: String,
    folder: String,
    directory: File
): Any {
    return try {
        val downloaded = remoteSource.downloadFile(key)
        // A refused download (404...) is a failure, told in the server's words.
        if (!downloaded.isSuccessful) throw HttpException(downloaded)
        // For example, directory /data/files and folder docs give /data/files/docs.
        val filePath = "${directory.absolutePath}/${folder}"
        val cachedFile = writeToFile(downloaded.body(), filePath)
        cache.success(cachedFile)
    } catch (e: Exception) {
        cache.fromException(e)
    }
}
