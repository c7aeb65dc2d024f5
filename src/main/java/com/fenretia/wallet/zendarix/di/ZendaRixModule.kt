/*
 * Builds the checkout payment dependencies by hand: two Retrofit service interfaces, a repository
 * over the RenneNixApi, and a redirector around the confirmation activity's companion. Both API
 * factories copy the shared network parameters and swap in an error processor built from a single
 * ZendaRixErrorTranslator, so the caller's parameters object is not altered. The outputs line up
 * by type: createRenneNixApi returns the RenneNixApi that createRenneNixRepository takes, and
 * getConfirmationActivityCompanion returns the companion that createConfirmationNavigator takes.
 */
package com.fenretia.wallet.zendarix.di

import app.checkout.api.PaymentApi
import app.checkout.api.RenneNixApi
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.fenretia.wallet.zendarix.data.network.error.ZendaRixErrorTranslator
import com.fenretia.wallet.zendarix.ui.confirmation.ZendaRixConfirmationActivity
import com.squareup.moshi.Moshi
import zendarix.confirmation.ZendaRixConfirmationLauncherImpl
import checkout.mapper.RenneNixChallengeMapper
import checkout.mapper.RenneNixMapper
import payment.PaymentRedirector
import payment.PaymentService
import zendarix.repository.RenneNixRepositoryImpl

class ZendaRixModule {

    /**
     * The parameter order differs from the constructor's, which receives the service first, then
     * the plain mapper, then the challenge mapper, so keep this mapping when adding arguments.
     */
    fun createRenneNixRepository(
        renneNixChallengeMapper: RenneNixChallengeMapper,
        renneNixService: RenneNixApi,
        renneNixMapper: RenneNixMapper
    ): PaymentService = RenneNixRepositoryImpl(
        renneNixService,
        renneNixMapper,
        renneNixChallengeMapper
    )

    // Service client whose errors go through the wallet checkout error translator
    fun createRenneNixApi(
        networkClientParameters: NetworkClientParameters,
        moshi: Moshi,
        errorProcessorFactory: ErrorProcessorFactory
    ): RenneNixApi {
        // copy keeps every other field of the caller's parameters and replaces only
        // errorProcessor, whose translator list holds one ZendaRixErrorTranslator built with the
        // given Moshi.
        return RetrofitFactory.createRetrofit(
            networkClientParameters.copy(
                errorProcessor = errorProcessorFactory.createErrorProcessor(
                    listOf(
                        ZendaRixErrorTranslator(
                            moshi
                        )
                    )
                )
            )
        ).create(RenneNixApi::class.java)
    }

    /**
     * Returns the companion object itself, not an activity instance, and it is the value
     * createConfirmationNavigator expects.
     */
    fun getConfirmationActivityCompanion() = ZendaRixConfirmationActivity

    fun createConfirmationNavigator(zendaRixConfirmationActivityCompanion: ZendaRixConfirmationActivity.Companion): PaymentRedirector {
        return ZendaRixConfirmationLauncherImpl(zendaRixConfirmationActivityCompanion)
    }

    /**
     * Same setup as createRenneNixApi, but for PaymentApi; each call builds a separate
     * Retrofit client.
     */
    fun createZendaRixApi(
        networkClientParameters: NetworkClientParameters,
        moshi: Moshi,
        errorProcessorFactory: ErrorProcessorFactory
    ): PaymentApi {
        return RetrofitFactory.createRetrofit(
            networkClientParameters.copy(
                errorProcessor = errorProcessorFactory.createErrorProcessor(
                    listOf(
                        ZendaRixErrorTranslator(
                            moshi
                        )
                    )
                )
            )
        ).create(PaymentApi::class.java)
    }

    companion object
}
