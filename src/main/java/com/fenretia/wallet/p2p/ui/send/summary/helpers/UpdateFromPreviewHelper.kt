/*
 * Turns a send-preview response, and for some steps the recipient, into display calls on small
 * listener interfaces for the send summary screen. These cover the total, the "from" amount, the
 * fee, the currency conversion, the pay-with disclaimer, the action button and the next
 * SummaryState. Every entry point is a stateless companion function. Customer-side amounts are
 * formatted by the listener through AmountCallback.formatAmount, and the follow-up display runs
 * inside its lambda; recipient and disclaimer amounts go through CurrencyFormatter directly. Most
 * branches key on PayWithType.parse, which prefers the balance instrument over the card.
 * updateState suspends because the balance path loads a balance before emitting.
 */
package com.fenretia.wallet.p2p.ui.send.summary.helpers

import activityresult.CurrencyFormatter
import androidx.annotation.StringRes
import app.disclaimer.DisclaimerDetailsData
import app.disclaimer.DisclaimerMapper2
import app.p2p.recipient.Recipient2
import app.payment.auth.PaymentAuthResult
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.p2p.data.network.model.BalancePaymentOption
import com.fenretia.wallet.p2p.data.network.model.CardPaymentInstrument
import com.fenretia.wallet.p2p.data.network.model.CardPaymentOption
import com.fenretia.wallet.p2p.data.network.model.RequiredAction
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import com.fenretia.wallet.p2p.ui.send.summary.SummaryState
import java.math.BigDecimal

/**
 * Holds no state of its own; everything lives in the companion and in the listener interfaces it
 * drives.
 */
