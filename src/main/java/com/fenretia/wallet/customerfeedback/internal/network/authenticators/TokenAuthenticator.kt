/*
 * Builds an OkHttp Authenticator that, when a response is challenged, rebuilds the request with an
 * Authorization header from the SDK token provider and an extra auth token from the SDK
 * eligibility checker. authenticate reads the extra token, then reads it again under a mutex: a
 * changed value is reused as is, an unchanged one triggers a forced refresh. Refreshing is allowed
 * only for a response with no prior response. Returning null at any step tells OkHttp to give up
 * and deliver the rejected response.
 */
package com.fenretia.wallet.customerfeedback.internal.network.authenticators

import app.di.CustomerFeedbackErrorHandler
import app.feedback.domain.CustomerFeedbackResult
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import headers.applyDefaultHeaders as addRequestId
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class TokenAuthenticator(
    private val errorHandler: CustomerFeedbackErrorHandler,
) : Authenticator {

    /**
     * Serialises the second read and any refresh across concurrent authenticate calls, so a caller
     * waiting on the lock can pick up a token another caller has just refreshed.
     */
    private val mutex = Mutex()

    /**
     * Blocks the OkHttp calling thread until the suspend token calls finish.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        if (CustomerFeedbackSdk.getInstance().getEligibilityChecker() == null) return@runBlocking null

        // This value is read before taking the lock and is what getRequestWithToken compares
        // against.
        val additionalAuthToken = fetchAdditionalAuthToken(shouldRefresh = false)
            ?: return@runBlocking null

        mutex.withLock {
            getRequestWithToken(additionalAuthToken, response)
        }
    }

    /**
     * header replaces any existing value, so the rejected request's old tokens are overwritten
     * rather than duplicated.
     */
    private fun addAuthHeaders(
        requestBuilder: Request.Builder,
        additionalAuthToken: String,
        authToken: String,
    ): Request {
        val builder = requestBuilder
            .header(AUTHORIZATION, authToken)
            .header(X_FENRETIA_AUTH_TOKEN, additionalAuthToken)
        builder.addRequestId()
        return builder.build()
    }

    /**
     * Exceptions thrown by the checker are not caught here; a missing checker yields null.
     */
    private suspend fun fetchAdditionalAuthToken(shouldRefresh: Boolean): String? {
        val result = CustomerFeedbackSdk.getInstance().getEligibilityChecker()?.invoke(shouldRefresh)
        return when (result) {
            is CustomerFeedbackResult.SuccessResult -> extractToken(result)
            is CustomerFeedbackResult.ErrorResult -> {
                errorHandler.handleError(result.exception)
                null
            }
            null -> null
        }
    }

    private suspend fun getRequestWithRefreshedToken(response: Response): Request? {
        // A first rejection with no prior response counts as 1 and may refresh. A response
        // following one earlier rejection counts as 2 and stops here.
        if (countPriorResponses(response) >= 2) return null

        // Failures during the refresh are reported to errorHandler and end authentication instead
        // of propagating.
        val refreshedToken = try {
            fetchAdditionalAuthToken(shouldRefresh = true)
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        } ?: return null

        return addAuthHeaders(
            response.request.newBuilder(),
            refreshedToken,
            CustomerFeedbackSdk.getInstance().getTokenProvider().invoke()
        )
    }

    private suspend fun getRequestWithToken(
        additionalAuthToken: String,
        response: Response,
    ): Request? {
        val additionalTokenResponse = fetchAdditionalAuthToken(
            shouldRefresh = false
        ) ?: return null

        // Same token as the rejected request, so it has to be refreshed
        return if (additionalTokenResponse == additionalAuthToken) {
            getRequestWithRefreshedToken(response)
        } else {
            addAuthHeaders(
                requestBuilder = response.request.newBuilder(),
                additionalAuthToken = additionalTokenResponse,
                authToken = CustomerFeedbackSdk.getInstance().getTokenProvider().invoke()
            )
        }
    }

    /**
     * Counts the response plus its chain of prior responses, capped at 3 because the loop stops
     * once result exceeds 2.
     */
    private fun countPriorResponses(response: Response?): Int {
        var result = 1
        var currentResponse = response

        while (currentResponse?.priorResponse != null && result <= 2) {
            currentResponse = currentResponse.priorResponse
            result++
        }

        return result
    }

    /**
     * A disabled result yields null even if it carries a token.
     */
    private fun extractToken(result: CustomerFeedbackResult.SuccessResult): String? {
        return if (result.isEnabled) {
            result.token
        } else {
            null
        }
    }

    companion object {

        private const val AUTHORIZATION = "Authorization"
        private const val X_FENRETIA_AUTH_TOKEN = "X-Fenretia-Auth-Token"
    }
}
