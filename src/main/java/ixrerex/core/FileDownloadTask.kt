package ixrerex.core

import com.ixrerex.core.network.DownloadTask
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers as X_2
import java.io.File
import java.io.InputStream

internal class FileDownloadTask(url: String, output: File, connectTimeout: Int) :
    DownloadTask(url, connectTimeout, X_2.Main) {

    val outputFile: File = output

    override suspend fun processInputStream(stream: InputStream, timestamp: Int): Boolean {
        // The copy runs on the context from X_2.b(), and its Boolean is returned unchanged.
        return withContext(X_2.IO) {
            StreamToFileCopier(stream, this@FileDownloadTask).copy()
        }
    }
}
