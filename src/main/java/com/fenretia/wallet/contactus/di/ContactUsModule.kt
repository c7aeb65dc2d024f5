/*
 * Dagger bindings for the contact-us feature. One Moshi instance, extended with
 * MyCasesJsonConverters, backs the converter factory of each Retrofit service created here. The
 * FAQ data source, the mapper and two qualified chatbot Retrofit builders are also provided. The
 * builders share a base path and differ only in timeout. None of the methods carries a scope
 * annotation, so Dagger calls them again on each request.
 */
package com.fenretia.wallet.contactus.di

import com.fenretia.wallet.contactus.data.network.ContactUsService
import com.fenretia.wallet.contactus.data.network.FaqPublicService
import com.fenretia.wallet.contactus.data.network.FaqTokenService
import com.fenretia.wallet.contactus.data.network.converter.MyCasesJsonConverters
import com.fenretia.wallet.contactus.domain.repository.ContactUsRemoteConfig
import com.fenretia.wallet.contactus.domain.repository.FaqRepository
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import faqsource.FaqDataSourceImpl
import faqmapping.FaqMapperImpl
import platformurl.PlatformUrlProvider
import faqarticles.FaqArticlesMapper
import faq.FaqDataSource
import faq.FaqMapper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import networking.RetrofitCreator

@Module
internal class ContactUsModule {

    /**
     * Every Moshi injected from this module has the case converters added, including the one
     * passed to the service factories below.
     */
    @Provides
    fun buildMoshi(moshiBuilder: Moshi.Builder): Moshi =
        moshiBuilder.add(MyCasesJsonConverters()).build()

    @Provides
    fun createFaqMapper(): FaqMapper = FaqMapperImpl()

    /**
     * Unlike the FAQ services, this call passes an explicit timeout of 30.
     */
    @Provides
    fun createContactUsService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): ContactUsService =
        retrofitCreator
            .createRetrofit(factory = MoshiConverterFactory.create(moshi), timeout = 30)
            .create(ContactUsService::class.java)

    @Provides
    fun createFaqDataSource(
        faqRepository: FaqRepository,
        faqArticlesMapper: FaqArticlesMapper,
        contactUsRemoteConfig: ContactUsRemoteConfig
    ): FaqDataSource = FaqDataSourceImpl(faqRepository, faqArticlesMapper, contactUsRemoteConfig)

    /**
     * The qualifiers separate the two Retrofit.Builder bindings. This one uses timeout 30 and the
     * next uses 60. Neither adds a converter factory here.
     */
    @ContactUsQualifier.ChatBotRetrofitBuilder
    @Provides
    fun createChatbotRetrofitBuilder(
        retrofitCreator: RetrofitCreator,
        platformUrlProvider: PlatformUrlProvider
    ): Retrofit.Builder = retrofitCreator.createRetrofitBuilder(timeout = 30)
        .baseUrl(platformUrlProvider.baseUrl() + "chatbot-mobile/v1/")

    @ContactUsQualifier.ChatBotRetrofitBuilderLongTimeout
    @Provides
    fun createChatbotRetrofitBuilderLongTimeout(
        retrofitCreator: RetrofitCreator,
        platformUrlProvider: PlatformUrlProvider
    ): Retrofit.Builder = retrofitCreator.createRetrofitBuilder(timeout = 60)
        .baseUrl(platformUrlProvider.baseUrl() + "chatbot-mobile/v1/")

    /**
     * This service and FaqTokenService use createRetrofit's default timeout, since none is passed.
     */
    @Provides
    fun createFaqPublicService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): FaqPublicService = retrofitCreator
        .createRetrofit(factory = MoshiConverterFactory.create(moshi))
        .create(FaqPublicService::class.java)

    @Provides
    fun createFaqTokenService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): FaqTokenService = retrofitCreator
        .createRetrofit(factory = MoshiConverterFactory.create(moshi))
        .create(FaqTokenService::class.java)

    companion object
}
