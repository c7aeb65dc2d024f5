/*
 * Copies an input stream into the download task's output file, returning true on success and false
 * after logging any exception.
 */
package ixrerex.core

import com.ixrerex.commons.log.Log
import java.io.FileOutputStream
import java.io.InputStream

internal class StreamToFileCopier(private val stream: InputStream, private val task: FileDownloadTask) {
    suspend fun copy(): Boolean {
        return try {
            val outputStream = FileOutputStream(task.outputFile)
            // Only the output stream is closed here.
            outputStream.use { stream.copyTo(it) }
            true
        } catch (e: Exception) {
            Log.printStackTrace(e)
            false
        }
    }
}
