/*
 * Attaches the SDK's auth token as an Authorization header to each outgoing OkHttp request. When
 * the SDK also exposes an additional-token provider, it adds that token as a second header. Tokens
 * are fetched synchronously with runBlocking, so the interceptor's thread waits for each
 * suspending provider. If fetching the additional token fails, the error is passed to the
 * ErrorHandler and a locally built 503 response is returned, so the request never reaches the
 * network. On both proceeding paths, RequestInstrumentation sees the finished builder before
 * chain.proceed is called.
 */
package com.fenretia.chatbot.internal.network.interceptors

import auth.AdditionalAuthTokenResult

import com.fenretia.chatbot.ChatbotSdk

import errorhandling.ErrorHandler

import instrumentation.RequestInstrumentation

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class AuthenticationRequestInterceptor(
    private val errorHandler: ErrorHandler
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The base token is fetched first on every path, even when the additional-token fetch
        // later fails.
        val authToken = getAuthToken()
        // The elvis branch runs only when the SDK has no additional-token provider, because
        // handleAdditionalAuthResult always returns a non-null Response.
        return ChatbotSdk.getInstance().getAdditionalAuthToken?.let { getAdditionalAuthToken ->
            handleAdditionalAuthResult(
                chain = chain,
                authToken = authToken,
                additionalAuthTokenResult = runBlocking {
                    // Blocks the OkHttp thread until the suspending provider returns its result.
                    getAdditionalAuthToken.invoke(false)
                }
            )
        } ?: proceedWithAuthToken(chain, authToken)
    }

    private fun handleAdditionalAuthResult(
        chain: Interceptor.Chain,
        authToken: String,
        additionalAuthTokenResult: AdditionalAuthTokenResult
    ): Response {
        return when (additionalAuthTokenResult) {
            is AdditionalAuthTokenResult.Success ->
                proceedWithAdditionalToken(
                    chain = chain,
                    authToken = authToken,
                    result = additionalAuthTokenResult
                )
            is AdditionalAuthTokenResult.Failure -> {
                // The error is reported before the response is built, and chain.proceed is never
                // called on this branch.
                errorHandler.handleError(additionalAuthTokenResult.error)
                // This 503 has an empty body with no media type and is tied to the original
                // request, so callers see it like a server reply.
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(503)
                    .message("An error occurred while fetching additional auth token")
                    .body("".toResponseBody(null))
                    .build()
            }
        }
    }

    private fun proceedWithAdditionalToken(
        chain: Interceptor.Chain,
        authToken: String,
        result: AdditionalAuthTokenResult.Success
    ): Response {
        // A Success with shouldAttachToken false still proceeds, but carries only the
        // Authorization header.
        val additionalAuthTokenValue = if (result.shouldAttachToken) {
            result.token
        } else {
            null
        }
        val initialRequest = chain
            .request()
            .newBuilder()
            .addHeader(AUTHORIZATION_HEADER, authToken)
        val requestBuilder = addAdditionalAuthHeader(initialRequest, additionalAuthTokenValue)
        // Instrumentation runs after both headers are set, so it sees the request as it will be
        // sent.
        RequestInstrumentation.instrument(requestBuilder)
        return chain.proceed(
            requestBuilder.build()
        )
    }

    private fun addAdditionalAuthHeader(
        builder: Request.Builder,
        additionalAuthTokenValue: String?
    ): Request.Builder {
        if (additionalAuthTokenValue != null) {
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request is kept alongside it.
            builder.addHeader(X_FENRETIA_AUTH_TOKEN_HEADER, additionalAuthTokenValue)
        }
        return builder
    }

    private fun proceedWithAuthToken(
        chain: Interceptor.Chain,
        authToken: String
    ): Response {
        val requestBuilder = chain
            .request()
            .newBuilder()
            .addHeader(AUTHORIZATION_HEADER, authToken)
        RequestInstrumentation.instrument(requestBuilder)
        return chain.proceed(
            requestBuilder.build()
        )
    }

    private fun getAuthToken(): String {
        return runBlocking {
            ChatbotSdk.getInstance().getAuthToken.invoke()
        }
    }

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val X_FENRETIA_AUTH_TOKEN_HEADER = "X-Fenretia-Auth-Token"
    }
}
