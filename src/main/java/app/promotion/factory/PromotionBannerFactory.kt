package app.promotion.factory

import app.resources2.ColorResources
import app.resources7.ResourceIds
import com.fenretia.wallet.gui.components.ComponentResources
import rewards.redeem.LoyaltyRedeemSuccessUiModel
import rewards.redeem.RewardType

/** Factory class responsible for creating a data class which will be used by the banner. */
class PromotionBannerFactory {

    /**
     * Creates a banner for a successful reward/promotion action.
     * Banner will contain the success image and display given [updatedPoints].
     *
     * @param updatedPoints Loyalty points which will be displayed in the banner.
     * @return Success banner.
     */
    private fun successBanner(updatedPoints: Long): LoyaltyRedeemSuccessUiModel =
        LoyaltyRedeemSuccessUiModel(
            image = ComponentResources.drawable.ic_il_success,
            background = ComponentResources.drawable.ic_blue_onboarding_circle,
            statusBarColor = ColorResources.successStatusBarColor,
            title = ResourceIds.successTitle,
            buttonText = ResourceIds.successButtonText,
            updatedPoints = updatedPoints
        )

    /**
     * Creates a banner for a delayed reward/promotion action.
     * Banner will contain the pending image and display given [updatedPoints].
     *
     * @param updatedPoints Loyalty points which will be displayed in the banner.
     * @return Delayed banner.
     */
    private fun delayedBanner(updatedPoints: Long): LoyaltyRedeemSuccessUiModel =
        successBanner(updatedPoints).copy(
            image = ComponentResources.drawable.ic_il_pending,
            background = ComponentResources.drawable.ic_bg_educational_screen_info_card,
            statusBarColor = ColorResources.pendingStatusBarColor,
            title = ResourceIds.delayedTitle,
            description = ResourceIds.delayedDescription
        )

    /**
     * Creates a banner for a sweepstakes reward/promotion action.
     * Banner will contain the success image and display given [updatedPoints].
     *
     * @param updatedPoints Loyalty points which will be displayed in the banner.
     * @return Sweepstakes banner.
     */
    private fun sweepstakeBanner(updatedPoints: Long): LoyaltyRedeemSuccessUiModel =
        successBanner(updatedPoints).copy(description = ResourceIds.sweepstakeDescription)

    /**
     * Creates a banner for a pending reward/promotion action.
     * Banner will contain the pending image and display given [updatedPoints].
     *
     * @param updatedPoints Loyalty points which will be displayed in the banner.
     * @return Pending banner.
     */
    private fun pendingBanner(updatedPoints: Long): LoyaltyRedeemSuccessUiModel =
        successBanner(updatedPoints).copy(
            image = ComponentResources.drawable.ic_il_pending,
            background = ComponentResources.drawable.ic_bg_educational_screen_info_card,
            statusBarColor = ColorResources.pendingStatusBarColor,
            title = ResourceIds.pendingTitle,
            description = ResourceIds.pendingDescription
        )

    /**
     * Creates a banner for a voucher code reward/promotion action.
     * Banner will contain given [voucherCode] and expiration date [voucherDate].
     *
     * @param voucherCode Voucher code to be displayed, empty if not provided.
     * @param voucherDate Offer validity to be displayed, empty if not provided.
     * @return Voucher banner.
     */
    private fun voucherBanner(updatedPoints: Long, voucherCode: String?, voucherDate: String?) =
        successBanner(updatedPoints).copy(
            voucherCode = voucherCode ?: "",
            voucherDate = voucherDate ?: ""
        )


    /**
     * Creates a banner depending on a provided reward/promotion [status].
     * If voucher banner is selected, [voucherCode] and [voucherDate] parameters should be provided.
     */
    fun createBanner(
        status: RewardType, updatedPoints: Long, voucherCode: String?,
        voucherDate: String?
    ) = when (status) {
        // The when is the return value and has no else branch, so a new RewardType value will not
        // compile until it is mapped here.
        RewardType.SUCCESS -> successBanner(updatedPoints)
        // Delayed uses the same pending image, background and status bar color as PENDING; only
        // the title and description texts differ.
        RewardType.DELAYED -> delayedBanner(updatedPoints)
        // Only this branch passes voucherCode and voucherDate on; null values become empty
        // strings, and every other branch ignores both arguments. Success image, colors and title
        // are kept.
        RewardType.VOUCHER_CODE -> voucherBanner(updatedPoints, voucherCode, voucherDate)
        // Keeps every success visual and the success title; the only change is the added
        // sweepstake description.
        RewardType.SWEEPSTAKE -> sweepstakeBanner(updatedPoints)
        // Swaps the same fields as DELAYED but uses the pending title and description.
        RewardType.PENDING -> pendingBanner(updatedPoints)
    }
}
