package app.messaging2;

import com.fenretia.wallet.notifications.ui.WalletFirebaseMessagingServiceAndroidHelper;

/**
 * WalletMessagingService casts the generatedComponent() result to this type to inject itself.
 */
public interface WalletMessagingServiceInjector {
    void injectService(WalletFirebaseMessagingServiceAndroidHelper service);
}
