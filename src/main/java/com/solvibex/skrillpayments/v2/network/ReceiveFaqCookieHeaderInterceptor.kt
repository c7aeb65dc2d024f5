/*
 * Captures the x-faq-session header from responses to paths containing /mobile/faq and stores it
 * in FaqSharedPreferences. AddFaqCookieHeaderInterceptor reads it from there for the next FAQ
 * request.
 */
package com.solvibex.skrillpayments.v2.network

import androidx.annotation.VisibleForTesting
import com.solvibex.skrillpayments.v2.data.repository.FaqSharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

internal class ReceiveFaqCookieHeaderInterceptor(
    private val faqSharedPreferences: FaqSharedPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        val response = chain.proceed(request)

        if (path.contains(FAQ_ENDPOINT)) {
            // A missing header keeps the previous token. An empty value is stored, and the add
            // interceptor then skips it.
            response.header(HEADER_FAQ_SESSION)?.let { token ->
                faqSharedPreferences.session = token
            }
        }
        return response
    }

    companion object {
        @VisibleForTesting
        const val FAQ_ENDPOINT = "/mobile/faq"

        @VisibleForTesting
        const val HEADER_FAQ_SESSION = "x-faq-session"
    }
}
