/*
 * Maps a balance configuration into the UI model for choosing a balance to pay with. Each of the
 * four variants (simple sufficient, simple insufficient, and sufficient or insufficient with
 * ineligible funds) gets its own title, subtitle and disclaimer through when blocks with no else
 * branch. The two families differ in three ways: the ineligible variants wrap the available amount
 * in a format string, show the total balance as a subtitle, and attach a description string as the
 * learn-more link.
 */
package welrario

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.payment.confirmation.ConfigurationUiModel as Balance2
import app.payment.confirmation.ConfigurationUiModel.BalanceWithIneligible
import app.payment.confirmation.SimpleInsufficientBalance
import app.payment.confirmation.SimpleSufficientBalance
import com.fenretia.wallet.gui.components.card.CardWithDisclaimerView.Type
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal
import payment.confirmation.DisclaimerUiModel
import payment.confirmation.SelectBalanceInstrumentUiModel
import paymentresources.PaymentStrings

class PaymentInstrumentMapper(private val resources: Resources) {

    fun toUiModel(paymentInstrument: Balance2): SelectBalanceInstrumentUiModel {
        // isEnabled copies isSufficient directly, whichever variant the instrument is.
        return SelectBalanceInstrumentUiModel(
            balanceTitle = formatAmount(paymentInstrument),
            balanceSubtitle = formatSecondaryAmount(paymentInstrument),
            image = CurrencyMapper.getIconResIdForCurrency(paymentInstrument.balanceCurrency),
            disclaimer = buildStatus(paymentInstrument = paymentInstrument),
            balanceCurrency = paymentInstrument.balanceCurrency,
            merchantCurrency = paymentInstrument.paymentCurrency,
            availableBalanceAmount = BigDecimal(paymentInstrument.availableBalance),
            isEnabled = paymentInstrument.isSufficient
        )
    }

    private fun formatAmount(paymentInstrument: Balance2): String {
        return when (paymentInstrument) {
            is SimpleSufficientBalance,
            is SimpleInsufficientBalance -> CurrencyFormatter.formatCurrency(
                amount = BigDecimal(paymentInstrument.availableBalance),
                currency = paymentInstrument.balanceCurrency,
            )

            is BalanceWithIneligible.SufficientBalance,
            is BalanceWithIneligible.InsufficientBalance -> {
                // Ineligible variants wrap the formatted available amount in the
                // availableBalanceFormat string, while simple variants show the amount bare.
                resources.getString(
                    PaymentStrings.availableBalanceFormat,
                    CurrencyFormatter.formatCurrency(
                        amount = BigDecimal(paymentInstrument.availableBalance),
                        currency = paymentInstrument.balanceCurrency,
                    )
                )
            }
        }
    }

    private fun formatSecondaryAmount(paymentInstrument: Balance2): String {
        return when (paymentInstrument) {
            is BalanceWithIneligible.SufficientBalance,
            is BalanceWithIneligible.InsufficientBalance -> {
                // Only ineligible variants get a subtitle, the formatted total balance; simple
                // variants get an empty string rather than null.
                resources.getString(
                    PaymentStrings.totalBalanceFormat,
                    CurrencyFormatter.formatCurrency(
                        amount = BigDecimal(paymentInstrument.totalBalanceAmount),
                        currency = paymentInstrument.balanceCurrency,
                    )
                )
            }

            is SimpleSufficientBalance,
            is SimpleInsufficientBalance -> ""
        }
    }

    private fun buildStatus(paymentInstrument: Balance2): DisclaimerUiModel? {
        // Simple sufficient balances get no disclaimer, and the ineligible sufficient variant
        // always gets an info disclaimer with the ineligible-balance description.
        return when (paymentInstrument) {
            is SimpleSufficientBalance -> null
            is SimpleInsufficientBalance -> buildErrorStatus(paymentInstrument)
            is BalanceWithIneligible.SufficientBalance -> DisclaimerUiModel(
                text = resources.getString(PaymentStrings.sufficientBalanceInfo),
                type = Type.INFO,
                learnMoreLink = describeInfo(paymentInstrument)
            )

            is BalanceWithIneligible.InsufficientBalance -> buildCardStatus(paymentInstrument)
        }
    }

    private fun buildErrorStatus(paymentInstrument: SimpleInsufficientBalance): DisclaimerUiModel? {
        // The type is already SimpleInsufficientBalance, but isSufficient is checked again: true
        // gives no disclaimer, false gives an error without a learn-more link.
        return if (paymentInstrument.isSufficient) {
            null
        } else {
            DisclaimerUiModel(
                text = resources.getString(PaymentStrings.insufficientBalanceError),
                type = Type.ERROR
            )
        }
    }

    private fun buildCardStatus(paymentInstrument: BalanceWithIneligible.InsufficientBalance): DisclaimerUiModel {
        // For the ineligible insufficient variant, isSufficient still picks the disclaimer: true
        // gives the same info message as the sufficient variant and false gives an error, and both
        // carry the description link.
        return if (paymentInstrument.isSufficient) {
            DisclaimerUiModel(
                text = resources.getString(PaymentStrings.sufficientBalanceInfo),
                type = Type.INFO,
                learnMoreLink = describeInfo(paymentInstrument)
            )
        } else {
            DisclaimerUiModel(
                text = resources.getString(PaymentStrings.insufficientBalanceWithIneligibleError),
                type = Type.ERROR,
                learnMoreLink = describeInfo(paymentInstrument)
            )
        }
    }

    private fun describeInfo(paymentInstrument: Balance2): String {
        // Every caller in this class passes a BalanceWithIneligible instance, so the empty-string
        // branch is not reached from here.
        return when (paymentInstrument) {
            is BalanceWithIneligible -> resources.getString(PaymentStrings.ineligibleBalancesDescription)
            else -> ""
        }
    }
}
