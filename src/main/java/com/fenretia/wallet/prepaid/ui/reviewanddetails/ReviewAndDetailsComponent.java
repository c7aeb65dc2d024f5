package com.fenretia.wallet.prepaid.ui.reviewanddetails;

/**
 * inject() casts generatedComponent()'s result to this type; anything else throws ClassCastException.
 */
public interface ReviewAndDetailsComponent {
	void injectReviewAndDetailsActivity(PrepaidCardReviewAndDetailsActivity activity);
}
