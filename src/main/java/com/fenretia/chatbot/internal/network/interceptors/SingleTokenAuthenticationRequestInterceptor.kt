/*
 * Adds a single Authorization header to each outgoing OkHttp request, taking the token from the
 * SDK's single-token callback. intercept blocks until the callback returns. A successful, enabled
 * result is sent on with the default headers. A failure, or a success marked not enabled, is
 * replaced by a locally built 503 response, so the server is not contacted.
 */
package com.fenretia.chatbot.internal.network.interceptors

import com.fenretia.chatbot.ChatbotSdk
import app.chatbot.errors.ChatbotErrorHandler
import headers.applyDefaultHeaders as addDefaultHeaders
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.network.AuthTokenCallbackConfig.SingleToken
import app.chat.res.OperationResult
import app.chat.res.OperationResult.Error as Failure
import app.chat.res.OperationResult.Success

internal class SingleTokenAuthenticationRequestInterceptor(
    private val errorHandler: ChatbotErrorHandler,
) : Interceptor {
    /**
     * The config is cast lazily on first intercept and then reused; a non-SingleToken config
     * throws ClassCastException at that point.
     */
    private val callbackConfigLazy = lazy { ChatbotSdk.getInstance().authTokenCallbackConfig as SingleToken }

    private fun cachedSingleTokenConfig(): SingleToken = callbackConfigLazy.value

    /**
     * Both the failure path and the disabled-token path return this empty-bodied 503.
     */
    private fun buildErrorResponse(chain: Interceptor.Chain): Response =
        Response
            .Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(503)
            .message("An error occurred while fetching the auth token.")
            .body("".toResponseBody())
            .build()

    private fun handleAuthTokenResult(
        chain: Interceptor.Chain,
        authTokenResult: OperationResult,
    ): Response =
        when (authTokenResult) {
            is Success -> proceedWithAuthToken(chain, authTokenResult)
            is Failure -> {
                errorHandler.handle(authTokenResult.exception)
                buildErrorResponse(chain)
            }
        }

    private fun proceedWithAuthToken(
        chain: Interceptor.Chain,
        authTokenResult: Success,
    ): Response =
        if (authTokenResult.isEnabled) {
            chain
                .request()
                .newBuilder()
                .header("Authorization", authTokenResult.token)
                .apply { addDefaultHeaders() }
                .run { chain.proceed(build()) }
        } else {
            buildErrorResponse(chain)
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val authTokenResult =
            runBlocking {
                // The callback runs on every request, blocking the calling thread until it
                // returns.
                cachedSingleTokenConfig().getAuthToken.invoke(false)
            }
        return handleAuthTokenResult(chain, authTokenResult)
    }

    companion object
}
