/*
 * Declares the single injection entry point that fills a credentials-expired helper's members.
 */
package app.activation.inject;

import com.fenretia.wallet.activation.ui.credentialsexpired.CredentialsExpiredReceiverAndroidHelper;

public interface CredentialsExpiredInjector {

    void inject(CredentialsExpiredReceiverAndroidHelper broadcastReceiver);

}
