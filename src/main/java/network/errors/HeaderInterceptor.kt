/*
 * OkHttp interceptor that sets the fixed header map on every outgoing request, then lets
 * RequestHeaders apply its headers before the request proceeds.
 */
package network.errors

import headers.RequestHeaders
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(private val mandatoryHeaders: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()

        mandatoryHeaders.forEach { (name, value) -> newRequest.header(name, value) }
        RequestHeaders.applyHeaders(newRequest)

        return chain.proceed(newRequest.build())
    }
}
