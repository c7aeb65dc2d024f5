/*
 * Builds the confirmation screen model from ConfirmationPreviewData by combining several mappers.
 * Payment details, status, payment instruments and the merchant disclaimer each come from their
 * own mapper, while merchant text, amount formatting and time left are computed here. Only the
 * first option with balance kind BALANCE is passed to the instrument mapper, and the one-tap flag
 * is true only when the merchant suggests the ONE_TAP flow. The instrument mapper is called twice
 * with the same arguments: once for the full instrument list and once to pick the selected
 * instrument.
 */
package app.ui.mapper

import activityresult.CurrencyFormatter
import activityresult.getCurrencyFractionDigits
import android.content.res.Resources
import app.payment.confirmation.BalanceKind
import app.payment.confirmation.CheckoutType
import app.payment.confirmation.ConfirmationPreviewData
import app.payment.confirmation.PaymentData
import app.payment.confirmation.PaymentOption
import app.payment3.PaymentDetailsMapper
import payment.confirmation.ConfirmationPreviewUiModel
import payment.confirmation.PaymentDataUiModel
import payment.confirmation.PaymentInstrumentUiModel
import payment.mapper2.PaymentOptionMapper
import session.Clock
import strings.PaymentStrings

class ConfirmationPreviewUiModelMapper(
        private val paymentDetailsUiModelMapper: PaymentDetailsMapper,
        private val statusUiModelMapper: PaymentStatusUiModelMapper,
        private val paymentInstrumentUiModelMapper: PaymentOptionMapper,
        private val systemClockProvider: Clock,
        private val resources: Resources,
        private val confirmationDisclaimerUiModelMapper: ConfirmationDisclaimerUiModelMapper
) {

    /**
     * Returns the first option of kind BALANCE, or null when there is none, and that result is
     * handed to the instrument mapper as is.
     */
    private fun findBalanceItem(options: List<PaymentOption>) = options.find { it.balanceKind == BalanceKind.BALANCE }

    /**
     * Formats the payment amount with its currency code, using that currency's own number of
     * fraction digits; the result becomes displayAmount.
     */
    private fun formatExpiration(paymentData: PaymentData): String {
        return CurrencyFormatter.formatCurrencyWithCode(paymentData.amount, paymentData.currency, paymentData.currency.getCurrencyFractionDigits())

    }

    /**
     * Milliseconds left before expiry, never negative: with expiry 10_000 and now 4_000 it returns
     * 6_000, and with now 12_000 it returns 0. The timestamp must use the same millisecond clock
     * as the provider.
     */
    private fun getTimeUntilExpiration(expirationTimestamp: Long): Long {
        return maxOf(expirationTimestamp - systemClockProvider.getCurrentTimeMillis(), 0L)
    }

    /**
     * A null merchant name is replaced by the generic no-value string before it is put into the
     * title.
     */
    private fun getMerchantLabel(merchantName: String?): String {
        return resources.getString(PaymentStrings.payment_confirm_title,
                merchantName
                        ?: resources.getString(PaymentStrings.generic_no_value))
    }

    private fun updateConfirmationPreviewItem(confirmationData: ConfirmationPreviewData): PaymentInstrumentUiModel? {
        val selectedInstrument = paymentInstrumentUiModelMapper.mapOptions(
                paymentOption = findBalanceItem(confirmationData.paymentOptions),
                merchantAmount = confirmationData.paymentData.amount,
                isOneTapAvailable = confirmationData.merchantData.suggestedPaymentFlow == CheckoutType.ONE_TAP
        ).firstOrNull()

        // If the chosen instrument has no display amount, the raw amount's toString is used
        // instead; if no instrument was mapped at all, the method returns null.
        val displayAmount = selectedInstrument?.confirmationInstrumentUiModel?.displayAmount
                ?: confirmationData.paymentData.amount.toString()

        return selectedInstrument?.copy(
                confirmationInstrumentUiModel = selectedInstrument.confirmationInstrumentUiModel.copy(displayAmount = displayAmount)
        )
    }

    fun toConfirmationPreviewUiModel(confirmationPreviewData: ConfirmationPreviewData) =
            ConfirmationPreviewUiModel(
                    paymentData = with(confirmationPreviewData) {
                        PaymentDataUiModel(
                                merchantLogoUrl = paymentData.merchantLogoUrl.orEmpty(),
                                merchantName = paymentData.merchantName ?: resources.getString(PaymentStrings.generic_no_value),
                                paymentTitle = getMerchantLabel(paymentData.merchantName),
                                expirationTime = getTimeUntilExpiration(paymentData.expirationTimestamp),
                                displayAmount = formatExpiration(paymentData),
                                amount = paymentData.amount,
                                acceptPurposes = paymentData.acceptPurposes,
                                merchantCurrency = paymentData.currency,
                                merchantId = paymentData.merchantId,
                                merchantDisclaimer = confirmationDisclaimerUiModelMapper.getDisclaimerText(paymentData.disclaimer)
                        )
                    },
                    paymentDetails = paymentDetailsUiModelMapper.mapPaymentDetails(confirmationPreviewData.paymentDetails),
                    paymentStatus = statusUiModelMapper.toPaymentStatusUiModel(confirmationPreviewData.paymentData),
                    paymentInstruments = paymentInstrumentUiModelMapper.mapOptions(
                            paymentOption = findBalanceItem(confirmationPreviewData.paymentOptions),
                            merchantAmount = confirmationPreviewData.paymentData.amount,
                            isOneTapAvailable = confirmationPreviewData.merchantData.suggestedPaymentFlow == CheckoutType.ONE_TAP
                    ),
                    selectedPaymentInstrument = updateConfirmationPreviewItem(confirmationPreviewData)
            )
}
