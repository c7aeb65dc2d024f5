/*
 * Holds two titles and the drawable resource id of a merchant's logo.
 */
package app.merchant

import androidx.annotation.DrawableRes

data class MerchantUiModel(
    val onboardingTitle: String,
    val cardTitle: String,
    @DrawableRes val merchantLogo: Int
)
