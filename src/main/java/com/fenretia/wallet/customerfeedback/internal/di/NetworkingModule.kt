/*
 * Builds the feedback feature's networking objects by hand. The authentication interceptor and
 * token authenticator are made first and passed into createNetworkClientParameters, and the
 * resulting parameters feed createCustomerFeedbackService. Base URL, timeout, mandatory headers
 * and certificate pins are all read from the network config of the CustomerFeedbackSdk instance,
 * so the SDK must be set up before parameters are built.
 */
package com.fenretia.wallet.customerfeedback.internal.di

import app.survey.SurveyApi
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import com.fenretia.wallet.customerfeedback.internal.data.network.mock.MockCustomerFeedbackService
import com.fenretia.wallet.customerfeedback.internal.network.authenticators.TokenAuthenticator
import com.solvibex.skrillpayments.v2.data.moshi.BigDecimalJsonConverter
import com.solvibex.skrillpayments.v2.data.moshi.CalendarJsonConverter
import com.fenretia.wallet.customerfeedback.internal.network.interceptors.AuthenticationRequestInterceptor
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import app.di.CustomerFeedbackErrorHandler
import network.headers.HeaderInterceptor
import app.error2.NetworkErrorHandler
import okhttp3.Interceptor
import app.feedback.preferences.DemoAppFlag

internal class NetworkingModule {
    fun createAuthenticationRequestInterceptor(errorHandler: CustomerFeedbackErrorHandler): AuthenticationRequestInterceptor {
        return AuthenticationRequestInterceptor(errorHandler)
    }

    fun createCustomerFeedbackService(networkClientParameters: NetworkClient.NetworkClientParameters): SurveyApi {
        // In demo mode the mock service is returned and the given client parameters go unused, so
        // no Retrofit instance is created.
        return if (DemoAppFlag.isDemo()) {
            MockCustomerFeedbackService()
        } else {
            RetrofitFactory
                .createRetrofit(networkClientParameters)
                .create(SurveyApi::class.java)
        }
    }

    fun createNetworkClientParameters(
        authenticationRequestInterceptor: AuthenticationRequestInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        errorProcessor: NetworkErrorHandler
    ): NetworkClient.NetworkClientParameters {
        return NetworkClient.NetworkClientParameters(
            baseUrl = CustomerFeedbackSdk.getInstance().getNetworkConfig().baseUrl,
            timeoutMillis = CustomerFeedbackSdk.getInstance().getNetworkConfig().timeoutInSeconds * 1000L,
            converters = listOf(
                BigDecimalJsonConverter,
                CalendarJsonConverter
            ),
            interceptors = listOf<Interceptor>(
                authenticationRequestInterceptor,
                HeaderInterceptor(CustomerFeedbackSdk.getInstance().getNetworkConfig().mandatoryHeaders)
            ),
            authenticator = tokenAuthenticator,
            certificatePins = CustomerFeedbackSdk.getInstance().getNetworkConfig().certificates,
            errorProcessor = errorProcessor
        )
    }

    fun createTokenAuthenticator(errorHandler: CustomerFeedbackErrorHandler): TokenAuthenticator {
        return TokenAuthenticator(errorHandler)
    }

    companion object
}