class UpdateFromPreviewHelper {
    companion object {
        fun updateDetailTotal(
            response: SendPreviewResponse,
            listener: TotalListener,
        ) {
            val currency = response.customerCurrency
            // The total is the gross customer amount rather than customerAmount, and it is shown
            // only when the listener invokes the lambda with the formatted text.
            listener.formatAmount(response.bruttoCustomerAmount, currency) { total ->
                applyTotal(listener, total)
            }
        }

        fun updateDetailFrom(
            recipient: Recipient2,
            response: SendPreviewResponse,
            listener: SendFromListener,
        ) {
            // A recipient without an amount is formatted as zero, so the row still gets a string.
            val bruttoAmount = recipient.amount ?: BigDecimal.ZERO
            val bruttoCurrency = recipient.currency
            val customerAmount = response.customerAmount
            val customerCurrency = response.customerCurrency
            // The recipient side is formatted here, synchronously, with the recipient currency's
            // own decimal places. The customer side below goes through the listener instead.
            val formattedBruttoAmount = CurrencyFormatter.formatCurrency(
                bruttoAmount,
                bruttoCurrency.id,
                bruttoCurrency.decimalPlaces
            )
            // applyFromAmount runs inside the callback, so both formatted strings are available
            // when the row text is built.
            listener.formatAmount(customerAmount, customerCurrency) { formattedCustomerAmount ->
                applyFromAmount(
                    bruttoCurrency,
                    customerCurrency,
                    formattedBruttoAmount,
                    response,
                    listener,
                    formattedCustomerAmount
                )
            }
        }

        fun updateDetailFee(
            response: SendPreviewResponse,
            listener: FeeListener,
        ) {
            val amount = response.feeDetails.amount
            val currency = response.feeDetails.currency

            // The fee is formatted in the fee details' own currency, which is not tied to
            // customerCurrency.
            listener.formatAmount(amount, currency) { formatedFee ->
                applyFee(listener, formatedFee)
            }

            // The notice does not wait for the formatting callback. UNKNOWN falls into the else
            // branch and gets the card notice too.
            val payWithType = PayWithType.parse(response)
            when (payWithType) {
                PayWithType.BALANCE -> listener.showBalanceFeeNotice()
                else -> listener.showCardFeeNotice()
            }
        }

        fun updateDetailConversion(
            recipient: Recipient2,
            response: SendPreviewResponse,
            listener: ConversionListener,
        ) {
            val recipientCurrency = recipient.currency
            val senderCurrency = response.customerCurrency

            val fxRate = response.fxRate
            val conversionFee = response.feeDetails.conversionFee.fxFee

            // The recipient currency's id is compared with the sender's currency code. When they
            // are equal, the fx rate and conversion fee are not shown at all.
            if (recipientCurrency.id == senderCurrency) {
                listener.showNoConversion()
            } else {
                // The rate is formatted as an amount of the recipient currency. With sender EUR,
                // recipient USD and fxRate 1.08, this side reads as 1.08 USD.
                val formattedFxRate = CurrencyFormatter.formatCurrency(
                    fxRate,
                    recipientCurrency.id,
                    recipientCurrency.decimalPlaces
                )

                // The left side is one unit of the sender currency, so the shown text means one
                // EUR equals 1.08 USD in the example above.
                listener.formatAmount(BigDecimal.ONE, senderCurrency) { formattedSenderRate ->
                    describeConversion(formattedFxRate, listener, conversionFee, formattedSenderRate)
                }
            }
        }

        fun updatePayWith(
            response: SendPreviewResponse,
            p2pMapper: DisclaimerMapper2,
            listener: DisclaimerListener,
        ) {
            // Because parse checks balance first, a response carrying both options only ever
            // reaches the BALANCE branch here.
            when (PayWithType.parse(response)) {
                PayWithType.UNKNOWN -> {
                    // nothing to show without a payment instrument
                }

                PayWithType.CARD -> {
                    // The button enabling in updateCard uses the response-level requiredActions,
                    // while the disclaimer is built from the card option's own requiredActions.
                    response.payWith.cardPaymentOption?.let { cardPaymentOption ->
                        updateCard(
                            cardLabel(cardPaymentOption.paymentInstrument),
                            response.requiredActions,
                            cardPaymentOption.paymentInstrument.brand,
                            p2pMapper.createDisclaimer(cardPaymentOption.requiredActions),
                            listener
                        )
                    }
                }

                PayWithType.BALANCE -> {
                    // The balance instrument's id is passed into updateBalance's currency
                    // parameter, so it is used both for formatting the balance and as the title's
                    // currency id.
                    response.payWith.balancePaymentOption?.let { balancePaymentOption ->
                        updateBalance(
                            balancePaymentOption.paymentInstrument.balance,
                            balancePaymentOption.paymentInstrument.id,
                            p2pMapper.createDisclaimer(balancePaymentOption.requiredActions),
                            listener
                        )
                    }
                }
            }
        }

        /**
         * For a card the label is the enum name "CARD"; for a balance it is "WALLET". An UNKNOWN
         * instrument never invokes the callback.
         */
        fun updateLoyaltyIncentiveCard(
            response: SendPreviewResponse,
            callback: (BigDecimal, String, String) -> Unit,
        ) = when (val payday = PayWithType.parse(response)) {
            PayWithType.CARD, PayWithType.BALANCE -> {
                callback(response.customerAmount, response.customerCurrency, payWithLabel(payday))
            }

            else -> {}
        }

        /**
         * The card and balance blocks run one after the other and independently. If both options
         * are present, both may emit, with the card state going out first.
         */
        suspend fun updateState(
            state: SummaryState,
            response: SendPreviewResponse,
            listener: StateListener,
        ) {
            val cardPaymentOption = response.payWith.cardPaymentOption
            cardPaymentOption?.let {
                // For a card, the Confirm states lead to ConfirmIdle with the card-input data, and
                // the send-step states lead to ConfirmLoading.
                when (state) {
                    is SummaryState.Confirm.ConfirmLoading,
                    is SummaryState.Confirm.ConfirmCardInput.ConfirmIdle,
                    -> sendCardAmountState(cardPaymentOption, response.customerCurrency, response.uploadAmount, listener)

                    is SummaryState.SendStep.Loading,
                    is SummaryState.SendStep.Preview,
                    -> sendCardState(cardPaymentOption, listener)

                    else -> {
                    }
                }
            }

            val balancePaymentOption = response.payWith.balancePaymentOption
            balancePaymentOption?.let {
                // For a balance, the send-step states reload the balance and emit Preview, and the
                // Confirm states emit SendStep.Loading. All other states emit nothing.
                when (state) {
                    is SummaryState.SendStep.Loading,
                    is SummaryState.SendStep.Preview,
                    -> updateStateBalance(balancePaymentOption, listener)

                    is SummaryState.Confirm.ConfirmLoading,
                    is SummaryState.Confirm.ConfirmCardInput.ConfirmIdle,
                    -> sendBalanceState(balancePaymentOption, listener)

                    else -> {
                    }
                }
            }
        }

        /**
         * A listener may receive several show calls in one pass, but the final call is always
         * submit or blocked. For example, [CONFIRM, CHANGE_CARD_MC_RESERVE] gives verify,
         * continue, then blocked. An empty list gives only submit.
         */
        fun updateButton(
            response: SendPreviewResponse,
            listener: ButtonListener,
        ) {
            // Once a change-card action clears this flag, it stays cleared for the rest of the
            // loop.
            var add = true
            for (action in response.requiredActions) {
                when (action.actionType) {
                    RequiredAction.ActionType.CONFIRM -> {
                        listener.showVerifyButton()
                    }

                    RequiredAction.ActionType.CONTINUE -> {
                        listener.showContinueButton()
                    }

                    RequiredAction.ActionType.CHANGE_CARD_MC_RESERVE,
                    RequiredAction.ActionType.CHANGE_CARD_CARD_LIMITS_EXCEEDED,
                    -> {
                        listener.showContinueButton()
                        add = false
                    }

                    else -> {
                    }
                }
            }
            if (add) {
                listener.showSubmitButton()
            } else {
                listener.showBlockedButton()
            }
        }

        // nickname (or bank name when it is missing) followed by the last four card digits
        private fun cardLabel(paymentInstrument: CardPaymentInstrument) =
            "${paymentInstrument.nickname?.ifEmpty { paymentInstrument.bankName } ?: paymentInstrument.bankName} *${
                paymentInstrument.num.takeLast(
                    4
                )
            }"

