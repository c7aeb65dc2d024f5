/*
 * Lets the user share a referral sign-up link through the system share sheet, and opens an info
 * page in an in-app web screen. A share tap goes to the presenter, which calls showReferralLink
 * back with the referral id.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReferFriend;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.fenretia.wallet.web.ui.WebActivity;
/**
 * Screen on which users can share their referral link
 */
public class CryptoReferFriendActivity extends BaseMvpActivity<CryptoReferFriendView, CryptoReferFriendPresenterContract> implements CryptoReferFriendView
{
	@Override
	@NonNull
	protected Class<CryptoReferFriendPresenterContract> getPresenterClass() {
		return CryptoReferFriendPresenterContract.class;
	}

	@Override
	public void showReferralLink(final long referralId)
	{
		// Builds a plain-text ACTION_SEND intent. The long referral id is placed into the link's
		// %s as a decimal number, after the localized lead-in text.
		final Intent intent = new Intent().setAction(Intent.ACTION_SEND).setType("text/plain")
			.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.crypto_refer_a_friend_link_subject))
			.putExtra(Intent.EXTRA_TEXT, String.format("%s https://account.payments.example/signup?rid=%s&utm_source=RAF&utm_campaign=AND", getString(R.string.crypto_refer_a_friend_link_text), referralId));
		// Wrapping the intent in createChooser shows the app picker on every share, instead of
		// reusing a default app.
		startActivity(Intent.createChooser(intent, getString(R.string.crypto_refer_a_friend_share_via)));
	}

	@Override
	public void onShareClicked() {
		getPresenter().onShareRequested();
	}

	@Override
	public void onBackPressed() {
		// Sets a slide-down exit animation and finishes directly, without calling
		// super.onBackPressed.
		overridePendingTransition(R.anim.slide_out_down, R.anim.do_not_move);
		finish();
	}

	@Override
	public void onLearnMoreClicked() {
		startActivity(WebActivity.createIntent(this, Uri.parse("https://www.payments.example/en/earn-money/refer/"), R.string.refer_friend));
	}
}
