/*
 * Builds PaymentMethodUiModel entries for deposits, either for a whole DepositOption or for a
 * saved DepositInstrument under an option. Both paths follow the same steps. The icon comes from
 * the option type and the session phone number. The remaining-limit text and the used percentage
 * come from the first remaining and total limit entries. A disclaimer comes from DisclaimerMapper,
 * and the fee label prefers a fee configuration over a plain fee and unit. An entry is enabled
 * unless its disclaimer is non-empty and of ERROR type, and it shows progress only when the total
 * limit is nonzero. The instrument path additionally sets the instrument id, option type, purpose
 * data and the single-line flag.
 */
package deposit.ui.mapping

import android.content.res.Resources
import app.balance.PaymentMethodUiModel
import app.consent2.getDepositOptionIcon
import app.consent2.DepositPurposeResolver
import app.deposit2.DepositOptionNameMapper2
import app.payment.PaymentAmount
import app.res3.AppResources.StyleIds
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.common.mapper.DepositFeeMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DepositLimitsMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import com.fenretia.wallet.deposit.ui.instruments.mapper.DepositInstrumentIdentifierMapper
import deposit.mapper.PurposePickerMapper
import deposit.processing.AlternativeProcessingTimeText
import deposit6.DepositOption
import deposit6.FundsSourceType
import fee.mapping.FeeFormatter
import java.math.BigDecimal
import session.SessionStorage

