/*
 * Builds the deposit screen's banner models from two boolean flags and takes their text from
 * Android resources. Each private builder returns a filled DepositBannerUiModel when its flag is
 * true and null otherwise. getInfoCards then combines both results in a fixed order.
 */
package deposit5

import android.content.res.Resources
import app.res3.AppResources
import com.fenretia.wallet.gui.components.R
import deposit.banner.DepositBannerType
import deposit.banner.DepositBannerUiModel
import deposit.banner.DepositBannerViewType

class DepositInfoCardsProvider(private val resources: Resources) {

    /**
     * Builds the warning banner with an error icon. Its title, subtitle and action text are
     * resolved from AppResources string ids each time it is called.
     */
    private fun createNonGamblingInfoCard(shouldShowNonGamblingInfoCard: Boolean): DepositBannerUiModel? {
        return if (shouldShowNonGamblingInfoCard) {
            DepositBannerUiModel(
                type = DepositBannerType.NON_GAMBLING_COUNTRY_CARD,
                viewType = DepositBannerViewType.WARNING,
                imageResId = R.drawable.ic_il_error,
                title = resources.getString(AppResources.nonGamblingCardTitle),
                subtitle = resources.getString(AppResources.nonGamblingCardSubtitle),
                actionText = resources.getString(AppResources.nonGamblingCardMessage)
            )
        } else {
            null
        }
    }

    /**
     * Builds a promo banner typed PLAID_CARD from the ach strings and icon. Returns null when the
     * flag is false.
     */
    private fun createAchPromoCard(shouldShowAchPromoCard: Boolean): DepositBannerUiModel? {
        return if (shouldShowAchPromoCard) {
            DepositBannerUiModel(
                type = DepositBannerType.PLAID_CARD,
                viewType = DepositBannerViewType.PROMO,
                imageResId = R.drawable.ic_il_bank_empty,
                title = resources.getString(AppResources.achPromoCardTitle),
                subtitle = resources.getString(AppResources.achPromoCardSubtitle),
                actionText = resources.getString(AppResources.achPromoCardMessage)
            )
        } else {
            null
        }
    }

    fun getInfoCards(
        shouldShowNonGamblingInfoCard: Boolean,
        shouldShowPlaidPromoCard: Boolean
    ): List<DepositBannerUiModel?> {
        // The list always has two entries, with the non-gambling card first and nulls kept in
        // place. With both flags false the result is [null, null].
        return listOf(
            createNonGamblingInfoCard(shouldShowNonGamblingInfoCard),
            createAchPromoCard(shouldShowPlaidPromoCard),
        )
    }
}
