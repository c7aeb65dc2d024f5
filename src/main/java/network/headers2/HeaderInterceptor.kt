/*
 * OkHttp interceptor that copies each request, sets every mandatory header, lets RequestHeaders
 * apply its own, and proceeds with the result.
 */
package network.headers2

import headers.RequestHeaders
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(private val mandatoryHeaders: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain.request().newBuilder()) {
            // header() replaces any value already present under that name.
            mandatoryHeaders.forEach { (n, v) -> header(n, v) }
            RequestHeaders.applyTo(this)
            chain.proceed(build())
        }
}