class DepositUiModelMapper(
    private val sessionStorage: SessionStorage,
    private val depositInstrumentLimitsMapper: DepositLimitsMapper,
    private val disclaimerMapper: DisclaimerMapper,
    private val depositFeeMapper: DepositFeeMapper,
    private val paymentOptionFeeUiModelMapper: FeeFormatter,
    private val depositInstrumentIdentifierMapper: DepositInstrumentIdentifierMapper,
    private val purposeInstrumentUiModelMapper: PurposePickerMapper,
    private val resources: Resources,
    private val depositOptionTypeNameMapper: DepositOptionNameMapper2,
    private val depositProcessingTimeMapper: AlternativeProcessingTimeText,
    private val getAssociatedPurposeHelper: DepositPurposeResolver
) {

    /**
     * amount is used only by the disclaimer mapper. The title is the string resource that
     * DepositOptionNameMapper2 picks for the option type.
     */
    fun mapDepositOption(
        depositOption: DepositOption,
        amount: String
    ): PaymentMethodUiModel {
        val itemIconId =
            getDepositOptionIcon(
                depositOption.type,
                sessionStorage.getPhoneNumber()
            )
        val title = resources.getString(depositOptionTypeNameMapper.getDepositOptionNameRes(depositOption.type))
        // Only the currency of maxAmount is used, to format the remaining limit held in
        // remainingLimits.one.
        val instrumentLimit = depositOption.maxAmount
        val progressMessage = depositInstrumentLimitsMapper.formatRemainingLimit(
            currency = instrumentLimit.currency,
            remainingLimit = depositOption.remainingLimits.one
        )
        // Remaining comes before total in the arguments, so swapping them would invert the
        // percentage.
        val percentLimit = depositInstrumentLimitsMapper.getUsedPercent(
            depositOption.remainingLimits.one, depositOption.totalLimits.one
        )
        val disclaimerModel =
            disclaimerMapper.mapDepositOptionDisclaimer(depositOption, amount)
        // A zero total limit turns progress off: a total of 0 gives false, while a total of 500
        // gives true.
        val hasProgressDeposit = depositOption.totalLimits.one.signum() != 0
        val feeValue = formatFeeLabel(
            depositOption.feeConfiguration,
            depositOption.fee,
            depositOption.feeUnit
        )

        val buttonIconId = StyleIds.arrows_basic_327
        // An empty disclaimer, or any non-ERROR type, leaves the card enabled; only a non-empty
        // ERROR disclaimer disables it.
        val isListItemAvailable = disclaimerModel.isEmpty ||
            disclaimerModel.disclaimerType != CardDisclaimerView.CardDisclaimerType.ERROR

        val processTimeText = depositProcessingTimeMapper.formatProcessingTime(
            depositOption.processingTime
        )

        return PaymentMethodUiModel(
            drawableId = itemIconId,
            buttonDrawableId = buttonIconId,
            progress = percentLimit,
            hasProgress = hasProgressDeposit,
            isCardEnabled = isListItemAvailable,
            title = title,
            endText = progressMessage,
            processingTime = processTimeText,
            fee = feeValue,
            disclaimer = disclaimerModel,
        )
    }

    /**
     * With the defaults, amount is an empty string and the gambling purpose is null. Both go only
     * to the instrument disclaimer.
     */
    fun mapDepositInstrument(
        depositInstrument: DepositInstrument,
        depositOption: DepositOption,
        amount: String = "",
        isGamblingPurpose: Boolean? = null
    ): PaymentMethodUiModel {
        val title = depositInstrumentIdentifierMapper.buildIdentifier(depositInstrument)
        // The icon comes from the parent option's type, so every instrument under one option gets
        // the same icon.
        val itemIconId =
            getDepositOptionIcon(
                depositOption.type,
                sessionStorage.getPhoneNumber()
            )

        // Unlike the option path, limits here come from the instrument's own max amount and limit
        // entries.
        val instrumentLimit = depositInstrument.instrumentMaxAmount
        val progressMessage = depositInstrumentLimitsMapper.formatRemainingLimit(
            currency = instrumentLimit.currency,
            remainingLimit = depositInstrument.remainingLimits.one
        )
        val percentLimit = depositInstrumentLimitsMapper.getUsedPercent(
            depositInstrument.remainingLimits.one, depositInstrument.totalLimits.one
        )
        val disclaimerModel = buildDisclaimer(
            depositInstrument,
            amount,
            isGamblingPurpose
        )
        val feeValue = formatFeeLabel(
            depositInstrument.feeConfiguration,
            depositInstrument.fee, depositInstrument.feeUnit
        )
        // Only CARD and BANK instruments set shouldShowSingleLineText.
        val hasBalance = (
            depositInstrument.type == FundsSourceType.CARD ||
                depositInstrument.type == FundsSourceType.BANK
            )
        val isAvailable = disclaimerModel.isEmpty ||
            disclaimerModel.disclaimerType != CardDisclaimerView.CardDisclaimerType.ERROR
        // Purpose texts and the picker model are both derived from the same purposePicker value.
        val purposeTexts = getAssociatedPurposeHelper.getPurposeTexts(
            depositInstrument.purposePicker
        )
        return PaymentMethodUiModel(
            instrumentId = depositInstrument.id,
            depositOptionType = depositOption.type,
            drawableId = itemIconId,
            buttonDrawableId = StyleIds.arrows_basic_327,
            progress = percentLimit,
            hasProgress = depositInstrument.totalLimits.one.signum() != 0,
            shouldShowSingleLineText = hasBalance,
            title = title,
            endText = progressMessage,
            fee = feeValue,
            disclaimer = disclaimerModel,
            purposePicker = purposeInstrumentUiModelMapper.toPurposePickerUiModel(
                depositInstrument.purposePicker
            ),
            isCardEnabled = isAvailable,
            purposeOptions = purposeTexts
        )
    }

    /**
     * Always passes true as the last argument to mapInstrumentDisclaimer; the option path uses
     * mapDepositOptionDisclaimer instead.
     */
    private fun buildDisclaimer(
        depositInstrument: DepositInstrument,
        amount: String,
        isGamblingPurpose: Boolean?
    ) = disclaimerMapper.mapInstrumentDisclaimer(
        depositInstrument,
        amount,
        isGamblingPurpose,
        true
    )

    /**
     * A non-null fee configuration takes priority and fee and feeUnit are ignored; otherwise
     * DepositFeeMapper formats the fee with its unit.
     */
    private fun formatFeeLabel(
        feeConfiguration: PaymentAmount?,
        fee: BigDecimal,
        feeUnit: String
    ) = if (feeConfiguration != null) {
        paymentOptionFeeUiModelMapper.format(feeConfiguration)
    } else {
        depositFeeMapper.formatFee(fee, feeUnit)
    }
}
