/*
 * Static helpers that each write one dependency into a field of a
 * WalletFirebaseMessagingServiceAndroidHelper. Each one overwrites the field directly, with no
 * null check or ordering between them.
 */
package app.messaging2;

import com.fenretia.wallet.notifications.ui.WalletFirebaseMessagingServiceAndroidHelper;
import com.fenretia.wallet.notifications.ui.handlers.DefaultRemoteMessageHandler;

import analytics.Logger2;
import app.push.messaging.EvdeNorMessageBridge;

public final class WalletMessagingServiceInjections {

    /**
     * Despite the method name, this sets the crashTracker field to the given Logger2.
     */
    public static void injectRepository(final WalletFirebaseMessagingServiceAndroidHelper instance, Logger2 crashTracker) {
        instance.crashTracker = crashTracker;
    }

    public static void injectMessageHandler(final WalletFirebaseMessagingServiceAndroidHelper instance, DefaultRemoteMessageHandler defaultRemoteMessageHandler) {
        instance.defaultRemoteMessageHandler = defaultRemoteMessageHandler;
    }

    public static void injectRemoteHelper(final WalletFirebaseMessagingServiceAndroidHelper instance, EvdeNorMessageBridge evdeNorRemoteMessageHandler) {
        instance.evdeNorRemoteMessageHandler = evdeNorRemoteMessageHandler;
    }
}
