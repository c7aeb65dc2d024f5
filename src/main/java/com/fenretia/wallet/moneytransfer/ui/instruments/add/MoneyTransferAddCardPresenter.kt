/*
 * Runs the card step of a money transfer. It checks the brand of a typed card number or a chosen
 * saved instrument and posts hint messages. On submit it either fetches the saved instrument or
 * adds a new card through the repository. The result is written into the caller's
 * MoneyTransferData, which is then handed to the view. Failures become
 * AddCardDataException-specific dialogs or fall back to the base presenter. The data object is
 * expected to carry paymentOptionType, senderAmount, senderCurrency, timestamp and debit amounts
 * before any of these paths run.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments.add

import android.content.res.Resources
import app.moneytransfer.base.MoneyTransferBasePresenter
import com.fenretia.wallet.cardmanagement.addcard.errors.CardErrorMessage
import app.card.info.CardInfo
import app.cardmanagement.mapper.CardTypeParser
import card.model.AddCardParameters
import cardvalidation.CardTypeMatcher
import com.fenretia.wallet.cardmanagement.addcard.data.network.error.AddCardDataException
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferInstrumentsRepository
import moneytransfer.inject.AddInstrumentView
import app.p2p.model.DebitAmounts
import app.p2p.model.PaymentMethodType
import app.auth3.ModelProvider
import strings.MoneyTransferStrings

internal class MoneyTransferAddCardPresenter(
    private val creditCardInfoProvider: CardTypeMatcher,
    private val cardTypeMapper: CardTypeParser,
    private val moneyTransferInstrumentsRepository: MoneyTransferInstrumentsRepository,
    private val resources: Resources,
    presenterFacade: ModelProvider
) : MoneyTransferBasePresenter<MoneyTransferAddCardView>(presenterFacade), AddInstrumentView {

    /**
     * Reads the option, amount, currency and timestamp from data and asks the repository for this
     * instrument. On success it fills the same data object with brand, id, cvv and bin before the
     * view gets it.
     */
    private fun payWithExistingCard(instrument: PaymentInstrument, cvv: String, data: MoneyTransferData) {
        applyOnView { hideLoading() }
        val paymentOption = data.getString("paymentOptionType")
        val amount = data.getBigDecimal("senderAmount")
        val currency = data.getString("senderCurrency")
        val timestamp = data.getString("timestamp")

        // Repository errors are caught by runCatching and routed to handleError, which hides the
        // progress shown just above.
        launch {
            runCatching {
                moneyTransferInstrumentsRepository.getPaymentInstrumentById(instrument.paymentInstrumentId, paymentOption, amount, currency, timestamp)
            }.onSuccess {
                data.putParam("paymentOption", instrument.brand.toString())
                data.putParam("paymentInstrument", instrument.paymentInstrumentId)
                data.putParam("cvv", cvv)
                // A missing bin is stored as an empty string rather than null.
                data.setCardBin(it.bin.orEmpty())
                applyOnView {
                    hideProgress()
                    showTransferData(data)
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    /**
     * Passes false for isNewCardPayment, so a saved instrument never gets the credit-card message
     * and goes straight to the debit-amount check.
     */
    private fun showPaymentInstrument(paymentInstrument: PaymentInstrument, moneyTransferData: MoneyTransferData) {
        applyOnView { showCardDetails(paymentInstrument) }
        processCardBrand(moneyTransferData, paymentInstrument.brand, false)
    }

    private fun MoneyTransferAddCardView.showCardDetails(instrument: PaymentInstrument) {
        showCardNumber(instrument.number.orEmpty(), cardTypeMapper.toCardType(instrument.brand.toString()))
    }

    /**
     * True only for a newly typed card when the selected option equals the CREDIT_CARD value; a
     * saved card always yields false.
     */
    private fun isCreditCardPayment(isNewCardPayment: Boolean, selectedPaymentOption: String) =
        isNewCardPayment && PaymentMethodType.CREDIT_CARD.value == selectedPaymentOption

    /**
     * Adds the typed card, then fills data like payWithExistingCard. The brand and id come from
     * the repository result, while the cvv and bin come from the entered parameters.
     */
    private fun addCard(data: MoneyTransferData, parameters: AddCardParameters) {
        applyOnView { hideLoadingAfterAdd() }
        launch {
            runCatching { moneyTransferInstrumentsRepository.addCard(parameters) }.onSuccess {
                data.putParam("paymentOption", it.brand)
                data.putParam("paymentInstrument", it.id.toString())
                data.putParam("cvv", parameters.cvv)
                // Requires number to have at least six characters; for example, "4111111111111111"
                // gives bin "411111".
                data.setCardBin(parameters.number.substring(0, 6))
                applyOnView {
                    hideProgress()
                    showTransferData(data)
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    /**
     * The checks run in a fixed order and the first two return early. An unknown brand only shows
     * the invalid-card state, and a new credit-card payment only shows the credit-card message.
     * Debit amounts are checked only when neither applies.
     */
    private fun processCardBrand(moneyTransferData: MoneyTransferData,
                                 brand: PaymentInstrument.CardBrand?,
                                 isNewCardPayment: Boolean) {
        if (brand == null) {
            applyOnView {
                showUnknownCardError()
            }
            return
        }

        if (isCreditCardPayment(isNewCardPayment, moneyTransferData.getString("paymentOptionType"))) {
            applyOnView {
                showCreditCardMessage()
            }
            return
        }

        // brand.toString() is the key matched against each entry's paymentOption.
        checkDebitAmounts(brand.toString(), moneyTransferData.getDebitAmounts(), moneyTransferData.getString("senderCurrency"))
    }

    // Shows a message for every debit amount entry that belongs to the selected card.
    private fun checkDebitAmounts(cardName: String, debitAmounts: List<DebitAmounts>, senderCurrency: String) {
        // Several matching entries post several messages, and no match posts nothing. For example,
        // with a VISA card, sender EUR and an entry VISA/USD/10, the debit-amount message is
        // formatted with EUR, USD and 10.
        for (debitAmount in debitAmounts) {
            if (cardName == debitAmount.paymentOption) {
                if (debitAmount.currency == senderCurrency) {
                    applyOnView {
                        showCurrencyMessage()
                    }
                } else {
                    applyOnView {
                        showDebitAmount(
                            senderCurrency,
                            debitAmount
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the exact uppercase names map. Any other name, including null, gives null, which
     * processCardBrand reports as an invalid card.
     */
    private fun toCardBrand(cardName: String?): PaymentInstrument.CardBrand? = when {
        cardName == "VISA" -> PaymentInstrument.CardBrand.VISA
        cardName == "MASTERCARD" -> PaymentInstrument.CardBrand.MASTERCARD
        else -> null
    }

    /**
     * With no saved instrument, the view lists the accepted brands instead of showing card
     * details.
     */
    override fun showSelectedInstrument(paymentInstrument: PaymentInstrument?, moneyTransferData: MoneyTransferData) {
        paymentInstrument?.let {
            showPaymentInstrument(it, moneyTransferData)
        } ?: run {
            applyOnView { showAcceptedCards(supportedCardTypes) }
        }
    }

    /**
     * A saved instrument uses only the cvv from parameters, while a new card sends all of
     * parameters to addCard.
     */
    override fun showPaymentParameters(
        parameters: AddCardParameters,
        moneyTransferData: MoneyTransferData,
        paymentInstrument: PaymentInstrument?,
    ) {
        paymentInstrument?.let {
            payWithExistingCard(it, parameters.cvv, moneyTransferData)
        } ?: run {
            addCard(moneyTransferData, parameters)
        }
    }

    /**
     * The safe cast turns any throwable that is not an AddCardDataException into null, which goes
     * to the base handling. Each listed case ends in the dialog or state set by its helper's body;
     * for example, ExpiredCard shows expiredCardError.
     */
    override fun handleError(throwable: Throwable) {
        when (throwable as? AddCardDataException) {
            AddCardDataException.InvalidParameter -> {
                applyOnView { showCardLimitError() }
            }

            AddCardDataException.ExpiredCard -> {
                applyOnView { showCardAlreadyAddedError() }
            }

            AddCardDataException.PaymentInstrumentAlreadyExists -> {
                applyOnView { showCardInvalidError() }
            }

            AddCardDataException.CardsMaxNumberExceeded -> {
                applyOnView { showCardExpiredError() }
            }

            AddCardDataException.CannotAddSkrillCard -> {
                applyOnView { showCardBlockedError() }
            }

            AddCardDataException.CustomerCountryNotSupported -> {
                applyOnView { showNotSupportedError() }
            }

            AddCardDataException.CardBrandIssuerCountryNotSupported -> {
                // This case shows the view's duplicate-card state rather than an error dialog.
                applyOnView { showNetworkError() }
            }

            null -> super.handleError(throwable)
        }
    }

    /**
     * Each error helper hides the progress started before the repository call, then shows its
     * dialog.
     */
    private fun MoneyTransferAddCardView.showCardLimitError() {
        hideProgress()
        showErrorDialog(errorMessage = CardErrorMessage.card_declined)
    }

    private fun MoneyTransferAddCardView.showCardAlreadyAddedError() {
        hideProgress()
        showErrorDialog(errorMessage = MoneyTransferStrings.expiredCardError)
    }

    private fun MoneyTransferAddCardView.showCardInvalidError() {
        hideProgress()
        showErrorDialog(errorMessage = MoneyTransferStrings.instrumentAlreadyExistsError)
    }

    private fun MoneyTransferAddCardView.showCardExpiredError() {
        hideProgress()
        showErrorDialog(errorMessage = MoneyTransferStrings.cardsMaxNumberExceededError)
    }

    private fun MoneyTransferAddCardView.showCardBlockedError() {
        hideProgress()
        showErrorDialog(errorMessage = MoneyTransferStrings.cannotAddSkrillCardError)
    }

    private fun MoneyTransferAddCardView.showNotSupportedError() {
        hideProgress()
        showErrorDialog(errorMessage = MoneyTransferStrings.customerCountryNotSupportedError)
    }

    private fun MoneyTransferAddCardView.showNetworkError() {
        hideProgress()
        showDuplicateCard()
    }

    /**
     * Does not touch progress, because it is reached from brand checks that run without a request
     * in flight.
     */
    private fun MoneyTransferAddCardView.showUnknownCardError() {
        showInvalidCard()
    }

    private fun MoneyTransferAddCardView.showCreditCardMessage() {
        showMessage(resources.getString(MoneyTransferStrings.creditCardMessage))
    }

    private fun MoneyTransferAddCardView.showCurrencyMessage() {
        showMessage(resources.getString(MoneyTransferStrings.sameCurrencyMessage))
    }

    /**
     * The format arguments are passed in the order senderCurrency, entry currency, then entry
     * amount.
     */
    private fun MoneyTransferAddCardView.showDebitAmount(senderCurrency: String, debitAmount: DebitAmounts) {
        showMessage(
            resources.getString(
                MoneyTransferStrings.debitAmountMessage,
                senderCurrency,
                debitAmount.currency,
                debitAmount.amount
            )
        )
    }

    /**
     * The length check counts spaces before they are stripped, so "4111 " passes and is looked up
     * as "4111". The matched card type's enum name is turned into a brand, and true marks this as
     * a new-card payment.
     */
    override fun showCardNumberInput(cardNumber: String, moneyTransferData: MoneyTransferData) {
        if(cardNumber.length > 4) {
            val cardInfo: CardInfo? = creditCardInfoProvider.findCardInfo(cardNumber.replace(" ", ""))
            val cardName: String? = cardInfo?.type?.name
            processCardBrand(moneyTransferData, toCardBrand(cardName), true)
        } else {
            applyOnView { showInvalidCardNumber() }
        }
    }

    private fun MoneyTransferAddCardView.showInvalidCardNumber() {
        showInvalidCard()
    }

    /**
     * Despite the name, this starts the progress indicator; the success or error path of the
     * following request hides it.
     */
    private fun MoneyTransferAddCardView.hideLoading() {
        showProgress()
    }

    private fun MoneyTransferAddCardView.hideLoadingAfterAdd() {
        showProgress()
    }

    companion object {
        /**
         * These are the brands listed when no instrument is selected; toCardBrand likewise
         * recognises only these two.
         */
        private val supportedCardTypes = listOf(CardType.VISA, CardType.MASTERCARD)
    }
}
