package com.fenretia.wallet.prepaid.ui.settings;

/**
 * inject() casts generatedComponent()'s result to this type; anything else throws ClassCastException.
 */
public interface SettingsComponent {
	void injectSettingsActivity(PrepaidCardSettingsActivity activity);
}
