/*
 * Dagger module that supplies the fee feature's dependencies: a repository, two mappers, a
 * provider backed by Android resources, and a PaymentFeeService built through Retrofit. Each
 * binding is marked Reusable, so Dagger may cache an instance but does not promise a single one.
 * The repository and the mappers take no inputs. The service and the resource provider take
 * RetrofitCreator, Moshi and Resources, which are bound elsewhere in the graph.
 */
package com.fenretia.wallet.alvivo.di

import android.content.res.Resources
import com.fenretia.wallet.alvivo.data.network.mapper.PaymentOptionFeeMapperImpl
import com.fenretia.wallet.alvivo.data.network.mapper.PreviewPaymentFeeMapperImpl
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import feeapi.PaymentFeeService
import feedata.FeeRepositoryImpl
import feedomain.FeeRepository
import feedomain.FeeResourceProvider
import feedomain.PaymentOptionFeeMapper
import feedomain.PreviewPaymentFeeMapper
import feeresources.ResourceFeeProvider
import networking.RetrofitCreator
import retrofit2.converter.moshi.MoshiConverterFactory

@[Module Reusable]
class AlviVoModule {
    @[Provides Reusable]
    fun provideFeeRepository(): FeeRepository =
        FeeRepositoryImpl()

    @[Provides Reusable]
    /**
     * Passes a Moshi converter and an explicit empty list as the second createRetrofit argument.
     */
    fun providePaymentFeeService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): PaymentFeeService =
        retrofitCreator.createRetrofit(MoshiConverterFactory.create(moshi), emptyList())
            .create(PaymentFeeService::class.java)

    @[Provides Reusable]
    fun providePaymentOptionFeeMapper(): PaymentOptionFeeMapper =
        PaymentOptionFeeMapperImpl()

    @[Provides Reusable]
    fun provideFeeResourceProvider(resources: Resources): FeeResourceProvider =
        ResourceFeeProvider(resources)

    @[Provides Reusable]
    fun providePreviewPaymentFeeMapper(): PreviewPaymentFeeMapper =
        PreviewPaymentFeeMapperImpl()

    companion object
}
