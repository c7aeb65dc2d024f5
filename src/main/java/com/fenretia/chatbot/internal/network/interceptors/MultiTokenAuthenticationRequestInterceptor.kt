/*
 * Adds authentication headers to each outgoing OkHttp request, using callbacks from the SDK's
 * multi-token configuration. On every call, intercept first blocks until the main auth token is
 * returned. If an additional-token callback is configured, its result decides the outcome: on
 * success the request goes out with both headers, and on failure the request is replaced by a
 * locally built 503. Without that callback, only the Authorization header is added.
 */
package com.fenretia.chatbot.internal.network.interceptors

import com.fenretia.chatbot.ChatbotSdk
import app.chatbot.errors.ChatbotErrorHandler
import headers.applyDefaultHeaders as addDefaultHeaders
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.network.AuthTokenCallbackConfig.MultiToken
import app.chat.res.OperationResult
import app.chat.res.OperationResult.Error as Failure
import app.chat.res.OperationResult.Success

internal class MultiTokenAuthenticationRequestInterceptor(
    private val errorHandler: ChatbotErrorHandler,
) : Interceptor {
    /**
     * The cast happens on first use and its result is kept; if the SDK holds a different config
     * type, the first intercept throws ClassCastException.
     */
    private val callbackConfigLazy = lazy { ChatbotSdk.getInstance().authTokenCallbackConfig as MultiToken }

    private fun cachedMultiTokenConfig(): MultiToken = callbackConfigLazy.value

    private fun handleAuthTokenResult(
        chain: Interceptor.Chain,
        authToken: String,
        authTokenResult: OperationResult,
    ): Response =
        when (authTokenResult) {
            is Success ->
                proceedWithAdditionalToken(
                    chain,
                    authToken,
                    authTokenResult,
                )

            is Failure -> {
                // The failure is passed to the error handler before the synthetic response is
                // returned, so the request itself is never sent to the server.
                errorHandler.handle(authTokenResult.exception)

                // The caller receives a 503 with an empty body, built here without any network
                // call, so downstream code treats it like a server failure.
                Response
                    .Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(503)
                    .message("An error occurred while fetching additional auth token")
                    .body("".toResponseBody(null))
                    .build()
            }
        }

    private fun proceedWithAuthToken(
        chain: Interceptor.Chain,
        authToken: String,
    ): Response {
        val builder =
            chain
                .request()
                .newBuilder()
                .header("Authorization", authToken)
        builder.addDefaultHeaders()
        return chain.proceed(builder.build())
    }

    private fun proceedWithAdditionalToken(
        chain: Interceptor.Chain,
        authToken: String,
        result: Success,
    ): Response {
        // A successful but disabled result sends the request without the extra header rather than
        // failing it.
        val additionalAuthTokenValue =
            if (result.isEnabled) {
                result.token
            } else {
                null
            }
        val builder =
            chain
                .request()
                .newBuilder()
                .header("Authorization", authToken)
                .addAdditionalTokenHeader(additionalAuthTokenValue)
        // The builder comes from newBuilder, so the original request is left unchanged and only
        // the copy carries the added headers.
        builder.addDefaultHeaders()
        return chain.proceed(builder.build())
    }

    private fun Request.Builder.addAdditionalTokenHeader(additionalAuthTokenValue: String?) =
        apply {
            // Null, meaning a disabled token, leaves the builder untouched.
            if (additionalAuthTokenValue != null) {
                header("X-Fenretia-Auth-Token", additionalAuthTokenValue)
            }
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val authTokenCallback = cachedMultiTokenConfig().getAuthToken
        // runBlocking holds the OkHttp thread until the callback finishes, and nothing here caches
        // the token, so the callback runs again for every request.
        val authToken = runBlocking { authTokenCallback.invoke() }

        // With no additional callback configured, the let block is skipped and the request
        // proceeds with the Authorization header alone.
        return cachedMultiTokenConfig().getAdditionalAuthToken?.let { additionalAuthTokenCallback ->
            val additionalAuthTokenResult = runBlocking { additionalAuthTokenCallback.invoke(false) }
            handleAuthTokenResult(chain, authToken, additionalAuthTokenResult)
        } ?: proceedWithAuthToken(chain, authToken)
    }

    companion object
}
