/*
 * Parcelable account actions for the referral screen, each fixing its button title as a string
 * resource.
 */
package app.referral.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import referral.R

sealed class AccountActionItem(@StringRes val titleResId: Int) : Parcelable {

	@Parcelize
	data class LearnMore(val url: String) : AccountActionItem(
		titleResId = R.string.raf_interstitial_account_learn_more_button
	)

	@Parcelize
	data object Verify : AccountActionItem(
		titleResId = R.string.raf_interstitial_account_verify_button
	)
}
