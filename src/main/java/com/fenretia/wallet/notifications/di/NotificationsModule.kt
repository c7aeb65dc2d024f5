/*
 * Builds the notification objects by hand. One method wires five collaborators into a
 * PushNotificationsManager and returns it as a PushNotificationManager. The other builds a
 * Retrofit client for PushNotificationsApi that converts JSON with the caller's Moshi. The two
 * methods share no state, so they can be called in any order.
 */
package com.fenretia.wallet.notifications.di

import app.customer.push.PushNotificationManager
import app.messaging.MessagingCallbacks
import app.messaging.NotificationPermissionChecker
import app.notifications.NotificationPoster
import app.notifications.setup.NotificationsSetupInteractor
import app.pushnotifications.PushNotificationsManager
import app.push.api.PushNotificationsApi
import com.fenretia.wallet.notifications.domain.repository.PushNotificationsRepository
import com.squareup.moshi.Moshi
import network.retrofit.RetrofitFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class NotificationsModule {

    /**
     * Arguments go to the constructor by position, so any change to that constructor's parameter
     * order must be made here too.
     */
    fun createPushNotificationInteractor(
        evdeNorContract: MessagingCallbacks,
        pushNotificationsRepository: PushNotificationsRepository,
        notificationsAndroidHelper: NotificationPoster,
        notificationsSetupInteractor: NotificationsSetupInteractor,
        pushNotificationConsentStatus: NotificationPermissionChecker,
    ): PushNotificationManager =
        PushNotificationsManager(
            evdeNorContract,
            pushNotificationsRepository,
            notificationsAndroidHelper,
            notificationsSetupInteractor,
            pushNotificationConsentStatus,
        )

    fun createPushNotificationService(retrofitCreator: RetrofitFactory, moshi: Moshi): PushNotificationsApi {
        // A new converter factory is built on each call, so every client gets the adapters
        // registered on the Moshi passed in.
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        // The factory gets the converter first, so the interface proxy created from that Retrofit
        // instance parses responses with it.
        return retrofitCreator.createRetrofitInstance(moshiConverterFactory).create(PushNotificationsApi::class.java)
    }

    companion object
}
