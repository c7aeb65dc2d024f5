/*
 * Builds the title, description and button text of a merchant promotion bottom sheet from string
 * resources, choosing sign-up or deposit wording by promotion type. It returns null when the
 * merchant has no promotion or the type is UNKNOWN, and the UNKNOWN case is also recorded to the
 * crash tracker. The bonus string is inserted as given, and each builder picks a description with
 * a pluralised spin count unless spins equals the -1 sentinel.
 */
package com.fenretia.wallet.merchants.ui.mapper.bottomsheet

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import domain.Merchant
import domain.MerchantPromotion
import domain.PromotionType
import res.R
import tracking.AnalyticsTracker
import uimodel.BottomSheetTexts

class MerchantBottomSheetTextsUiMapper(
    private val trackerFacade: AnalyticsTracker,
    private val resources: Resources
) {

    fun toBottomSheetTexts(merchant: Merchant, bonus: String): BottomSheetTexts? {
        val promotion = merchant.promotion ?: return null

        return when (promotion.type) {
            PromotionType.DEPOSIT -> buildDepositTexts(merchant, promotion, bonus)
            PromotionType.SIGN_UP -> buildSignUpTexts(merchant, promotion, bonus)
            PromotionType.UNKNOWN -> {
                // The unknown type is recorded rather than thrown, so the caller just gets null.
                trackerFacade.crashTracker.record(
                    IllegalStateException(
                        "Unknown bonus type received"
                    )
                )
                null
            }
        }
    }

    private fun buildSignUpTexts(
        merchant: Merchant,
        promotion: MerchantPromotion,
        bonus: String
    ): BottomSheetTexts {
        // Only -1 selects the text without spins; 0 is not the sentinel and still produces the
        // spins variant, e.g. spins 3 gives the with-spins description carrying the plural text
        // for 3.
        return if (promotion.spins != NO_SPINS) {
            // The first spins argument selects the plural form and the second fills its number
            // placeholder.
            val spins = resources.getQuantityString(R.plurals.bonus_spins, promotion.spins, promotion.spins)
            BottomSheetTexts(
                title = resources.getString(R.string.signup_title, merchant.name),
                description = resources.getString(
                    R.string.signup_description_with_spins,
                    merchant.name,
                    bonus,
                    spins
                ),
                actionButtonText = resources.getString(R.string.signup_button, merchant.name)
            )
        } else {
            BottomSheetTexts(
                title = resources.getString(R.string.signup_title, merchant.name),
                description = resources.getString(
                    R.string.signup_description,
                    merchant.name, bonus
                ),
                actionButtonText = resources.getString(R.string.signup_button, merchant.name)
            )
        }
    }

    private fun buildDepositTexts(
        merchant: Merchant,
        promotion: MerchantPromotion,
        bonus: String
    ): BottomSheetTexts {
        // Same spins rule as the sign-up builder, but with the deposit title, description and
        // button strings.
        return if (promotion.spins != NO_SPINS) {
            val spins = resources.getQuantityString(R.plurals.bonus_spins, promotion.spins, promotion.spins)
            BottomSheetTexts(
                title = resources.getString(R.string.deposit_title, merchant.name),
                description = resources.getString(
                    R.string.deposit_description_with_spins,
                    merchant.name,
                    bonus,
                    spins
                ),
                actionButtonText = resources.getString(R.string.deposit_button, merchant.name)
            )
        } else {
            BottomSheetTexts(
                title = resources.getString(R.string.deposit_title, merchant.name),
                description = resources.getString(
                    R.string.deposit_description,
                    merchant.name, bonus
                ),
                actionButtonText = resources.getString(R.string.deposit_button, merchant.name)
            )
        }
    }

    internal companion object {
        /**
         * Must stay equal to the value MerchantPromotionResponseMapper stores for a missing spin
         * count, or absent spins would be shown as a count.
         */
        @VisibleForTesting
        const val NO_SPINS = -1
    }
}
