package deposit.ui.options

import app.consent2.DepositIconMapper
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
     * A fee configuration, when present, takes precedence; only when it is null is the plain fee
     * and its unit formatted.
     */
    private fun resolveFeeText(option: DepositOption): String {
        return option.feeConfiguration
            ?.let { paymentOptionFeeUiModelMapper.format(it) }
            ?: depositFeeMapper.formatFee(option.fee, option.feeUnit)
    }

    /**
     * Derives the used-limit value from the remaining and total limit amounts of the option.
     */
    private fun resolveLimitIndex(depositOption: DepositOption): Int {
        return depositLimitsMapper.getUsedPercent(
            depositOption.remainingLimits.amount,
            depositOption.totalLimits.amount
        )
    }

    /**
     * Returns the icon resource for the option, picked from its type and the session phone number
     * passed as the country code.
     */
    private fun resolveProcessingDays(depositOption: DepositOption): Int {
        return DepositIconMapper.getDepositOptionIcon(
            depositOptionType = depositOption.type,
            countryCode = sessionStorage.phoneNumber
        )
    }

    private fun formatMinimumLimit(depositOption: DepositOption): String {
        return depositLimitsMapper.formatRemainingLimit(
            depositOption.limitCurrencyUnit,
            depositOption.remainingLimits.amount
        )
    }

    private fun formatMaximumLimit(depositOption: DepositOption): String {
        return depositLimitsMapper.formatUsedLimit(
            depositOption.limitCurrencyUnit,
            depositOption.remainingLimits.amount,
            depositOption.totalLimits.amount
        )
    }

    /**
     * Produces one UI model per option in input order; an empty list gives an empty list. The
     * amount is used only for the disclaimer text.
     */
    fun mapToUiModels(
        depositOptions: List<DepositOption>,
        amount: String
    ): List<DepositBankOptionUiModel> {
        return depositOptions.map {
            DepositBankOptionUiModel(
                depositOptionId = it.optionId,
                depositOptionType = it.type,
                instrumentType = it.instrumentType,
                nameResId = depositOptionTypeNameMapper.getDepositOptionNameRes(it.type),
                minimumLimitText = formatMaximumLimit(it),
                maximumLimitText = formatMinimumLimit(it),
                iconResId = resolveProcessingDays(it),
                usedLimit = resolveLimitIndex(it),
                isLimitIndicatorVisible = it.totalLimits.amount != BigDecimal.ZERO,
                feeText = resolveFeeText(it),
                countries = it.includeCountries,
                disclaimerText = disclaimerMapper.mapDepositOptionDisclaimer(
                    depositOption = it,
                    amount
                ),
                processingText = depositProcessingTimeMapper.formatProcessingTime(it.processingTime)
            )
        }
    }
}
