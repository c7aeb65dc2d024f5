/*
 * Receives Firebase push messages and new tokens after Dagger has injected the handlers and crash
 * tracker. Handlers are tried in a fixed order, and the first one whose canHandle accepts the
 * message handles it. Every registered handler is told about each new token. A
 * RemoteMessageException from a handler is swallowed. Any other failure, including no matching
 * handler, goes to the crash tracker instead of being thrown.
 */
package com.solvibex.skrillpayments.v2.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import analytics.Logger2 as CrashTracker
import com.solvibex.skrillpayments.v2.notifications.handlers.DefaultRemoteMessageHandler
import com.solvibex.skrillpayments.v2.notifications.handlers.EvdeNorRemoteMessageHandler
import com.solvibex.skrillpayments.v2.notifications.handlers.RemoteMessageException
import com.solvibex.skrillpayments.v2.notifications.handlers.RemoteMessageHandler
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class WalletFirebaseMessagingService : FirebaseMessagingService(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var evdeNorRemoteMessageHandler: EvdeNorRemoteMessageHandler

    @Inject
    lateinit var defaultRemoteMessageHandler: DefaultRemoteMessageHandler

    @Inject
    lateinit var crashTracker: CrashTracker

    private val handlers = mutableListOf<RemoteMessageHandler>()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        // Injection must come before registerHandlers, which reads the lateinit handler fields.
        // Run later, that read would throw on uninitialized access.
        AndroidInjection.inject(this)
        super.onCreate()
        registerHandlers()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            handlers.firstOrNull { it.canHandle(remoteMessage) }
                    ?.apply { handle(remoteMessage) }
                    ?: throw IllegalStateException("No handler found for remote message: $remoteMessage")
        } catch (e1: RemoteMessageException) {
            // do nothing
        } catch (e: Exception) {
            crashTracker.trackException(e)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        handlers.forEach { it.onNewToken(token) }
    }

    private fun registerHandlers() {
        handlers.apply {
            // Order matters: the evdeNor handler is asked first, so the default handler only gets
            // messages the evdeNor handler declines.
            add(evdeNorRemoteMessageHandler)
            add(defaultRemoteMessageHandler)
        }
    }
}
