package com.fenretia.wallet.prepaid.ui.search;

/**
 * inject() casts generatedComponent()'s result to this type; anything else throws ClassCastException.
 */
public interface RegionSearchComponent {
	void injectRegionSearchActivity(PrepaidCardRegionSearchActivity activity);
}
