/*
 * Decides for each request whether to send a bearer token. Requests carrying the No-Authentication
 * marker header have it removed and go out without credentials. All others get an Authorization
 * header built from TokenProvider.accessToken, which is read fresh on each request.
 */
package com.solvibex.skrillpayments.v2.network

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import headers.applyDefaultHeaders
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class RequestAuthenticationInterceptor(
    private val tokenProvider: TokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The private marker header is stripped and no token is attached
        val newRequest = when {
            // The marker's value does not matter; header() returns null only when the header is
            // absent, so its presence alone opts the request out.
            request.containsNoAuthenticationFlag() -> chain.request().newBuilder()
                .removeHeader(HEADER_PRIVATE_NO_AUTHENTICATION).applyDefaultHeaders().build()
            else -> chain.request().attachBearerToken(tokenProvider.accessToken)
        }

        return chain.proceed(newRequest)
    }

    /**
     * A token of abc yields "Authorization: Bearer abc". A null token returns the request as it
     * is, without applyDefaultHeaders.
     */
    private fun Request.attachBearerToken(token: String?): Request =
        if (token != null) newBuilder()
            .addHeader(AUTHORIZATION_HEADER_KEY, "$BEARER_TOKEN_PREFIX $token")
            .applyDefaultHeaders().build()
        else this

    private fun Request.containsNoAuthenticationFlag(): Boolean =
        header(HEADER_PRIVATE_NO_AUTHENTICATION) != null

    companion object {
        @VisibleForTesting
        const val HEADER_PRIVATE_NO_AUTHENTICATION = "No-Authentication"

        private const val AUTHORIZATION_HEADER_KEY = "Authorization"
        private const val BEARER_TOKEN_PREFIX = "Bearer"
    }
}