        /**
         * The text has no spaces around "=". The fee is passed as toPlainString, so a value such
         * as 1E+1 is shown as "10" with no currency formatting.
         */
        private fun describeConversion(
            formattedFxRate: String,
            listener: ConversionListener,
            conversionFee: BigDecimal,
            formattedSenderRate: String,
        ) {
            listener.showConversion("$formattedSenderRate=$formattedFxRate", conversionFee.toPlainString())
        }

        private suspend fun updateStateBalance(
            paymentOption: BalancePaymentOption,
            listener: StateListener,
        ) {
            // This suspends until the listener returns the balance as a Long, and Preview is
            // emitted only after that.
            val balance = listener.loadInstrumentBalance(paymentOption.paymentInstrument.id)
            listener.emitState(SummaryState.SendStep.Preview(balance))
        }

        /**
         * The card instrument id is emitted as a string, alongside the payment option id.
         */
        private fun sendCardState(
            paymentOption: CardPaymentOption,
            listener: StateListener,
        ) = listener.emitState(
            SummaryState.Confirm.ConfirmLoading(
                paymentOptionId = paymentOption.id,
                cardId = paymentOption.paymentInstrument.id.toString()
            )
        )

        /**
         * Only the balance instrument id is carried into the emitted Loading state.
         */
        private fun sendBalanceState(
            paymentOption: BalancePaymentOption,
            listener: StateListener,
        ) = listener.emitState(SummaryState.SendStep.Loading(instrumentId = paymentOption.paymentInstrument.id))

        /**
         * Callers pass the response's customerCurrency and uploadAmount into the two uploadSender
         * parameters.
         */
        private fun sendCardAmountState(
            paymentOption: CardPaymentOption,
            uploadSenderCurrency: String,
            uploadSenderAmount: BigDecimal,
            listener: StateListener,
        ) {
            val instrument = paymentOption.paymentInstrument
            // Purpose input is required for every supportedPurpose except the exact,
            // case-sensitive value "RETAIL".
            val isUserInputRequired = !isRetailPurpose(instrument.supportedPurpose)

            // An empty currency or a zero amount abandons payment auth. signum ignores scale, so
            // 0.00 also counts as zero, while a negative amount still goes to CollectResult.
            val paymentAuth = if (uploadSenderCurrency.isEmpty()
                || uploadSenderAmount.signum() == 0
            ) {
                PaymentAuthResult.AbandonedResult
            } else {
                PaymentAuthResult.CollectResult(uploadSenderCurrency, uploadSenderAmount)
            }
            // The card's stored number, expiry, type and bin are carried as defaults for the
            // card-input step.
            listener.emitState(
                SummaryState.Confirm.ConfirmCardInput.ConfirmIdle(
                    paymentOptionId = paymentOption.id,
                    cardId = instrument.id.toString(),
                    cardDefaultNumber = instrument.num,
                    cardDefaultExpiry = instrument.expiry,
                    cardDefaultType = instrument.type,
                    cardBin = instrument.bin,
                    paymentAuthResult = paymentAuth,
                    requirePurposeInput = isUserInputRequired
                )
            )
        }

        /**
         * BALANCE maps to "WALLET"; every other value uses its enum name.
         */
        private fun payWithLabel(
            type: PayWithType,
        ) = if (type == PayWithType.BALANCE) {
            "WALLET"
        } else {
            type.toString()
        }

        private fun applyTotal(listener: TotalListener, formatedTotal: String) {
            listener.showTotal(formatedTotal)
        }

        private fun applyFee(listener: FeeListener, formatedFee: String) {
            listener.showFee(formatedFee)
        }

