/*
 * Hands the given receiver to the helper by assigning it straight into the helper's public
 * presenter field.
 */
package app.activation.inject;

import com.fenretia.wallet.activation.ui.credentialsexpired.CredentialsExpiredReceiverAndroidHelper;

public final class CredentialsExpiredHelperBinder {

    public static void bindInjector(CredentialsExpiredReceiverAndroidHelper receiver,
                                    CredentialsExpiredReceiver broadcastReceiver) {
        receiver.presenter = broadcastReceiver;
    }
}
