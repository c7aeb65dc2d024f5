/*
 * Answers a share request by reading the user's referral id from session storage and passing it to
 * the view, which builds the share link. Nothing happens while no view is attached.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReferFriend;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter;

/**
 * Presenter that handles referral link
 */
public class CryptoReferFriendPresenter extends BaseImageWithDescriptionPresenter<CryptoReferFriendView> implements CryptoReferFriendPresenterContract
{
	private final SessionStorage referralProvider;

	CryptoReferFriendPresenter(@NonNull final AnalyticsHub tracker, @NonNull final SessionStorage referralProvider) {
		super(tracker);
		this.referralProvider = referralProvider;
	}

	private void renderReferralLink(final CryptoReferFriendView view) {
		// The id is read fresh on each share, not cached in the presenter.
		view.showReferralLink(referralProvider.getReferralId());
	}

	@Override
	public void onShareRequested() {
		runOnView(this::renderReferralLink);
	}
}
