package com.fenretia.wallet.messagecenter.di

import com.fenretia.wallet.messagecenter.domain.repository.MessageCenterRepository
import com.fenretia.wallet.messagecenter.ui.MessageCenterNavigator
import com.fenretia.wallet.messagecenter.ui.MessageCenterActivity
import com.squareup.moshi.Moshi
import app.messages3.MessageNavigator
import app.messages3.UnreadCountProvider
import messagecenter.MessageCenterApi
import network.retrofit.RetrofitFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import app.messagecenter.MessageCenterUnreadCountSource

/**
 * Supplies the navigator, the message API, the repository-backed unread-count source and the
 * activity companion.
 */
class MessageCenterModule {
    fun getActivityCompanion() = MessageCenterActivity.Companion

    fun provideNavigator(
        companion: MessageCenterActivity.Companion
    ): MessageNavigator = MessageCenterNavigator(companion)

    fun provideMessageCenterService(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): MessageCenterApi {
        // Parses JSON with the injected Moshi instance, so adapters registered on it apply to this
        // API.
        val converterFactory = MoshiConverterFactory.create(moshi)
        val retrofit = retrofitCreator.createRetrofitInstance(converterFactory)
        // Retrofit builds the implementation at runtime from the interface's annotations.
        return retrofit.create(MessageCenterApi::class.java)
    }

    fun provideMessageCenterUseCase(messageCenterRepository: MessageCenterRepository): UnreadCountProvider =
        MessageCenterUnreadCountSource(messageCenterRepository)

    companion object
}
