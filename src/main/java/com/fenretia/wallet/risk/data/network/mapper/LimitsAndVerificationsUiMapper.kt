/*
 * Builds the two cards of the limits and verification screen from an available spending limit and
 * a KYC status. buildItems first rounds both limit amounts to two decimals. It then returns the
 * limit card followed by the verification card. An unlimited limit gives a completed card;
 * otherwise it gives an increase-limits card with a progress bar of used versus remaining amount.
 * The verification card offers a verify button while KYC is expired or in progress, and shows as
 * completed otherwise. All text comes from Resources strings filled with formatted amounts.
 */
package com.fenretia.wallet.risk.data.network.mapper

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.limits.available.AvailableLimit
import app.resources3.ResourceIds
import com.fenretia.wallet.components.card.ProgressStepType
import kyc.KycRules
import kyc3.KycStatus
import java.math.BigDecimal
import java.math.RoundingMode
import verification.limits.LimitsAction
import verification.limits.LimitsAndVerificationUiModel
import verification.limits.ProgressBarModel

class LimitsAndVerificationsUiMapper constructor(
    private val kycStatusHelper: KycRules,
    private val res: Resources,
) {

    /**
     * The quotient keeps the dividend's scale, which buildItems sets to two, so the ratio is a
     * whole percent. For example, remaining 333.33 of max 1000.00 gives 0.33 with HALF_EVEN, which
     * becomes 33, so the progress is 67 percent used.
     */
    private fun usagePercentage(availableLimit: AvailableLimit): Int {
        val ratio: BigDecimal =
            availableLimit.remainingAmount.divide(availableLimit.maxAmount, RoundingMode.HALF_EVEN)
        return 100 - ratio.multiply(BigDecimal(100)).toInt()
    }

    /**
     * Returns maxAmount minus remainingAmount; the card shows this value with the used amount
     * label.
     */
    private fun remainingAmount(availableLimit: AvailableLimit): BigDecimal =
        availableLimit.maxAmount.subtract(availableLimit.remainingAmount)

    /**
     * The title shows maxAmount with two decimals. The description embeds the link text, and
     * descriptionLink carries that same text. The top progress labels are left empty.
     */
    private fun buildIncreaseLimitsItem(availableLimit: AvailableLimit): LimitsAndVerificationUiModel {
        val title = res.getString(
            ResourceIds.limitTitle,
            CurrencyFormatter.formatCurrency(
                amount = availableLimit.maxAmount,
                currency = availableLimit.currency,
                decimalPlaces = 2
            )
        )
        val description = res.getString(ResourceIds.increaseLimitsDescription, res.getString(ResourceIds.descriptionLinkText))
        val descriptionLink = res.getString(ResourceIds.descriptionLinkText)

        return LimitsAndVerificationUiModel(
            title = title,
            description = description,
            cardType = LimitsAction.INCREASE_US_LIMITS,
            progressBarModel = ProgressBarModel.ProgressBarUiModel(
                topStartText = "",
                topEndText = "",
                bottomStartText = res.getString(
                    ResourceIds.usedAmountLabel,
                    CurrencyFormatter.formatCurrency(
                        amount = remainingAmount(availableLimit),
                        currency = availableLimit.currency
                    )
                ),
                bottomEndText = res.getString(
                    ResourceIds.remainingAmountLabel,
                    CurrencyFormatter.formatCurrency(
                        amount = availableLimit.remainingAmount,
                        currency = availableLimit.currency
                    )
                ),
                progress = usagePercentage(availableLimit)
            ),
            buttonText = res.getString(ResourceIds.increaseLimitsButton),
            descriptionLink = descriptionLink
        )
    }

    private fun buildCompletedLimitsItem() = LimitsAndVerificationUiModel(
        title = res.getString(ResourceIds.limitTitle, res.getString(ResourceIds.unlimitedLabel)),
        status = ProgressStepType.COMPLETED,
        cardType = LimitsAction.INCREASE_US_LIMITS
    )

    /**
     * Cards for both outcomes use INCREASE_US_LIMITS. Only isUnlimited decides between the
     * completed card and the increase card with its progress bar.
     */
    private fun buildLimitsItem(
        availableLimit: AvailableLimit,
    ): LimitsAndVerificationUiModel {
        return when {
            availableLimit.isUnlimited -> {
                buildCompletedLimitsItem()
            }

            else -> {
                buildIncreaseLimitsItem(availableLimit)
            }
        }
    }

    /**
     * Either an expired or an in-progress KYC status produces the actionable VERIFY_ACCOUNT card.
     * Every other status yields the completed card without a description or button.
     */
    private fun buildVerificationItem(
        kycStatus: KycStatus,
    ): LimitsAndVerificationUiModel {
        return when {
            kycStatusHelper.isKycExpired(kycStatus) ||
                    kycStatusHelper.isKycInProgress(kycStatus) -> {
                LimitsAndVerificationUiModel(
                    title = res.getString(ResourceIds.verificationTitle),
                    description = res.getString(ResourceIds.verificationDescription, res.getString(ResourceIds.descriptionLinkText)),
                    descriptionLink = res.getString(ResourceIds.descriptionLinkText),
                    buttonText = res.getString(ResourceIds.verifyButton),
                    cardType = LimitsAction.VERIFY_ACCOUNT
                )
            }

            else -> {
                LimitsAndVerificationUiModel(
                    title = res.getString(ResourceIds.verificationTitle),
                    status = ProgressStepType.COMPLETED,
                    cardType = LimitsAction.VERIFY_ACCOUNT
                )
            }
        }
    }

    /**
     * Rounding both amounts to scale two with HALF_UP before the copy fixes the precision that
     * usagePercentage divides with. For example, 99.999 becomes 100.00. The result always holds
     * exactly two items: the limit card first, then the verification card.
     */
    fun buildItems(
        availableLimit: AvailableLimit,
        kycStatus: KycStatus,
    ): List<LimitsAndVerificationUiModel> {
        val maxAmount = availableLimit.maxAmount.setScale(2, RoundingMode.HALF_UP)
        val remainingAmount = availableLimit.remainingAmount.setScale(2, RoundingMode.HALF_UP)
        return listOf(
            buildLimitsItem(availableLimit.copy(
                maxAmount = maxAmount,
                remainingAmount = remainingAmount
            )
            ),
            buildVerificationItem(kycStatus)
        )
    }

    companion object
}
