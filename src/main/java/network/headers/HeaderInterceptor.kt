/*
 * Adds headers to each outgoing OkHttp request before it proceeds. Each map entry is set with
 * header, which replaces any existing value of that name, and then RequestHeaders.applyHeaders
 * runs on the same builder.
 */
package network.headers

import headers.RequestHeaders
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor(private val mandatoryHeaders: Map<String, String>):Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        for(HeadersEntry in mandatoryHeaders.entries) {
            requestBuilder.header(HeadersEntry.key, HeadersEntry.value)
        }

        RequestHeaders.applyHeaders(requestBuilder)
        return chain.proceed(requestBuilder.build())
    }
}
