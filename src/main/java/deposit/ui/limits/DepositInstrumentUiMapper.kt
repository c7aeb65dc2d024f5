/*
 * Turns one deposit instrument, its option type and the entered amount into the UI model for a
 * limits list row. Limit text, progress, disclaimer, identifier and fee text each come from a
 * separate injected mapper, and this class only chooses which values go to which mapper. The fee
 * text comes from the structured fee configuration when there is one, and otherwise from the raw
 * fee and its unit.
 */
package deposit.ui.limits

import app.consent2.getDepositOptionIcon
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

/**
 * Holds no mutable state of its own; each toUiModel call reads the phone number from session
 * storage afresh.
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
     * Uses the fee configuration when it is non-null and falls back to the raw fee and unit only
     * when it is null.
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
        // The icon depends on both the option type and the phone number read from session storage
        // at call time.
        val iconImageRes = getDepositOptionIcon(optionType, sessionStorage.getPhoneNumber())
        // Used, remaining and percentage values all take their amounts from the instrument's daily
        // remaining and total limits, as the amount screen does. The instrument's max amount
        // contributes only its currency.
        val currency = depositInstrument.instrumentMaxAmount.currency
        val formattedUsedLimits = depositInstrumentLimitsMapper.formatUsedLimit(
            currency,
            depositInstrument.remainingLimits.one,
            depositInstrument.totalLimits.one,
        )
        val formattedRemainingLimits = depositInstrumentLimitsMapper.formatRemainingLimit(
            currency,
            depositInstrument.remainingLimits.one,
        )
        // The same daily total limit also sets shouldShowProgress in the returned model. The bar
        // is shown only when the total's signum is non-zero, so a total of 0 hides it whatever
        // percentage comes back here, while a total of 500 shows it.
        val usageLimitsPercentage = depositInstrumentLimitsMapper.getUsedPercent(
            remainingLimit = depositInstrument.remainingLimits.one,
            totalLimit = depositInstrument.totalLimits.one,
        )
        // Passes the entered amount, with a fixed null and false for the last two arguments.
        val disclaimer = disclaimerMapper.mapInstrumentDisclaimer(
            depositInstrument,
            amount,
            null,
            false,
        )
        // The same identifier string fills both the title and the label of the model.
        val identifier = depositInstrumentIdentifierMapper.buildIdentifier(depositInstrument)

        // The edit (details) button is shown only for CARD funding sources. A missing Plaid
        // reconnect token becomes an empty string, and the instrument's type is passed through
        // unchanged as the funds source type.
        return DepositInstrumentsUiModel(
            id = depositInstrument.id,
            title = identifier,
            nickname = depositInstrument.nickname,
            label = identifier,
            startText = formattedUsedLimits,
            endText = formattedRemainingLimits,
            drawableId = iconImageRes,
            progress = usageLimitsPercentage,
            shouldShowProgress = depositInstrument.totalLimits.one.signum() != 0,
            shouldShowEditButton = isCardType(depositInstrument.type),
            disclaimer = disclaimer,
            depositOptionType = optionType,
            fee = formatInstrumentFee(depositInstrument),
            plaidLinkToken = depositInstrument.plaidReconnectLinkToken.orEmpty(),
            instrumentType = depositInstrument.type,
            expiryDate = depositInstrument.expiryDate,
        )
    }
}