        private fun applyFromAmount(
            bruttoCurrency: Currency,
            customerCurrency: String,
            formattedBruttoAmount: String,
            response: SendPreviewResponse,
            listener: SendFromListener,
            formattedCustomerAmount: String,
        ) {
            // With different currencies the row shows the recipient amount followed by the
            // customer amount in brackets, for example "100 USD (92.50 EUR)" in formatted form.
            // With the same currency it shows the customer amount alone.
            val formattedAmount = if (bruttoCurrency.id != customerCurrency) {
                "$formattedBruttoAmount ($formattedCustomerAmount)"
            } else {
                formattedCustomerAmount
            }

            // The row for the active instrument gets the text and the other row is hidden. UNKNOWN
            // hides both, and the built text goes unused.
            when (PayWithType.parse(response)) {
                PayWithType.BALANCE -> {
                    listener.hideCardRow()
                    listener.showBalanceAmount(formattedAmount)
                }

                PayWithType.CARD -> {
                    listener.hideBalanceRow()
                    listener.showCardAmount(formattedAmount)
                }

                PayWithType.UNKNOWN -> {
                    listener.hideBalanceRow()
                    listener.hideCardRow()
                }
            }
        }

        /**
         * Besides being public, this runs after updateBalance and updateCard have requested their
         * titles.
         */
        fun setDisclaimer(
            listener: DisclaimerListener,
            disclaimer: DisclaimerDetailsData?,
        ) {
            // Without disclaimer data the disclaimer is hidden, and no requiredActionType is
            // examined.
            if (disclaimer == null) {
                listener.hideDisclaimer()
                return
            }

            when (disclaimer.requiredActionType) {
                // Two text arguments are passed in order: the formatted included amount, then the
                // formatted excluded amount. Each is null when its currency or amount is missing.
                RequiredAction.ActionType.CONTINUE_INELIGIBLE_BALANCE,
                RequiredAction.ActionType.DISABLE_INELIGIBLE_BALANCE,
                -> listener.showDisclaimer(
                    disclaimer.type,
                    disclaimer.text,
                    formatFeeDisclaimer(disclaimer),
                    formatBalanceDisclaimer(disclaimer)
                )

                // Only the excluded-amount argument is passed here.
                RequiredAction.ActionType.CONTINUE_BALANCE_NO_GAMBLING -> listener.showDisclaimer(
                    disclaimer.type,
                    disclaimer.text,
                    formatBalanceDisclaimer(disclaimer)
                )

                // The verify-card disclaimer uses neither the disclaimer's type nor its text.
                RequiredAction.ActionType.VERIFY_CARD -> {
                    listener.showVerifyCardDisclaimer()
                }

                else -> {
                    // Every other action type shows the type and text with no format arguments.
                    listener.showDisclaimer(disclaimer.type, disclaimer.text)
                }
            }
        }

        /**
         * This reads includedAmount from the text details and uses the two-argument
         * formatCurrency, with no decimal-places argument. It returns null if the details,
         * currency or amount is absent.
         */
        private fun formatFeeDisclaimer(disclaimer: DisclaimerDetailsData): String? {
            val feeCurrency = disclaimer.disclaimerTextDetailsData?.currency
            val excludedFeeAmount = disclaimer.disclaimerTextDetailsData?.includedAmount
            val formattedExcludedFeeAmount = if (feeCurrency != null && excludedFeeAmount != null) {
                CurrencyFormatter.formatCurrency(
                    excludedFeeAmount,
                    feeCurrency
                )
            } else {
                null
            }
            return formattedExcludedFeeAmount
        }

        /**
         * The same as formatFeeDisclaimer, but for excludedAmount.
         */
        private fun formatBalanceDisclaimer(disclaimer: DisclaimerDetailsData): String? {
            val balanceCurrency = disclaimer.disclaimerTextDetailsData?.currency
            val excludedBalanceAmount = disclaimer.disclaimerTextDetailsData?.excludedAmount
            val formattedExcludedBalanceAmount = if (balanceCurrency != null &&
                excludedBalanceAmount != null
            ) {
                CurrencyFormatter.formatCurrency(
                    excludedBalanceAmount,
                    balanceCurrency
                )
            } else {
                null
            }
            return formattedExcludedBalanceAmount
        }

        private fun isRetailPurpose(
            supportedPurpose: String,
        ): Boolean = "RETAIL" == supportedPurpose

