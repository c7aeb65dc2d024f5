package com.fenretia.wallet.cardmanagement.addcard.ui.nfc;

/**
 * Injection succeeds only if the object from generatedComponent() implements this.
 */
public interface NfcEducationalActivityComponent {
    void inject(NfcEducationalActivity activity);
}
