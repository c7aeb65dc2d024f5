package com.fenretia.wallet.customerfeedback.internal.network.interceptors

import app.di.CustomerFeedbackErrorHandler
import app.feedback.domain.CustomerFeedbackResult
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the SDK's auth token on every feedback request, and the additional auth token when the host
 * configured one and it is enabled. TokenAuthenticator refreshes the additional token after a 401.
 */
class AuthenticationRequestInterceptor(
    private val errorHandler: CustomerFeedbackErrorHandler,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val sdk = CustomerFeedbackSdk.getInstance()
        // Blocks the OkHttp thread until the host's token callbacks return.
        val authToken = runBlocking { sdk.getTokenProvider().invoke() }
        val builder = chain.request().newBuilder().header(AUTHORIZATION, authToken)

        val additionalAuthToken = sdk.getEligibilityChecker()
        if (additionalAuthToken != null) {
            val result = runBlocking { additionalAuthToken.invoke(false) }
            if (result is CustomerFeedbackResult.SuccessResult && result.isEnabled) {
                builder.header(X_FENRETIA_AUTH_TOKEN, result.token)
            } else if (result is CustomerFeedbackResult.ErrorResult) {
                // A failed token callback is reported; the request still goes out without it.
                errorHandler.handleError(result.exception)
            }
        }
        return chain.proceed(builder.build())
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
        const val X_FENRETIA_AUTH_TOKEN = "X-Fenretia-Auth-Token"
    }
}