        /**
         * setDisclaimer is called right after the formatting request, without waiting for the
         * title callback, so the order in which the two appear depends on the listener.
         */
        private fun updateBalance(
            availableBalance: BigDecimal,
            currency: String,
            disclaimerData: DisclaimerDetailsData?,
            listener: DisclaimerListener,
        ) {
            listener.formatAmount(availableBalance, currency) {
                applyBalanceTitle(listener, currency, it)
            }
            setDisclaimer(listener, disclaimerData)
        }

        private fun applyBalanceTitle(
            listener: DisclaimerListener,
            currencyId: String,
            title: String,
        ) {
            // The balance title is always shown as enabled.
            listener.showBalanceDisclaimer(currencyId, title, true)
        }

        /**
         * The card is disabled as soon as any change-card action is found; the break then leaves
         * the for loop.
         */
        private fun updateCard(
            title: String,
            requiredActions: List<RequiredAction>,
            cardType: String,
            disclaimerData: DisclaimerDetailsData?,
            listener: DisclaimerListener,
        ) {
            var enableButton = true
            if (requiredActions.isNotEmpty()) {
                for (action in requiredActions) {
                    when (action.actionType) {
                        RequiredAction.ActionType.CHANGE_CARD_MC_RESERVE,
                        RequiredAction.ActionType.CHANGE_CARD_CARD_LIMITS_EXCEEDED,
                        -> {
                            enableButton = false
                            break
                        }

                        else -> {
                        }
                    }
                }
            }
            // The card type shown is the instrument's brand, and the title is the label built by
            // cardLabel.
            listener.showCardDisclaimer(
                cardType,
                title,
                enableButton
            )
            setDisclaimer(listener, disclaimerData)
        }

        /**
         * This classifies the preview by which payment instrument is present, and many display
         * branches depend on it.
         */
        internal enum class PayWithType {
            BALANCE,
            CARD,
            UNKNOWN,
            ;

            companion object {
                fun parse(response: SendPreviewResponse): PayWithType {
                    val balance = response.payWith.balancePaymentOption
                    // Balance is checked before card, so a response with both instruments is
                    // treated as BALANCE. An option without an instrument counts as absent.
                    if (balance?.paymentInstrument != null) {
                        return BALANCE
                    }
                    val card = response.payWith.cardPaymentOption
                    return if (card?.paymentInstrument != null) {
                        CARD
                    } else {
                        UNKNOWN
                    }
                }
            }
        }
    }

    /**
     * showConversion receives the "sender=recipient" rate text and the plain-string fx fee;
     * showNoConversion is called when the currencies match.
     */
    interface ConversionListener : AmountCallback {
        fun showConversion(
            text: String,
            fxFee: String,
        )

        fun showNoConversion()
    }

    /**
     * Exactly one row is shown with the amount text, unless the instrument is UNKNOWN, in which
     * case both rows are hidden.
     */
    interface SendFromListener : AmountCallback {
        fun hideBalanceRow()

        fun showBalanceAmount(text: String)

        fun hideCardRow()

        fun showCardAmount(text: String)
    }

    /**
     * Several of these may be called in a single updateButton pass; the last call decides the
     * final button.
     */
    interface ButtonListener {
        fun showVerifyButton()

        fun showContinueButton()

        fun showBlockedButton()

        fun showSubmitButton()
    }

    interface FeeListener : AmountCallback {
        fun showFee(fee: String)

        fun showCardFeeNotice()

        fun showBalanceFeeNotice()
    }

    /**
     * Each helper's follow-up display happens only inside doOnFormattedAmount, so an
     * implementation that never invokes it leaves that value unshown.
     */
    interface AmountCallback {
        fun formatAmount(
            amount: BigDecimal,
            currencyId: String,
            doOnFormattedAmount: (String) -> Unit,
        )
    }

    /**
     * showDisclaimer takes nullable format arguments, so missing amounts arrive as nulls in the
     * same positions.
     */
    interface DisclaimerListener : AmountCallback {
        fun showCardDisclaimer(
            cardType: String,
            title: String,
            isEnabled: Boolean,
        )

        fun showVerifyCardDisclaimer()

        fun showBalanceDisclaimer(
            currencyId: String,
            title: String,
            isEnabled: Boolean,
        )

        fun hideDisclaimer()

        fun showDisclaimer(
            type: CardDisclaimerView.CardDisclaimerType,
            @StringRes text: Int,
            vararg textArguments: String?,
        )
    }

    interface TotalListener : AmountCallback {
        fun showTotal(total: String)
    }

    /**
     * loadInstrumentBalance is awaited before Preview is emitted, and emitState also receives the
     * card and Loading states from updateState.
     */
    interface StateListener {
        fun emitState(state: SummaryState)

        suspend fun loadInstrumentBalance(paymentInstrumentId: String): Long
    }
}
