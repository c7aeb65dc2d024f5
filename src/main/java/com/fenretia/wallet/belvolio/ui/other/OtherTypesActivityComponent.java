package com.fenretia.wallet.belvolio.ui.other;

/**
 * The object from generatedComponent() must implement this for injection to succeed.
 */
public interface OtherTypesActivityComponent {
    void inject(OtherTypesActivity activity);
}
