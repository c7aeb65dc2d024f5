/*
 * Drives the add-card step of a money transfer: it builds the base add-card configuration from a
 * BankTransferRepository and then reacts to view events. Typed card data goes from onDataLoaded
 * through scheme detection to handlePaymentInstrument and findMatchingInstrument, which decide
 * whether submit is enabled or a currency mismatch is shown. Adding a new card or paying with a
 * saved one runs a repository call in launchWithScope. On success it writes the outcome into the
 * shared MoneyTransferData under string keys, and the view then proceeds to confirmation; failures
 * go to handleError. Every view change is a small function object passed to applyOnView, defined
 * at the end of the class.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.instruments.add

import addcard.AddCardConfig
import androidx.annotation.StringRes
import at.CardCommunicator
import cards.CardType
import com.solvibex.skrillpayments.v2.ui.addCard.fragment.BaseAddCardPresenter
import com.fenretia.wallet.moneytransfer.data.network.model.AddCardParameters
import com.fenretia.wallet.moneytransfer.data.network.model.AddCardResponse
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.common.errors.MoneyTransferErrorCallback
import com.fenretia.wallet.moneytransfer.ui.common.errors.handleMoneyTransferError
import moneytransfer.BankTransferRepository
import moneytransfer.MoneyTransferAddCardContract
import moneytransfer.RecipientType
import recipient.RecipientField
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import transfer.PaymentOptionType
import transfer.TransferOption

/**
 * Each AddCardConfig value is read from configuration once, at construction. The repository is
 * also kept as a public property because ShowExistingCard reaches cardTypeResolver through the
 * presenter when it runs.
 */
