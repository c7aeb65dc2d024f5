/*
 * Answers OkHttp auth challenges by asking the SDK's single-token callback config for a token and
 * building a retry request that carries it as the Authorization header plus the default headers.
 * authenticate reads the current token, then reads it again while holding a mutex. If the token
 * changed in between it is reused; if not, a refresh is forced. A failure or a disabled result
 * returns null, which stops the retry.
 */
package com.fenretia.chatbot.internal.network.authenticators

import com.fenretia.chatbot.ChatbotSdk
import app.chatbot.errors.ChatbotErrorHandler
import headers.applyDefaultHeaders as addAccessTokenHeader
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.network.AuthTokenCallbackConfig
import app.chat.res.OperationResult

class SingleTokenAuthenticator(
    private val errorHandler: ChatbotErrorHandler,
) : Authenticator {

    /**
     * The cast runs on first use, and a config that is not SingleToken throws here.
     */
    private val authTokenConfig by lazy {
        ChatbotSdk.getInstance().authTokenCallbackConfig as AuthTokenCallbackConfig.SingleToken
    }

    private val mutex = Mutex()

    private suspend fun getAuthToken(shouldRefresh: Boolean): String? {
        return when (val authTokenResult = authTokenConfig.getAuthToken(shouldRefresh)) {
            is OperationResult.Success -> extractToken(authTokenResult)
            is OperationResult.Error -> {
                errorHandler.handle(authTokenResult.exception)
                null
            }
        }
    }

    // The access token header is added to the builder itself; build() runs on that same builder
    private fun Request.Builder.addAuthorizationHeader(authToken: String): Request =
        header("Authorization", authToken).apply { addAccessTokenHeader() }.build()

    /**
     * Counts this response and its prior responses, stopping at 3; a response with one prior
     * response gives 2.
     */
    private fun Response.countAuthResponses(): Int {
        var result = 1
        var response = priorResponse

        while (response != null && result <= 2) {
            result++
            response = response.priorResponse
        }

        return result
    }

    /**
     * A result that is not enabled yields null, so no retry request is built.
     */
    private fun extractToken(authTokenResult: OperationResult.Success): String? = when {
        authTokenResult.isEnabled -> authTokenResult.token
        else -> null
    }

    private suspend fun Response.getRequestWithRefreshedToken(): Request? {
        return if (countAuthResponses() >= 2) {
            null
        } else {
            val freshToken = try {
                getAuthToken(true)
            } catch (exception: Exception) {
                // we should catch any potential exception here
                errorHandler.handle(exception)
                null
            }
            freshToken?.let {
                request.newBuilder().addAuthorizationHeader(it)
            }
        }
    }

    private suspend fun Response.getRequestWithToken(authToken: String): Request? {
        return getAuthToken(false)?.let { currentToken ->
            when (currentToken != authToken) {
                true -> request.newBuilder().addAuthorizationHeader(currentToken)
                false -> getRequestWithRefreshedToken()
            }
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        // Without a token no retry is made and the 401 response is passed on.
        val authToken = getAuthToken(false) ?: return@runBlocking null
        // Serializes concurrent challenges so that only one of them refreshes at a time.
        mutex.withLock {
            response.getRequestWithToken(authToken)
        }
    }

    companion object
}
