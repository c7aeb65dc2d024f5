/*
 * Opens an HTTPS connection to a URL with a host-bound trust manager and one timeout for connect
 * and read, then returns the response code, content length and body stream.
 */
package ixrerex.core

import com.ixrerex.core.ServiceLocator
import com.ixrerex.core.network.DownloadService
import com.ixrerex.core.network.TrustManagerInterface
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManager

internal suspend fun downloadTaskCoroutine(
    url: String,
    downloadService: DownloadService,
    timeoutMillis: Int
): DownloadResponse {
    val netUrl = URL(url)

    if (netUrl.protocol != "https") throw IllegalArgumentException("Only https DownloadTasks are supported!")

    with(netUrl.openConnection() as HttpsURLConnection) {
        // Set on the download service before connect() runs.
        downloadService.connection = this

        // set trust manager
        sslSocketFactory = TrustManagerSocketFactory(
            arrayOf<TrustManager>(
                (ServiceLocator.getServiceImplementation(TrustManagerInterface::class.java) as TrustManagerInterface).also {
                    // The trust manager is given the URL's host before the socket factory uses it.
                    it.hostname = netUrl.host
                }
            )
        )

        doInput = true
        connectTimeout = timeoutMillis
        readTimeout = timeoutMillis

        connect()

        // The input stream is returned open and unread.
        return DownloadResponse(responseCode, contentLength, inputStream)
    }
}
