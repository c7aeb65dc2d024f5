/*
 * Provides the prepaid-card dependencies. providePrepaidMoshi stacks prepaid JSON converters,
 * given the crash tracker, onto a supplied builder. providePrepaidService turns a Moshi into a
 * Retrofit PrepaidService that also carries PrepaidCardErrorTranslator. The card flow is assembled
 * from its interactor and eligibility check, and a TapAndPay client is obtained from a Context.
 */
package com.fenretia.wallet.prepaid.di

import android.content.Context
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.fenretia.wallet.prepaid.data.network.converter.PrepaidCardJsonConverters
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardErrorTranslator
import com.squareup.moshi.Moshi
import prepaidservice.PrepaidService
import prepaidflow.PrepaidCardFlow
import prepaidcardflow.PrepaidCardFlowImpl
import paymentoptions.PrepaidCardFlowInteractor
import prepaideligibility.IsPrepaidCardEligible
import retrofit2.converter.moshi.MoshiConverterFactory
import analytics.Logger2 as CrashTracker
import networking.RetrofitCreator

internal class PrepaidModule {

    fun providePrepaidMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi {
        // Moshi.Builder.add changes the builder itself and returns it. A builder shared with other
        // providers would therefore keep these converters too.
        return moshiBuilder
            .add(PrepaidCardJsonConverters(crashTracker))
            .build()
    }

    fun providePrepaidService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi,
    ): PrepaidService {
        // The translator uses the same Moshi instance as the response converter factory, so both
        // see the same adapters.
        return retrofitCreator.create(
            MoshiConverterFactory.create(moshi),
            listOf(PrepaidCardErrorTranslator(moshi))
        ).create(PrepaidService::class.java)
    }

    fun providePrepaidCardFlow(
        flowInteractor: PrepaidCardFlowInteractor,
        isPrepaidCardEligible: IsPrepaidCardEligible
    ): PrepaidCardFlow {
        return PrepaidCardFlowImpl(flowInteractor, isPrepaidCardEligible)
    }

    fun provideTapAndPayClient(context: Context): TapAndPayClient {
        // The client is created for the Context given, so its lifetime follows that Context.
        return TapAndPay.getClient(context)
    }

    companion object
}
