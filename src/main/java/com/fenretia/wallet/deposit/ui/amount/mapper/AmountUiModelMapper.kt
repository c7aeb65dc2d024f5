/*
 * Turns deposit options, saved instruments and account-wide limits into DepositAmountUiModel
 * instances for the deposit amount screen. Each card builder gathers a title, icon,
 * remaining-limit text, usage progress, fee text and disclaimer from the injected mappers. It then
 * derives isCardEnabled and isVerificationNeeded from the disclaimer it just built. Option and
 * instrument cards share the private formatFee helper, and instrument cards also carry purpose
 * picker data. The class holds no state beyond its constructor collaborators, so its public
 * builders can be called in any order.
 */
package com.fenretia.wallet.deposit.ui.amount.mapper

import app.deposit.amount.DepositAmountUiModel
import android.content.res.Resources
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.common.mapper.DepositFeeMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DepositLimitsMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import com.fenretia.wallet.deposit.ui.instruments.mapper.DepositInstrumentIdentifierMapper
import deposit6.DepositOption
import deposit6.FundsSourceType
import deposit.disclaimer.CardDisclaimerUiModel.CardDisclaimerAction
import fee.mapping.FeeFormatter
import java.math.BigDecimal
import app.deposit2.DepositOptionNameMapper2 as DepositOptionNameMapper
import app.payment.PaymentAmount
import deposit.processing.AlternativeProcessingTimeText
import deposit.mapper.PurposePickerMapper
import app.res3.StyleIds
import session.SessionStorage
import app.consent2.getDepositOptionIcon
import app.consent2.DepositPurposeResolver
import app.util.format.formatAmount

/**
 * sessionStorage is read only for the phone number, which is passed to the icon lookup in both
 * card builders.
 */
