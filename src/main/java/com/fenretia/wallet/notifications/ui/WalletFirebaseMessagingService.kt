/*
 * Firebase messaging service that forwards each incoming push to one of two injected handlers and
 * passes every new token to both. onCreate injects dependencies with Dagger and then builds the
 * handler list, so the fields are set before any message arrives. For each message, the first
 * handler that accepts it handles it. Any exception, including the case where no handler accepts,
 * goes to the crash tracker instead of propagating.
 */
package com.fenretia.wallet.notifications.ui

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import analytics.Logger2 as CrashTracker
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import pushhandlers.DefaultRemoteMessageHandler
import app.push.messaging.EvdeNorMessageBridge as EvdeNorRemoteMessageHandler
import app.messaging2.MessageListener as RemoteMessageHandler

class WalletFirebaseMessagingService : FirebaseMessagingService(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var evdeNorRemoteMessageHandler: EvdeNorRemoteMessageHandler

    @Inject
    lateinit var defaultRemoteMessageHandler: DefaultRemoteMessageHandler

    @Inject
    lateinit var crashTracker: CrashTracker

    private val messageHandlers: MutableList<RemoteMessageHandler> =
        mutableListOf<RemoteMessageHandler>()

    /**
     * Order matters: onMessageReceived uses the first handler whose canHandle accepts, so the
     * EvdeNor handler is tried before the default one.
     */
    private fun initHandlers() {
        messageHandlers.add(evdeNorRemoteMessageHandler)
        messageHandlers.add(defaultRemoteMessageHandler)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate() {
        // Injection must come before initHandlers, since the lateinit handler fields are read when
        // the list is built.
        AndroidInjection.inject(this)
        super.onCreate()
        initHandlers()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            // If neither handler's shouldHandleMessage returns true, the exception thrown here is
            // caught below and only recorded.
            val handler: RemoteMessageHandler = messageHandlers.firstOrNull { remoteMessageHandler ->
                remoteMessageHandler.shouldHandleMessage(
                    remoteMessage
                )
            }
                ?: throw IllegalStateException("No handler found for remote message: $remoteMessage")
            handler.onMessageReceived(remoteMessage)
        } catch (exception: Exception) {
            this.crashTracker.recordException(exception)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Both handlers get the token, in list order, whichever one handles messages; an exception
        // here is not caught.
        messageHandlers.forEach { remoteMessageHandler -> remoteMessageHandler.onNewToken(token) }
    }
}
