package deposit.ui.limits

import app.consent2.DepositIconMapper
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.common.mapper.DepositFeeMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DepositLimitsMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import com.fenretia.wallet.deposit.ui.instruments.mapper.DepositInstrumentIdentifierMapper
import deposit.instruments.model.DepositInstrumentsUiModel
import fee.mapping.FeeFormatter
import session.SessionStorage
import deposit6.FundsSourceType
import deposit6.OptionType
import java.math.BigDecimal

/**
 * Turns a domain DepositInstrument into the model the limits screen shows: formatted limits, fee,
 * disclaimer and icon.
 */
class DepositInstrumentUiMapper(
    private val depositInstrumentLimitsMapper: DepositLimitsMapper,
    private val depositFeeMapper: DepositFeeMapper,
    private val disclaimerMapper: DisclaimerMapper,
    private val depositInstrumentIdentifierMapper: DepositInstrumentIdentifierMapper,
    private val sessionStorage: SessionStorage,
    private val paymentOptionFeeUiModelMapper: FeeFormatter,
) {
    /**
     * A fee configuration, when present, takes precedence over the plain fee and fee unit.
     */
    private fun formatInstrumentFee(depositInstrument: DepositInstrument): String {
        return if (depositInstrument.feeConfiguration != null) {
            paymentOptionFeeUiModelMapper.format(depositInstrument.feeConfiguration)
        } else {
            depositFeeMapper.formatFee(depositInstrument.fee, depositInstrument.feeUnit)
        }
    }

    private fun isCardType(fundsSourceType: FundsSourceType): Boolean {
        return fundsSourceType == FundsSourceType.CARD
    }

    fun toUiModel(
        depositInstrument: DepositInstrument,
        optionType: OptionType,
        amount: String,
    ): DepositInstrumentsUiModel {
        // The icon depends on both the option type and the phone number stored in the session.
        val iconImageRes =
            DepositIconMapper.getDepositOptionIcon(optionType, sessionStorage.getPhoneNumber())
        // Used, remaining and percentage values all take their amounts from remainingLimits and
        // totalLimits. The instrument's max amount contributes only its currency.
        val maxAmount = depositInstrument.instrumentMaxAmount.currency
        val totalAvailableLimit = depositInstrument.totalLimits.amount
        val formattedUsedLimits = depositInstrumentLimitsMapper.formatUsedLimit(
            maxAmount,
            depositInstrument.remainingLimits.amount,
            totalAvailableLimit,
        )
        val formattedRemainingLimits = depositInstrumentLimitsMapper.formatRemainingLimit(
            depositInstrument.instrumentMaxAmount.currency,
            depositInstrument.remainingLimits.amount,
        )
        // The percentage is derived from the remaining limit measured against the total limit.
        val usageLimitsPercentage = depositInstrumentLimitsMapper.getUsedPercent(
            limit = depositInstrument.remainingLimits.amount,
            maxAmount = depositInstrument.totalLimits.amount,
        )
        val disclaimer = disclaimerMapper.mapInstrumentDisclaimer(
            depositInstrument,
            amount,
            null,
            false,
        )

        // The instructions button is shown only for CARD funding sources. A missing Plaid
        // reconnect token becomes an empty string, and the instrument's type is passed through
        // unchanged as the funds source type.
        return DepositInstrumentsUiModel(
            id = depositInstrument.id,
            instrumentTitle = depositInstrumentIdentifierMapper.mapTitle(depositInstrument),
            subtitle = depositInstrument.nickname,
            linkedDate = depositInstrumentIdentifierMapper.mapLinkedDate(depositInstrument),
            usedLimits = formattedUsedLimits,
            remainingLimits = formattedRemainingLimits,
            iconImageRes = iconImageRes,
            usedLimitsPercentage = usageLimitsPercentage,
            showUseRemaining = depositInstrument.totalLimits.amount != BigDecimal.ZERO,
            showInstructionsButton = isCardType(depositInstrument.type),
            disclaimerUiModel = disclaimer,
            optionType = optionType,
            fee = formatInstrumentFee(depositInstrument),
            plaidLinkToken = depositInstrument.plaidReconnectLinkToken.orEmpty(),
            fundsSourceType = depositInstrument.type,
            formattedExpiryDate = depositInstrument.expiryDate,
        )
    }
}