class AmountUiModelMapper(
    private val resources: Resources,
    private val depositLimitsMapper: DepositLimitsMapper,
    private val depositFeeMapper: DepositFeeMapper,
    private val disclaimerMapper: DisclaimerMapper,
    private val depositOptionTypeNameMapper: DepositOptionNameMapper,
    private val depositProcessingTimeMapper: AlternativeProcessingTimeText,
    private val depositInstrumentIdentifierMapper: DepositInstrumentIdentifierMapper,
    private val sessionStorage: SessionStorage,
    private val purposeInstrumentUiModelMapper: PurposePickerMapper,
    private val getAssociatedPurposeHelper: DepositPurposeResolver,
    private val paymentOptionFeeUiModelMapper: FeeFormatter,
) {

    /**
     * Formats the fee into user compatible string.
     * If fee configuration is available, fee is formatted by [paymentOptionFeeUiModelMapper].
     * Otherwise, fee and feeUnit are formatted by [depositFeeMapper].
     */
    private fun formatFee(
        feeConfiguration: PaymentAmount?,
        fee: BigDecimal,
        feeUnit: String
    ): String {
        return feeConfiguration?.let {
            paymentOptionFeeUiModelMapper.format(feeConfiguration)
        } ?: run {
            // This is the only branch that reads fee and feeUnit, so callers supply them even when
            // a fee configuration makes them irrelevant.
            depositFeeMapper.formatFee(fee, feeUnit)
        }
    }

    /**
     * Passes isGamblingPurpose through unchanged, including null, and always adds a fixed true as
     * the last argument, so every instrument card gets that flag set.
     */
    private fun buildDisclaimer(
        depositInstrument: DepositInstrument,
        amount: String,
        isGamblingPurpose: Boolean?
    ) =
        disclaimerMapper.mapInstrumentDisclaimer(
            depositInstrument,
            amount,
            isGamblingPurpose,
            true
        )

    /**
     * The model keeps both raw and formatted min and max amounts, with an empty disclaimer and the
     * limits button drawable. Here decimalPlaces is a non-null Int, unlike the card builders,
     * which fall back to 2 when given null.
     */
    fun createAccountLimitsUiModel(
        accountMinAmount: BigDecimal,
        accountMaxAmount: BigDecimal,
        isAccountVerified: Boolean,
        requiresUsKycVerification: Boolean,
        currency: String,
        decimalPlaces: Int
    ): DepositAmountUiModel {
        val minAmount = formatAmount(accountMinAmount, decimalPlaces)
        val maxAmount = formatAmount(accountMaxAmount, decimalPlaces)

        return DepositAmountUiModel(
            buttonDrawableId = StyleIds.limitsButtonDrawable,
            disclaimer = disclaimerMapper.emptyDisclaimer(),
            accountMinAmount = accountMinAmount,
            formattedAccountMinAmount = minAmount,
            accountMaxAmount = accountMaxAmount,
            formattedAccountMaxAmount = maxAmount,
            isAccountVerified = isAccountVerified,
            requiresUsKycVerification = requiresUsKycVerification
        )
    }

    /**
     * Builds a card for a deposit option that is not a saved instrument. The id is the option
     * type's string form, isInstrument is false, instrumentType is UNKNOWN,
     * isLastUsedPurposeForGambling is false, and no purpose fields are set.
     */
    fun buildDepositOptionUiModel(
        depositOption: DepositOption,
        decimalPlaces: Int?,
        amount: String
    ): DepositAmountUiModel {
        // The icon depends on the option type and on the session phone number together, so the
        // same type can resolve to different icons for different sessions.
        val icon =
            getDepositOptionIcon(
                depositOption.type,
                sessionStorage.getPhoneNumber()
            )
        val title =
            resources.getString(depositOptionTypeNameMapper.getDepositOptionNameRes(depositOption.type))
        // Only the first entry (one) of the remaining limits is shown, labelled with the currency
        // of maxAmount rather than minAmount.
        val endText =
            depositLimitsMapper.formatRemainingLimit(
                depositOption.maxAmount.currency,
                depositOption.remainingLimits.one
            )
        // The progress value comes from the same remaining limit and the matching total limit. A
        // zero total still yields a progress value here, but the card then hides it because
        // hasProgress is false.
        val progress = depositLimitsMapper.getUsedPercent(
            depositOption.remainingLimits.one,
            depositOption.totalLimits.one
        )

        // The disclaimer is built before the model because isCardEnabled and isVerificationNeeded
        // are both read from it. A non-empty ERROR disclaimer disables the card, while an empty
        // disclaimer leaves it enabled whatever its type field holds.
        val cardDisclaimer = disclaimerMapper.mapDepositOptionDisclaimer(
            depositOption,
            amount
        )
        val fee = formatFee(depositOption.feeConfiguration, depositOption.fee, depositOption.feeUnit)

        // hasProgress is true only when a total limit is set, meaning totalLimits.one differs
        // from zero in value, whatever its scale.
        return DepositAmountUiModel(
            id = depositOption.type.toString(),
            title = title,
            drawableId = icon,
            endText = endText,
            hasProgress = depositOption.totalLimits.one.signum() != 0,
            progress = progress,
            buttonDrawableId = StyleIds.optionButtonDrawable,
            fee = fee,
            disclaimer = cardDisclaimer,
            isCardEnabled = cardDisclaimer.isEmpty || cardDisclaimer.disclaimerType != CardDisclaimerView.CardDisclaimerType.ERROR,
            isInstrument = false,
            depositOptionType = depositOption.type,
            processingTime = depositProcessingTimeMapper.formatProcessingTime(
                depositOption.processingTime
            ),
            minAmount = depositOption.minAmount.amount,
            formattedMinAmount = formatAmount(
                depositOption.minAmount.amount,
                decimalPlaces ?: 2
            ),
            maxAmount = depositOption.maxAmount.amount,
            formattedMaxAmount = formatAmount(depositOption.maxAmount.amount, decimalPlaces ?: 2),
            instrumentType = FundsSourceType.UNKNOWN,
            isVerificationNeeded = cardDisclaimer.disclaimerAction == CardDisclaimerAction.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT,
            isGlobalCollectSupported = depositOption.isGlobalCollectSupported,
            isLastUsedPurposeForGambling = false
        )
    }

    /**
     * Builds a card for a saved instrument belonging to depositOption. Limits, amounts, fee and
     * title come from the instrument. The icon, depositOptionType and isGlobalCollectSupported
     * come from the option, so every instrument of one option shares its icon.
     */
    fun buildInstrumentUiModel(
        depositInstrument: DepositInstrument,
        depositOption: DepositOption,
        decimalPlaces: Int?,
        amount: String = "",
        isGamblingPurpose: Boolean? = null,
        purpose: String? = null
    ): DepositAmountUiModel {
        val title =
            depositInstrumentIdentifierMapper.buildIdentifier(depositInstrument)
        val icon =
            getDepositOptionIcon(
                depositOption.type,
                sessionStorage.getPhoneNumber()
            )
        // As with options, only the first remaining-limit entry is shown, here in the currency of
        // the instrument's own max amount.
        val endText =
            depositLimitsMapper.formatRemainingLimit(
                depositInstrument.instrumentMaxAmount.currency,
                depositInstrument.remainingLimits.one
            )

        val progress = depositLimitsMapper.getUsedPercent(
            depositInstrument.remainingLimits.one,
            depositInstrument.totalLimits.one
        )
        // With the defaults, the disclaimer is built from the default amount and a null gambling
        // flag.
        val cardDisclaimer = buildDisclaimer(depositInstrument, amount, isGamblingPurpose)
        val fee = formatFee(
            depositInstrument.feeConfiguration,
            depositInstrument.fee,
            depositInstrument.feeUnit
        )
        // Verification is flagged only when the disclaimer's action is exactly
        // VERIFY_INSTRUMENT_TO_INCREASE_LIMIT. Any other action, or no action, leaves it false.
        val isVerificationNeeded =
            cardDisclaimer.disclaimerAction == CardDisclaimerAction.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT

        // The same purposePicker feeds both these purpose texts and the purposePicker UI model
        // below, so the two always describe the same picker.
        val purposeText = getAssociatedPurposeHelper.getPurposeTexts(depositInstrument.purposePicker)

        // Whatever purpose the caller passed, null by default, goes straight into selectedPurpose
        // without being checked against purposeOptions. When decimalPlaces is null, both amount
        // strings use two decimals.
        return DepositAmountUiModel(
            id = depositInstrument.id,
            title = title,
            drawableId = icon,
            endText = endText,
            hasProgress = depositInstrument.totalLimits.one.signum() != 0,
            progress = progress,
            buttonDrawableId = StyleIds.optionButtonDrawable,
            fee = fee,
            disclaimer = cardDisclaimer,
            isCardEnabled = cardDisclaimer.isEmpty || cardDisclaimer.disclaimerType != CardDisclaimerView.CardDisclaimerType.ERROR,
            isInstrument = true,
            depositOptionType = depositOption.type,
            minAmount = depositInstrument.instrumentMinAmount.amount,
            formattedMinAmount = formatAmount(
                depositInstrument.instrumentMinAmount.amount,
                decimalPlaces ?: 2
            ),
            maxAmount = depositInstrument.instrumentMaxAmount.amount,
            formattedMaxAmount = formatAmount(
                depositInstrument.instrumentMaxAmount.amount,
                decimalPlaces ?: 2
            ),
            instrumentType = depositInstrument.type,
            isVerificationNeeded = isVerificationNeeded,
            isGlobalCollectSupported = depositOption.isGlobalCollectSupported,
            isLastUsedPurposeForGambling = depositInstrument.isLastUsedPurposeForGambling(),
            purposePicker = purposeInstrumentUiModelMapper.toPurposePickerUiModel(
                depositInstrument.purposePicker
            ),
            selectedPurpose = purpose,
            purposeOptions = purposeText
        )
    }

    /**
     * Rebuilds an account-limits model from an existing one, copying only the account min and max
     * (raw and formatted), isAccountVerified and requiresUsKycVerification. It resets the
     * disclaimer to empty and the button to the limits drawable. Any card fields such as id,
     * title, fee or purpose data in uiModel are not copied.
     */
    fun toBaseUiModel(uiModel: DepositAmountUiModel): DepositAmountUiModel {
        return DepositAmountUiModel(
            buttonDrawableId = StyleIds.limitsButtonDrawable,
            disclaimer = disclaimerMapper.emptyDisclaimer(),
            accountMinAmount = uiModel.accountMinAmount,
            formattedAccountMinAmount = uiModel.formattedAccountMinAmount,
            accountMaxAmount = uiModel.accountMaxAmount,
            formattedAccountMaxAmount = uiModel.formattedAccountMaxAmount,
            isAccountVerified = uiModel.isAccountVerified,
            requiresUsKycVerification = uiModel.requiresUsKycVerification
        )
    }

    companion object
}
