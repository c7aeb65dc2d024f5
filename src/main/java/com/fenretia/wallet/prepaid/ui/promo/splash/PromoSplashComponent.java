package com.fenretia.wallet.prepaid.ui.promo.splash;

/**
 * inject() casts generatedComponent()'s result to this type; anything else throws ClassCastException.
 */
public interface PromoSplashComponent {
	void injectPromoCampaignActivity(PrepaidCardPromoCampaignActivity activity);
}
