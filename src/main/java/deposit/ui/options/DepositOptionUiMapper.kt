/*
 * Turns each deposit option into one UI row model, pulling in helper mappers for the name, the
 * limit texts, the fee, the icon, the disclaimer and the processing time. Only the first limit
 * pair (`one` of remaining and total limits) feeds the limit texts, the progress value and the
 * progress visibility. The entered amount goes only to the disclaimer mapper. The session storage
 * is read once per option when the icon is picked.
 */
package deposit.ui.options

import app.consent2.getDepositOptionIcon
import app.deposit2.DepositOptionNameMapper2
import com.fenretia.wallet.deposit.ui.common.mapper.DepositFeeMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DepositLimitsMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import deposit.model.DepositBankOptionUiModel
import deposit.processing.AlternativeProcessingTimeText
import deposit6.DepositOption
import fee.mapping.FeeFormatter
import java.math.BigDecimal
import session.SessionStorage

class DepositOptionUiMapper(
    private val depositLimitsMapper: DepositLimitsMapper,
    private val depositFeeMapper: DepositFeeMapper,
    private val depositOptionTypeNameMapper: DepositOptionNameMapper2,
    private val disclaimerMapper: DisclaimerMapper,
    private val depositProcessingTimeMapper: AlternativeProcessingTimeText,
    private val sessionStorage: SessionStorage,
    private val paymentOptionFeeUiModelMapper: FeeFormatter
) {
    /**
     * A fee configuration, when present, wins and is formatted by FeeFormatter; only a null
     * feeConfiguration falls back to the flat fee with its unit.
     */
    private fun resolveFeeText(option: DepositOption): String {
        return option.feeConfiguration
            ?.let { paymentOptionFeeUiModelMapper.format(it) }
            ?: depositFeeMapper.formatFee(option.fee, option.feeUnit)
    }

    /**
     * Gives the used percentage from the first remaining and total limit, which becomes the row's
     * progress.
     */
    private fun resolveLimitIndex(depositOption: DepositOption): Int {
        return depositLimitsMapper.getUsedPercent(
            depositOption.remainingLimits.one,
            depositOption.totalLimits.one
        )
    }

    /**
     * Returns the drawable used as the row icon, chosen from the option type and a value read from
     * session storage.
     */
    private fun resolveProcessingDays(depositOption: DepositOption): Int {
        return getDepositOptionIcon(
            depositOptionType = depositOption.type,
            countryId = sessionStorage.getPhoneNumber()
        )
    }

    /**
     * Remaining amount of the first limit in the limit currency, shown as the row's end text.
     */
    private fun formatMinimumLimit(depositOption: DepositOption): String {
        return depositLimitsMapper.formatRemainingLimit(
            depositOption.limitCurrencyUnit,
            depositOption.remainingLimits.one
        )
    }

    /**
     * Used amount worked out from the first remaining and total limit, shown as the row's start
     * text.
     */
    private fun formatMaximumLimit(depositOption: DepositOption): String {
        return depositLimitsMapper.formatUsedLimit(
            depositOption.limitCurrencyUnit,
            depositOption.remainingLimits.one,
            depositOption.totalLimits.one
        )
    }

    /**
     * Keeps input order and size, one model per option; an empty list gives an empty list.
     */
    fun mapToUiModels(
        depositOptions: List<DepositOption>,
        amount: String
    ): List<DepositBankOptionUiModel> {
        return depositOptions.map {
            // The progress check uses compareTo rather than equals, since BigDecimal equals also
            // compares scale: 0.00 equals ZERO is false, but 0.00 compareTo ZERO is 0, so the bar
            // stays hidden.
            DepositBankOptionUiModel(
                id = it.id,
                type = it.type,
                instrumentType = it.instrumentType,
                title = depositOptionTypeNameMapper.getDepositOptionNameRes(it.type),
                startText = formatMaximumLimit(it),
                endText = formatMinimumLimit(it),
                drawableId = resolveProcessingDays(it),
                progress = resolveLimitIndex(it),
                shouldShowProgress = it.totalLimits.one.compareTo(BigDecimal.ZERO) != 0,
                fee = resolveFeeText(it),
                includeCountries = it.includeCountries,
                disclaimer = disclaimerMapper.mapDepositOptionDisclaimer(
                    depositOption = it,
                    amount
                ),
                processingTime = depositProcessingTimeMapper.formatProcessingTime(it.processingTime)
            )
        }
    }
}
