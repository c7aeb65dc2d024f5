/*
 * Attaches the stored FAQ session token to requests whose encoded path contains /mobile/faq, as an
 * x-faq-session header. Every other request passes through unchanged. The token is read from
 * FaqSharedPreferences on each call, so whatever ReceiveFaqCookieHeaderInterceptor stored there
 * last is what gets sent.
 */
package com.solvibex.skrillpayments.v2.network

import androidx.annotation.VisibleForTesting
import com.solvibex.skrillpayments.v2.data.repository.FaqSharedPreferences
import headers.applyDefaultHeaders
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AddFaqCookieHeaderInterceptor(
    private val faqSharedPreferences: FaqSharedPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // This is a substring match on the encoded path, so /mobile/faq and /v2/mobile/faq/items
        // both qualify.
        return if (request.url.encodedPath
                .contains(FAQ_ENDPOINT)
        ) {
            val faqSessionToken = faqSharedPreferences.session
            // A null or empty stored token sends the original request unchanged, without
            // applyDefaultHeaders.
            if (faqSessionToken.isNullOrEmpty()) chain.proceed(
                request
            )
            else
                chain.proceed(
                    request.addsXFaqSessionToRequest(
                        faqSessionToken
                    )
                )

        } else {
            chain.proceed(request)
        }
    }

    /**
     * addHeader appends, so a value the caller already set for x-faq-session stays alongside the
     * stored one.
     */
    private fun Request.addsXFaqSessionToRequest(faqSessionToken: String?): Request {
        return if (faqSessionToken != null) {
            this.newBuilder()
                .addHeader(
                    HEADER_FAQ_SESSION,
                    faqSessionToken
                )
                .applyDefaultHeaders()
                .build()
        } else {
            this
        }
    }

    companion object {
        @VisibleForTesting
        const val FAQ_ENDPOINT = "/mobile/faq"

        @VisibleForTesting
        const val HEADER_FAQ_SESSION = "x-faq-session"
    }
}
