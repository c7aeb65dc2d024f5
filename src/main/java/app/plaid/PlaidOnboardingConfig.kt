/*
 * Picks how onboarding is presented: the default, a hidden variant, or Custom with string resource
 * ids plus a literal toolbar title.
 */
package app.plaid

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class PlaidOnboardingConfig : Parcelable {

    @Parcelize
    object DefaultOnboardingConfig : PlaidOnboardingConfig()

    @Parcelize
    data class Custom(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
        val toolbarTitle: String,
    ) : PlaidOnboardingConfig()

    @Parcelize
    object HiddenOnboardingConfig : PlaidOnboardingConfig()
}