class MoneyTransferAddCardPresenter(
    val configuration: BankTransferRepository,
    cardCommunicator: CardCommunicator
) : BaseAddCardPresenter<RecipientType>(
    config = AddCardConfig(
        activateCardOnCreate = configuration.activateCardOnCreate(),
        needGenerateCryptogramDeviceFingerprint = configuration.needGenerateCryptogramDeviceFingerprint(),
        publicKey = configuration.publicKey(),
        cryptogramVersion = configuration.cryptogramVersion(),
        acquirerId = configuration.acquirerId(),
        merchantId = configuration.merchantId(),
        applicationId = configuration.applicationId(),
        defaultMerchantId = configuration.defaultMerchantId(),
        apiUrl = configuration.apiUrl(),
        environment = configuration.environment()
    ),
    communicator = cardCommunicator
),
    MoneyTransferAddCardContract {

    companion object {
        /**
         * Visa and Mastercard are the only types offered; this one list drives both the
         * supported-card setting and the logos, so the two stay aligned.
         */
        val SUPPORTED_CARDS = listOf(CardType.VISA, CardType.MASTERCARD)
    }

    override fun onViewAttached() {
        applyOnView {
            setSupportedCards(SUPPORTED_CARDS)
            // config here is the AddCardConfig held by the base class, whose logo mapper turns the
            // supported types into logos.
            setCardLogos(config.cardLogoMapper().map(SUPPORTED_CARDS))
        }
    }

    override fun onDataLoaded(
        moneyTransferData: MoneyTransferData,
        cardNumber: String?,
        cardholderName: String?,
        expiryDate: String?,
        cvv: String?,
        acceptedCards: List<CardType>
    ) {
        // The base class records the entered details first; acceptedCards is converted with
        // toMutableList to fit its parameter type.
        super.onCardDetailsChanged(cardNumber, cardholderName, expiryDate, cvv, acceptedCards.toMutableList())

        // The length check runs before spaces are removed, so "4111" disables submit while "41111"
        // goes on to scheme detection.
        if (cardNumber != null && cardNumber.length > 4) {
            // Spaces are removed so the detector sees digits only, e.g. "4111 1111" becomes
            // "41111111".
            val strippedCardNumber = cardNumber.replace(" ", "")
            // An undetected card or an unlisted type name yields null, and handlePaymentInstrument
            // then disables submit.
            val cardScheme = parseCardScheme(config.cardDetector().detect(strippedCardNumber)?.cardType()?.name)
            // true marks a newly typed card, which makes the credit-card restriction apply.
            handlePaymentInstrument(moneyTransferData, cardScheme, true)
        } else {
            applyOnView { setSubmitEnabled(false) }
        }
    }

    override fun onCancel() {
        configuration.cardForm().cancel()
    }

    override fun onScreenClosed() {
        applyOnView { closeScreen() }
    }

    override fun onCvvChanged(cvv: String) {
        // The expected CVV length is fixed at 3, so "123" is valid and both "12" and "1234" are
        // not.
        applyOnView(UpdateCvvValidity(3, cvv))
    }

    override fun onAddCard(
        moneyTransferData: MoneyTransferData,
        parameters: AddCardParameters,
        cvv: String
    ) {
        // The loading view is shown and the keyboard hidden before the request starts.
        applyOnView(ClearCardState)
        launchWithScope {
            runCatching {
                // runCatching turns any exception thrown by addCard into a failure, which is
                // passed to handleError.
                configuration.moneyTransferRepository().addCard(parameters)
            }.onSuccess { result: AddCardResponse ->
                with(moneyTransferData) {
                    // These keys carry the new instrument into the confirmation step that the view
                    // opens next.
                    putString("paymentOption", result.paymentOption())
                    putString("paymentInstrument", result.paymentInstrumentId().toString())
                    putString("cvv", cvv)
                    // The BIN is taken as the first six characters of the card number sent in the
                    // request.
                    setCardBin(parameters.cardNumber().substring(0, 6))
                }
                applyOnView(ShowCardAddedState(moneyTransferData))
            }.onFailure(::handleError)
        }
    }

    override fun onPayWithExistingCard(
        moneyTransferData: MoneyTransferData,
        cvv: String,
        paymentInstrumentId: String,
        brand: String
    ) {
        applyOnView(ResetCardForm)

        // These four stored values form the fetchPaymentInstrument query; the keys written below
        // do not overlap them.
        val paymentOptionType = moneyTransferData.getString("paymentOptionType")
        val senderAmount = moneyTransferData.getBigDecimal("senderAmount")
        val senderCurrency = moneyTransferData.getString("senderCurrency")
        val timestamp = moneyTransferData.getString("timestamp")

        // The chosen card's brand, id and cvv are written before the request is launched, so the
        // data holds them whether or not the fetch succeeds.
        with(moneyTransferData) {
            putString("paymentOption", brand)
            putString("paymentInstrument", paymentInstrumentId)
            putString("cvv", cvv)
        }

        launchWithScope {
            runCatching {
                configuration.moneyTransferRepository().fetchPaymentInstrument(
                    paymentInstrumentId = paymentInstrumentId,
                    paymentOptionType = paymentOptionType,
                    amount = senderAmount,
                    currencyCode = senderCurrency,
                    timestamp = timestamp
                )
            }.onSuccess { response: PaymentInstrument ->
                with(moneyTransferData) {
                    // A response without a BIN stores an empty BIN rather than leaving the
                    // previous value.
                    setCardBin(response.bin() ?: "")
                }
                applyOnView(ShowPaymentInstrument(moneyTransferData))
            }.onFailure(::handleError)
        }
    }

    /**
     * handleMoneyTransferError classifies the throwable and calls exactly one of these callbacks;
     * each one maps to a single view action.
     */
    override fun handleError(throwable: Throwable) {
        handleMoneyTransferError(
            throwable,
            object : MoneyTransferErrorCallback {
                override fun onRetryableError() {
                    applyOnView(ShowRetryDialog)
                }

                override fun onErrorMessage(
                    @StringRes title: Int,
                    @StringRes message: Int
                ) {
                    applyOnView(ShowErrorMessage(title, message))
                }

                override fun onGenericError() {
                    applyOnView(ShowGenericError)
                }

                override fun onUnhandledError() {
                    // The qualified super call reaches the base class implementation; an
                    // unqualified handleError call would re-enter this override.
                    super@MoneyTransferAddCardPresenter.handleError(throwable)
                }
            }
        )
    }

    override fun onNameChanged(name: String) {
        // The name is set before validate so that validation sees the new value.
        with(configuration.cardForm()) {
            setCardholderName(name)
            validate()
        }
    }

    override fun onPaymentInstrumentSelected(
        instrument: PaymentInstrument?,
        cardNumber: String?,
        holderName: String?,
        cvv: String?,
        moneyTransferData: MoneyTransferData
    ) {
        // A non-null instrument means a saved card was picked; otherwise the given number, name
        // and cvv are copied into the new-card fields.
        instrument?.let {
            handleExistingCard(it, cvv, moneyTransferData)
        } ?: run {
            showNewCardDetails(cardNumber, holderName, cvv)
        }
    }

    /**
     * A null scheme only disables submit. A new card is rejected when the stored option type is
     * the credit-card value. In every other case the scheme is matched against the transfer
     * options.
     */
    private fun handlePaymentInstrument(
        moneyTransferData: MoneyTransferData,
        cardScheme: PaymentInstrument.CardScheme?,
        isNewCardPayment: Boolean
    ) {
        cardScheme?.let {
            if (isCreditCardSelected(
                    isNewCardPayment,
                    moneyTransferData.getString("paymentOptionType")
                )
            ) {
                applyOnView(ShowSubmitError)
                return
            }

            val supportedOptions = moneyTransferData.getTransferOptions()
            val currency = moneyTransferData.getString("senderCurrency")
            // The scheme's toString value is what gets compared with each option's paymentMethod.
            findMatchingInstrument(it.toString(), supportedOptions, currency)

            return
        }

        applyOnView(HideCardLoading)
    }

    /**
     * Each option whose paymentMethod equals the scheme posts an action, in list order. If no
     * option matches, nothing is posted and the submit state is left as it was.
     */
    private fun findMatchingInstrument(
        scheme: String,
        supportedOptions: List<TransferOption>,
        senderCurrency: String
    ) {
        supportedOptions.forEach { transferOption ->
            if (scheme == transferOption.paymentMethod()) {
                // For example, with scheme VISA and sender currency EUR, an option VISA/EUR
                // enables submit, while an option VISA/USD shows the mismatch and also enables
                // submit.
                if (transferOption.currency() == senderCurrency) {
                    applyOnView(EnableSubmit)
                } else {
                    applyOnView(ShowMatchingInstrument(senderCurrency, transferOption))
                }
            }
        }
    }

    /**
     * Only the exact names "VISA" and "MASTERCARD" map to a scheme; null or any other name gives
     * null.
     */
    private fun parseCardScheme(cardType: String?): PaymentInstrument.CardScheme? {
        return when (cardType) {
            "VISA" -> PaymentInstrument.CardScheme.VISA
            "MASTERCARD" -> PaymentInstrument.CardScheme.MASTERCARD
            else -> null
        }
    }

    private fun handleExistingCard(
        instrument: PaymentInstrument,
        cvv: String?,
        moneyTransferData: MoneyTransferData
    ) {
        // When formatExpiryDate returns null, the exception stops this path before any view update
        // or scheme check.
        val expiryDate = RecipientField.formatExpiryDate(instrument.expiry())
            ?: throw IllegalStateException("Expiry date for payment with existing card is missing!")

        // The presenter is passed in so the action can call mapCardScheme and read configuration
        // when the view runs it.
        applyOnView(ShowExistingCard(instrument, expiryDate, this, cvv))
        // false exempts saved cards from the credit-card restriction.
        handlePaymentInstrument(moneyTransferData, instrument.cardScheme(), false)
    }

    private fun showNewCardDetails(cardNumber: String?, holderName: String?, cvv: String?) {
        applyOnView(ShowNewCardInfo(cardNumber, holderName, cvv))
    }

    private fun isCreditCardSelected(isNewCardPayment: Boolean, selectedPaymentOption: String?): Boolean {
        // This is false for saved cards and false when no option type is stored.
        return isNewCardPayment && PaymentOptionType.CREDIT_CARD.value == selectedPaymentOption
    }

    // ViewActions
    private object ClearCardState : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            view.showLoading()
            view.hideKeyboard()
        }
    }

    private object HideCardLoading : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            // The only effect is disabling submit; no loading indicator is changed here.
            view.setSubmitEnabled(false)
        }
    }

    private object ShowSubmitError : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            // This is posted only for a new card while the credit-card option is selected.
            view.showCreditCardNotAllowed()
        }
    }

    private class ShowMatchingInstrument(
        private val currency: String,
        private val option: TransferOption
    ) : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            // The mismatch is shown with both currencies and the option's amount, and submit stays
            // enabled so the user can continue.
            view.showCurrencyMismatch(currency, option.currency(), option.amount())
            view.setSubmitEnabled(true)
        }
    }

    private object EnableSubmit : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            view.setSubmitEnabled(true)
        }
    }

    private object ResetCardForm : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            // These are the same two steps as ClearCardState, used on the saved-card path.
            view.showLoading()
            view.hideKeyboard()
        }
    }

    private object ShowGenericError : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            view.showGenericError()
        }
    }

    private class ShowErrorMessage(
        private val title: Int,
        private val message: Int
    ) : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            view.showErrorMessage(title, message)
        }
    }

    private object ShowRetryDialog : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            view.showRetryDialog()
        }
    }

    private class ShowExistingCard(
        private val instrument: PaymentInstrument,
        private val expiryDate: String,
        private val presenter: MoneyTransferAddCardPresenter,
        private val cvv: String?
    ) : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            // A missing holder name is shown as empty. The scheme string is resolved to a card
            // type and then mapped through mapCardScheme for the third argument.
            view.showExistingCard(
                instrument.holderName() ?: "",
                expiryDate,
                presenter.mapCardScheme(
                    presenter.configuration.cardTypeResolver().resolve(instrument.cardScheme().toString())
                ),
                instrument.lastDigits(),
                instrument.cardScheme().toString()
            )
            // cvv may be null when the caller had none to prefill.
            view.setCvv(cvv)
        }
    }

    private class ShowNewCardInfo(
        private val cardNumber: String?,
        private val holderName: String?,
        private val cvv: String?
    ) : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            // All three values may be null and are passed through to the view unchanged.
            view.setCardNumber(cardNumber)
            view.setHolderName(holderName)
            view.setCvv(cvv)
        }
    }

    private class UpdateCvvValidity(
        private val expectedLength: Int,
        private val cvv: String
    ) : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            // Validity is exact equality with the expected length, so shorter or longer input is
            // invalid.
            view.setCvvValid(expectedLength == cvv.length)
        }
    }

    private class ShowCardAddedState(
        private val moneyTransferData: MoneyTransferData
    ) : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            // By the time this runs, the data holds the payment option, instrument id, cvv and BIN
            // written in onAddCard.
            view.showCardAdded()
            view.proceedToConfirmation(moneyTransferData)
        }
    }

    private class ShowPaymentInstrument(
        private val moneyTransferData: MoneyTransferData
    ) : (RecipientType) -> Unit {
        override fun invoke(view: RecipientType) {
            // The saved-card path goes straight to confirmation without the card-added message.
            view.proceedToConfirmation(moneyTransferData)
        }
    }
}
