package network

import coil3.ImageLoader
import coil3.Uri
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Request
import java.io.IOException

/**
 * Coil fetcher factory for http and https images, loading them through the given OkHttp call
 * factory (the app's stand-in for Coil's OkHttp network module). The call factory is created on
 * first use.
 */
fun okHttpNetworkFetcherFactory(callFactory: () -> Call.Factory): Fetcher.Factory<Uri> =
    OkHttpNetworkFetcherFactory(callFactory)

class OkHttpNetworkFetcherFactory(callFactory: () -> Call.Factory) : Fetcher.Factory<Uri> {

    private val client: Call.Factory by lazy(callFactory)

    /** Other schemes (files, resources, content) are left to Coil's own fetchers. */
    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        if (data.scheme != "http" && data.scheme != "https") return null
        return OkHttpNetworkFetcher(data.toString(), options, client)
    }
}

private class OkHttpNetworkFetcher(
    private val url: String,
    private val options: Options,
    private val client: Call.Factory,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val response = withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(url).build()).execute()
        }
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for $url")
        }
        val body = response.body ?: throw IOException("Empty body for $url")
        return SourceFetchResult(
            source = ImageSource(body.source(), options.fileSystem),
            mimeType = body.contentType()?.let { "${it.type}/${it.subtype}" },
            dataSource = DataSource.NETWORK,
        )
    }
}
