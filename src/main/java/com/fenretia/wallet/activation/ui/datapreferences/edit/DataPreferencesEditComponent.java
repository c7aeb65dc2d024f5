package com.fenretia.wallet.activation.ui.datapreferences.edit;

/**
 * Implemented by the object returned by DataPreferencesEditBaseActivity's generatedComponent().
 */
public interface DataPreferencesEditComponent {
    void injectDataPreferencesEditV2Activity(DataPreferencesEditV2Activity instance);
}
