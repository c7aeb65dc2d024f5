/*
 * Implements an OkHttp authenticator that retries a challenged request with an Authorization
 * header and an additional token header. Both values come from the SDK's multi-token config, which
 * is read lazily. authenticate blocks on a coroutine and fetches the current additional token.
 * Under a mutex it fetches the token again: if the token changed, the new one is reused; if not, a
 * refresh is requested. Callback errors go to the error handler, and a null result tells OkHttp to
 * stop retrying.
 */
package com.fenretia.chatbot.internal.network.authenticators

import com.fenretia.chatbot.ChatbotSdk
import app.chatbot.errors.ChatbotErrorHandler
import headers.applyDefaultHeaders
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.network.AuthTokenCallbackConfig
import app.chat.res.OperationResult

internal class MultiTokenAuthenticator(
    private val errorHandler: ChatbotErrorHandler,
) : Authenticator {
    private val mutex = Mutex()

    private val authTokenConfigLazy: Lazy<AuthTokenCallbackConfig.MultiToken> = lazy { fetchMultiTokenConfig() }

    private fun getAuthTokenConfig(): AuthTokenCallbackConfig.MultiToken = authTokenConfigLazy.value

    private fun fetchMultiTokenConfig(): AuthTokenCallbackConfig.MultiToken {
        val sdk = ChatbotSdk.getInstance()
        // The cast throws ClassCastException on first use if the SDK holds another config type.
        return sdk.authTokenCallbackConfig as AuthTokenCallbackConfig.MultiToken
    }

    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? =
        runBlocking {
            // Without an additional-token callback, no retry request is built.
            if (getAuthTokenConfig().getAdditionalAuthToken == null) {
                return@runBlocking null
            }
            val token =
                getAdditionalAuthToken(shouldRefresh = false)
                    ?: return@runBlocking null
            // Serializes the compare-and-refresh step, so concurrent challenges cannot each
            // trigger a refresh.
            mutex.withLock {
                getRequestWithToken(additionalAuthToken = token, response = response)
            }
        }

    /**
     * A first 401 with no prior response counts 1, so a refresh is attempted. That retry's 401 has
     * a priorResponse and counts 2, so it gives up.
     */
    private suspend fun getRequestWithRefreshedToken(response: Response): Request? {
        // Only one refresh attempt per response chain
        if (countPriorResponses(response) >= 2) {
            return null
        }
        val token =
            try {
                getAdditionalAuthToken(shouldRefresh = true)
            } catch (e: Exception) {
                errorHandler.handle(e)
                null
            } ?: return null
        return response.request.newBuilder().buildAuthenticatedRequest(
            additionalAuthToken = token,
            authToken = getAuthTokenConfig().getAuthToken(),
        )
    }

    private suspend fun getRequestWithToken(
        additionalAuthToken: String,
        response: Response,
    ): Request? {
        val token = getAdditionalAuthToken(shouldRefresh = false) ?: return null
        return if (token == additionalAuthToken) {
            getRequestWithRefreshedToken(response)
        } else {
            response.request.newBuilder().buildAuthenticatedRequest(
                additionalAuthToken = token,
                authToken = getAuthTokenConfig().getAuthToken(),
            )
        }
    }

    private fun Request.Builder.buildAuthenticatedRequest(
        additionalAuthToken: String,
        authToken: String,
    ): Request {
        val builder =
            this
                .header("Authorization", authToken)
                .header("X-Fenretia-Auth-Token", additionalAuthToken)
        // header replaces any existing values, so the retried request carries exactly one of each
        // auth header.
        builder.applyDefaultHeaders()
        return builder.build()
    }

    private suspend fun getAdditionalAuthToken(shouldRefresh: Boolean): String? =
        getAuthTokenConfig().getAdditionalAuthToken?.let { tokenCallback ->
            when (val result = tokenCallback(shouldRefresh)) {
                is OperationResult.Success -> result.extractToken()
                is OperationResult.Error -> {
                    errorHandler.handle(result.exception)
                    null
                }
            }
        }

    /**
     * A success with isEnabled false yields null, which ends authentication like an error.
     */
    private fun OperationResult.Success.extractToken(): String? = if (isEnabled) token else null

    private fun countPriorResponses(response: Response?): Int {
        // Counting starts at 1 for the response itself. The loop stops at 3 because callers only
        // check for at least 2.
        var priorCount = 1
        var current: Response? = response
        while (current?.priorResponse != null && priorCount <= 2) {
            current = current.priorResponse
            priorCount++
        }
        return priorCount
    }

    companion object
}
