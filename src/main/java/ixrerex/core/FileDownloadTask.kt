package ixrerex.core

import com.ixrerex.core.network.DownloadTask
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.InputStream

internal class FileDownloadTask(url: String, output: File, connectTimeout: Int) :
    DownloadTask(url, connectTimeout, Dispatchers.Main) {

    val outputFile: File = output

    override suspend fun processInputStream(stream: InputStream, timestamp: Int): Boolean {
        // The copy runs on the context from Dispatchers.IO, and its Boolean is returned unchanged.
        return withContext(Dispatchers.IO) {
            StreamToFileCopier(stream, this@FileDownloadTask).copy()
        }
    }
}
