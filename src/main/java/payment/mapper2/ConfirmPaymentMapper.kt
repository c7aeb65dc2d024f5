/*
 * Builds the confirmation screen model for one balance and the merchant amount. It formats the
 * balance, the merchant-currency total and an exchange-rate line, adds a disclaimer only for
 * insufficient balances, and picks the button action. The helpers read only the balance and the
 * resources.
 */
package payment.mapper2

import activityresult.formatCurrency
import android.content.res.Resources
import app.payment.confirmation.ConfigurationUiModel as Balance2
import app.payment.confirmation.ConfigurationUiModel.BalanceWithIneligible
import app.payment.confirmation.SimpleInsufficientBalance
import app.payment.confirmation.SimpleSufficientBalance
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal
import payment.confirmation.ConfirmationAction
import payment.confirmation.ConfirmationDisclaimerUiModel
import payment.confirmation.ConfirmationInstrumentUiModel
import res.PaymentStrings

class ConfirmPaymentMapper(private val resources: Resources) {

    /**
     * True for both sufficient variants, whether simple or with ineligible funds; toConfirmPayment
     * uses this result as isBalanceSufficient.
     */
    private fun isRestricted(paymentInstrument: Balance2): Boolean {
        return paymentInstrument is SimpleSufficientBalance || paymentInstrument is BalanceWithIneligible.SufficientBalance
    }

    /**
     * Formats 1 in the payment currency and fxRate in the balance currency, then joins them as
     * "from = to"; null if fxRate is null or either formatting returns null.
     */
    private fun formatConversionRate(paymentInstrument: Balance2): String? {
        return formatCurrency(
            BigDecimal.ONE,
            paymentInstrument.paymentCurrency
        )?.let { fromCurrency ->
            paymentInstrument.fxRate
                ?.let {
                    formatCurrency(
                        it,
                        paymentInstrument.balanceCurrency
                    )
                }
                ?.let { toCurrency ->
                    "$fromCurrency = $toCurrency"
                }
        }
    }

    /**
     * Only the ineligible-funds disclaimer has a clickable link part, and sufficient balances get
     * no disclaimer.
     */
    private fun buildInfo(paymentInstrument: Balance2): ConfirmationDisclaimerUiModel? {
        return when (paymentInstrument) {
            is BalanceWithIneligible.InsufficientBalance -> ConfirmationDisclaimerUiModel(
                disclaimerText = resources.getString(PaymentStrings.ineligible_funds_disclaimer),
                clickableParts = resources.getString(PaymentStrings.ineligible_funds_disclaimer_link)
            )

            is SimpleInsufficientBalance -> ConfirmationDisclaimerUiModel(
                disclaimerText = resources.getString(PaymentStrings.insufficient_balance_disclaimer),
                clickableParts = null
            )

            is BalanceWithIneligible.SufficientBalance,
            is SimpleSufficientBalance -> null
        }
    }

    /**
     * ADD_MONEY only for the case false, true; for example, false, false and true, true both give
     * CONFIRM.
     */
    private fun selectAction(isBalanceSufficient: Boolean, isEligible: Boolean): ConfirmationAction {
        return if (!isBalanceSufficient && isEligible) {
            ConfirmationAction.ADD_MONEY
        } else {
            ConfirmationAction.CONFIRM
        }
    }

    /**
     * displayAmount falls back to merchantAmount.toString(), and the merchant total falls back to
     * zero in the payment currency when currencyAmount is null. The button receives isSufficient
     * as its eligibility argument.
     */
    fun toConfirmPayment(
        paymentInstrument: Balance2,
        merchantAmount: BigDecimal
    ): ConfirmationInstrumentUiModel = ConfirmationInstrumentUiModel(
        formattedBalance = formatCurrency(
            paymentInstrument.totalBalanceAmount.toBigDecimal(),
            paymentInstrument.balanceCurrency
        ),
        displayAmount = paymentInstrument.currencyAmount?.displayAmount
            ?: merchantAmount.toString(),
        currencyIcon = CurrencyMapper.getIconResIdForCurrency(paymentInstrument.balanceCurrency),
        fxRate = formatConversionRate(paymentInstrument),
        totalAmountInMerchantCurrency = formatCurrency(
            paymentInstrument.currencyAmount?.displayAmount?.toBigDecimal() ?: BigDecimal.ZERO,
            paymentInstrument.currencyAmount?.currency ?: paymentInstrument.paymentCurrency
        ),
        balanceCurrency = paymentInstrument.balanceCurrency,
        disclaimerUiModel = buildInfo(paymentInstrument),
        isBalanceSufficient = isRestricted(paymentInstrument),
        button = selectAction(isRestricted(paymentInstrument), paymentInstrument.isSufficient)
    )
}
