/*
 * Bundles what one deposit banner renders: its kind, visual style, drawable resource and three
 * display texts.
 */
package deposit.banner

import androidx.annotation.DrawableRes

data class DepositBannerUiModel(
    val type: DepositBannerType,
    val viewType: DepositBannerViewType,
    @DrawableRes
    val imageResId: Int,
    val title: String,
    val subtitle: String,
    val actionText: String
)
