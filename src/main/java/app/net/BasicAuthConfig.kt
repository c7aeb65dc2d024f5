/*
 * Builds an OkHttp interceptor that sets a basic-auth Authorization header on every request. It
 * then passes the request builder to RequestHeaders.addDefaults before proceeding.
 */
package app.net

import headers.RequestHeaders
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthConfig {
    /**
     * Both credentials must be set before the first request. They are read on each intercept, so
     * an unset value throws then.
     */
    lateinit var username: String
    lateinit var password: String

    fun createInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()
                val request = originalRequest.newBuilder()
                    .header(
                        "Authorization",
                        Credentials.basic(username, password),
                    )
                RequestHeaders.addDefaults(request)
                return chain.proceed(request.build())
            }
        }
    }
}
