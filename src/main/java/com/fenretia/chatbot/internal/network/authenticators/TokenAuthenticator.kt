/*
 * Answers OkHttp authentication challenges by rebuilding the failed request with a new
 * Authorization header and an X-Fenretia-Auth-Token header from the SDK's token providers.
 * authenticate reads the current additional token, then reads it again under a shared mutex. A
 * changed token is reused; an unchanged one triggers a forced refresh. Any null token or reported
 * failure returns null, so no retry is made.
 */
package com.fenretia.chatbot.internal.network.authenticators

import com.fenretia.chatbot.ChatbotSdk
import errors.ErrorHandler
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import requests.RequestDecorator
import results.AuthTokenResult

internal class TokenAuthenticator(private val errorHandler: ErrorHandler) :
    Authenticator {

    companion object {
        /**
         * A response with no prior response counts as 1, so only the first challenge of a call may
         * force a refresh.
         */
        private const val MAX_PRIOR_RESPONSES = 2
    }

    /**
     * Shared by every call through this authenticator, so only one call at a time compares and
     * refreshes the token.
     */
    private val mutex: Mutex = Mutex(false)

    private fun buildRequest(
        requestBuilder: Request.Builder,
        additionalAuthToken: String,
        authToken: String
    ): Request {
        val builder = requestBuilder
            .header("Authorization", authToken)
            .header("X-Fenretia-Auth-Token", additionalAuthToken)
        RequestDecorator.decorate(builder)
        return builder.build()
    }

    /**
     * Returns null when no provider is registered, on Failure after reporting its error, or when a
     * Success is not valid.
     */
    private suspend fun fetchAdditionalAuthToken(shouldRefresh: Boolean): String? {
        val result = ChatbotSdk.instance
            .getAdditionalAuthToken
            ?.invoke(shouldRefresh)

        return when (result) {
            null -> null
            is AuthTokenResult.Success -> extractToken(result)
            is AuthTokenResult.Failure -> {
                errorHandler.handle(result.error())
                null
            }
        }
    }

    private suspend fun getRequestWithRefreshedToken(response: Response): Request? {
        // For example, a response with one prior response counts 2 and stops here.
        if (response.countPriorResponses() >= MAX_PRIOR_RESPONSES) {
            return null
        }

        // A thrown exception is reported and ends authentication with null.
        val newAdditionalAuthToken = try {
            fetchAdditionalAuthToken(true)
        } catch (e: Exception) {
            errorHandler.handle(e)
            return null
        }

        return getAdditionalAuthTokenAndBuildUpdatedRequest(
            newAdditionalAuthToken,
            response
        )
    }

    private suspend fun getRequestWithToken(additionalAuthToken: String, response: Response): Request? {
        val computedAdditionalAuthToken = fetchAdditionalAuthToken(false)

        if (computedAdditionalAuthToken == null) {
            return null
        } else if (computedAdditionalAuthToken == additionalAuthToken) {
            return getRequestWithRefreshedToken(response)
        }

        return getAdditionalAuthTokenAndBuildUpdatedRequest(
            computedAdditionalAuthToken,
            response
        )
    }

    private suspend fun getAdditionalAuthTokenAndBuildUpdatedRequest(
        additionalAuthToken: String?,
        response: Response
    ): Request? {
        if (additionalAuthToken == null) {
            return null
        }

        return response
            .request
            .newBuilder()
            .getTokenAndBuildUpdatedRequest(additionalAuthToken)
    }

    /**
     * The main token is read from getAuthToken on each rebuild, while the additional token comes
     * from the caller.
     */
    private suspend fun Request.Builder.getTokenAndBuildUpdatedRequest(additionalAuthToken: String) =
        buildRequest(this, additionalAuthToken, ChatbotSdk.instance.getAuthToken.invoke())

    private fun Response.countPriorResponses(): Int {
        // Counting stops at MAX_PRIOR_RESPONSES + 1, so a chain of five responses returns 3.
        var result = 1
        var response = this.priorResponse
        while (response != null && result <= MAX_PRIOR_RESPONSES) {
            result++
            response = response.priorResponse
        }

        return result
    }

    private fun extractToken(result: AuthTokenResult.Success) = if (result.isValid()) {
        result.token()
    } else {
        null
    }

    /**
     * runBlocking holds the OkHttp thread until the suspending token calls finish.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        if (ChatbotSdk.instance.getAdditionalAuthToken == null) {
            return@runBlocking null
        }

        // Without an additional auth token authentication stops
        val currentAdditionalAuthToken = fetchAdditionalAuthToken(false)
            ?: return@runBlocking null

        // The lock is taken after the first read, so that value can be compared with what the
        // provider returns once the lock is held.
        mutex.lock()
        try {
            getRequestWithToken(currentAdditionalAuthToken, response)
        } finally {
            mutex.unlock()
        }
    }
}
