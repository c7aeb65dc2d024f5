/*
 * Builds the balance-segregation screen model from one balance. It formats the total, the
 * available and the excluded amounts with the balance currency's fraction digits, and takes
 * restricted fund rows from PaymentInstrumentBalanceMapper. Titles and labels come from string
 * resources.
 */
package payment.mapper2

import activityresult.formatCurrency
import activityresult.getCurrencyFractionDigits
import android.content.res.Resources
import app.balance2.PaymentInstrumentBalanceMapper
import app.balance3.MeltaRioUiModel
import app.payment.confirmation.ConfigurationUiModel as Balance2
import app.payment.confirmation.ConfigurationUiModel.BalanceWithIneligible
import com.fenretia.wallet.gui.utils.CurrencyMapper
import res.PaymentStrings

class MeltaRioMapper(
    private val restrictedFundsMapper: PaymentInstrumentBalanceMapper,
    private val resources: Resources
) {

    /**
     * The ineligible total is formatted with its own currency but with the balance currency's
     * fraction digits; simple balances, which have no ineligible part, give an empty string.
     */
    private fun formatAmount(paymentInstrument: Balance2): String {
        return if (paymentInstrument is BalanceWithIneligible) {
            formatCurrency(
                paymentInstrument.totalIneligibleBalance.amount,
                paymentInstrument.totalIneligibleBalance.currency,
                paymentInstrument.balanceCurrency.getCurrencyFractionDigits()
            )
        } else {
            ""
        }
    }

    /**
     * All three amounts use the balance currency's digit count, so their precision stays the same
     * even when other settings change.
     */
    fun toMeltaRio(
        paymentInstrument: Balance2
    ) = MeltaRioUiModel(
        availableFor = resources.getString(PaymentStrings.available_for),
        icon = CurrencyMapper.getIconResIdForCurrency(paymentInstrument.balanceCurrency),
        currency = paymentInstrument.balanceCurrency,
        screenTitle = resources.getString(PaymentStrings.balance_segregation_title),
        disclaimerTitle = resources.getString(PaymentStrings.balance_segregation_disclaimer_title),
        restrictedFunds = restrictedFundsMapper.getBalances(paymentInstrument),
        totalAmountExcluded = formatAmount(paymentInstrument),
        totalBalanceAmount = formatCurrency(
            paymentInstrument.totalBalanceAmount.toBigDecimal(),
            paymentInstrument.balanceCurrency,
            paymentInstrument.balanceCurrency.getCurrencyFractionDigits()
        ),
        availableBalanceAmount = formatCurrency(
            paymentInstrument.availableBalance.toBigDecimal(),
            paymentInstrument.balanceCurrency,
            paymentInstrument.balanceCurrency.getCurrencyFractionDigits()
        )
    )
}
