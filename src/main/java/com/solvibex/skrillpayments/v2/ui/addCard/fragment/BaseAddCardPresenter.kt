/*
 * A shared presenter for the add-card screen that checks a typed card number, expiry date and CVV,
 * and fills the form from a card read over NFC. validateCardDetails calls validateCardNumber and
 * then isExpiryValid; each pushes icons and error flags to the view as a side effect and returns a
 * boolean, and the two results together set the add button. On the NFC path,
 * onNfcAvailabilityChecked, onScanCardClicked or an accepted activity result starts a scan, and
 * onTagDiscovered hands the tag to CardCommunicator inside launchInScope. The listener sends a
 * read card to onEmvCardRead and each failure to a tracking method. Known API error codes become
 * string resources, and all other errors go to the base presenter.
 */
package com.solvibex.skrillpayments.v2.ui.addCard.fragment

import android.app.Activity
import android.content.Intent
import android.nfc.Tag
import androidx.annotation.DrawableRes
import addcard.AddCardActions
import addcard.AddCardConfig
import addcard.AddCardView
import cardreader.CardCommunicator
import emv.EmvCard
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.base.ui.BasePresenter
import cardtype.CardType
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import analytics.AnalyticsTracker2
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import carderrors.ApiException2

/**
 * Subclasses fix the concrete view type, and every view update goes through applyOnView from
 * BasePresenter.
 */
abstract class BaseAddCardPresenter<V : AddCardView>(
    private val config: AddCardConfig,
    private val cardCommunicator: CardCommunicator
) : BasePresenter<V>(config.presenterDependencies), AddCardActions<V> {

    companion object {
        fun getDefaultIcon() = defaultCardIcon

        private const val autofillEvent = "autofill_add_card_details"
        private const val nfcFailureEvent = "nfc_add_card_details_failure"
        private const val cardMovedTooFastEvent = "card_moved_too_fast"
        private const val cardUnsupportedEvent = "card_unsupported"
        private const val nfcSuccessEvent = "nfc_add_card_details_success"
        @DrawableRes
        private val defaultCardIcon = R.drawable.ic_add_card_default
    }

    fun getConfig() = config

    /**
     * Shows the error first and then logs nfcFailureEvent with this constant as both parameter key
     * and value. The unsupported-card path below has the same shape, so both failure reasons share
     * one event name and differ only by parameter.
     */
    private fun trackCardMovedTooFast() {
        applyOnView { showCardMovedTooFastError() }
        analyticsTracker.trackEvent(
            AnalyticsEvent
                .AnalyticsEventBuilder()
                .setName(nfcFailureEvent)
                .addParameter(cardMovedTooFastEvent, cardMovedTooFastEvent)
                .build()
        )
    }

    private fun trackCardUnsupported() {
        applyOnView { showCardUnsupportedError() }
        analyticsTracker.trackEvent(
            AnalyticsEvent
                .AnalyticsEventBuilder()
                .setName(nfcFailureEvent)
                .addParameter(cardUnsupportedEvent, cardUnsupportedEvent)
                .build()
        )
    }

    /**
     * Both parts must be exactly two characters long and pass expiryDateValidator. For example,
     * month "7" with year "26" returns false even if the validator accepts it. The view flag
     * changes only when both parts are non-empty, so a half-filled date returns false and leaves
     * the previous flag showing.
     */
    private fun isExpiryValid(month: String?, year: String?): Boolean {
        val isExpiryMonthValid = month?.length == 2
        val isExpiryYearValid = year?.length == 2
        var isValid = false
        if (!month.isNullOrEmpty() && !year.isNullOrEmpty()) {
            isValid =
                config.expiryDateValidator.isValid(month, year) && isExpiryMonthValid && isExpiryYearValid
            applyOnView { setExpiryDateValid(isValid) }
        }
        return isValid
    }

    private fun validateCardNumber(
        cardNumber: String?,
        acceptedCardsList: List<CardType>,
        cvvCode: String?
    ): Boolean {
        // Each branch of the if chain below assigns this exactly once.
        val hasCardNumberError: Boolean
        if (cardNumber.isNullOrEmpty()) {
            applyOnView { resetCardType() }
            return false
        }

        val rawCardNumber = cardNumber.replace(" ", "")

        // With four digits or fewer, the type icon is reset and the validator's answer is returned
        // directly, and the CVV state is left untouched.
        if (rawCardNumber.length <= 4) {
            applyOnView { resetCardType() }
            return config.cardNumberValidator.isValid(rawCardNumber)
        }

        // A true result sends control to the final else branch, which shows the type error even
        // when a card type was detected.
        val isCardTypeNotAccepted = config.cardNumberValidator.isNotAccepted(rawCardNumber, acceptedCardsList)
        val cardInfo = config.cardTypeDetector.detect(rawCardNumber)
        val expectedCvvLength: Int
        // For a number with no detected type, the code shows the default icon with an error and
        // expects a three-digit CVV.
        if (cardInfo == null) {
            expectedCvvLength = 3
            applyOnView {
                setCardIcon(getDefaultIcon())
                showCardNumberError(true)
            }
            hasCardNumberError = true
        } else if (!isCardTypeNotAccepted) {
            expectedCvvLength = this.config.cvvLengthProvider.getCvvLength(cardInfo.cardType)
            // Longer than the card type allows, or complete but failing the checksum
            hasCardNumberError =
                if (rawCardNumber.length > cardInfo.maxLength) {
                    true
                } else {
                    // Suppose maxLength is 16. Fifteen digits gives no error yet, sixteen digits
                    // that fail the checksum give an error, and seventeen digits give an error
                    // without checking.
                    rawCardNumber.length == cardInfo.maxLength && !config.cardNumberValidator.passesChecksum(rawCardNumber)
                }
            applyOnView {
                setCardIcon(getCardIcon(cardInfo.cardType))
                showCardNumberError(hasCardNumberError)
            }
        } else {
            // The fallback CVV length of three is also used here.
            expectedCvvLength = 3
            applyOnView {
                showCardTypeError(
                    true,
                    config.resources.getString(
                        R.string.credit_card_label_error,
                        cardInfo.cardType.displayName
                    )
                )
                setCardIcon(getCardIcon(cardInfo.cardType))
            }
            hasCardNumberError = true
        }

        applyOnView {
            setCvvLength(expectedCvvLength)
            // The error shows only once something has been typed and its length differs. An empty
            // CVV shows no error, but it still makes the return below false.
            showCvvError(!cvvCode.isNullOrEmpty() && cvvCode.length != expectedCvvLength)
        }

        // All three checks must pass: no number error, a CVV of exactly expectedCvvLength, and
        // isValid. For example, a valid 16-digit number whose type wants four CVV digits fails
        // with "123".
        return !hasCardNumberError && cvvCode != null && cvvCode.length == expectedCvvLength && config.cardNumberValidator
            .isValid(rawCardNumber)
    }

    /**
     * Every matched code hides loading before showing its message. Unmatched codes and throwables
     * that are not ApiException2 fall through to the base handler.
     */
    override fun handleError(throwable: Throwable) {
        if (throwable is ApiException2) {
            when (throwable.errorCode) {
                AddCardErrorCode.INVALID_PARAMETER -> applyOnView {
                    hideLoading()
                    showError(R.string.add_card_invalid_card_error)
                }
                AddCardErrorCode.EXPIRED_CARD -> applyOnView {
                    hideLoading()
                    showError(R.string.EXPIRED_CARD)
                }
                AddCardErrorCode.PAYMENT_INSTRUMENT_ALREADY_EXISTS -> applyOnView {
                    hideLoading()
                    showError(R.string.PAYMENT_INSTRUMENT_ALREADY_EXISTS)
                }
                AddCardErrorCode.CARDS_MAX_NUMBER_EXCEEDED -> applyOnView {
                    hideLoading()
                    showError(R.string.CARDS_MAX_NUMBER_EXCEEDED)
                }
                AddCardErrorCode.CANNOT_ADD_SKRILL_CARD -> applyOnView {
                    hideLoading()
                    showError(R.string.add_card_error_cannot_add_skrill_card)
                }
                AddCardErrorCode.CUSTOMER_COUNTRY_NOT_SUPPORTED -> applyOnView {
                    hideLoading()
                    showError(R.string.deposit_add_card_error_customer_country_not_supported)
                }
                else -> super.handleError(throwable)
            }
        } else {
            super.handleError(throwable)
        }
    }

    /**
     * A null type gives the companion's default drawable.
     */
    protected fun getCardIcon(cardType: CardType?): Int =
        if (cardType != null) config.cardIconProvider.getIcon(cardType) else defaultCardIcon

    override fun onNfcAvailabilityChecked(isNfcEnabled: Boolean) {
        if (isNfcEnabled) {
            applyOnView { startNfcScan() }
        } else {
            applyOnView { showNfcDisabled() }
        }
    }

    /**
     * Runs only once the field has lost focus, so no error shows while the user is still typing.
     */
    fun onCardNumberChanged(cardNumber: String, isFocused: Boolean) {
        if (isFocused) {
            return
        }
        val isCardNumberValid = config.cardNumberValidator.isValid(cardNumber.replace(" ", ""))
        applyOnView {
            showCardNumberError(!isCardNumberValid)
        }
    }

    fun clearCardForm() {
        applyOnView { clearCardForm() }
    }

    fun onEmvCardRead(card: EmvCard) {
        // Only the number and expiry are filled from the card; the CVV stays for the user to
        // enter. The next call forwards to the view override below to stop the scanning indicator.
        applyOnView { fillCardDetails(card.number, card.expiryMonth, card.expiryYear) }
        showNfcScanning(false)
        AnalyticsTracker2.trackEvent(analyticsTracker, nfcSuccessEvent)
    }

    fun showAcceptedCards(cardList: List<CardType>) {
        applyOnView { showAcceptedCards(config.acceptedCardsFormatter.format(cardList)) }
    }

    override fun showNfcScanning(isLoading: Boolean) {
        applyOnView { showNfcScanning(isLoading) }
    }

    override fun onScanCardClicked() {
        applyOnView { startNfcScan() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results with any other request code, or not RESULT_OK, are ignored.
        if (requestCode != 800 || resultCode != Activity.RESULT_OK) {
            return
        }
        applyOnView { startNfcScan() }
    }

    override fun validateCardDetails(
        cardNumber: String?,
        expiryMonth: String?,
        expiryYear: String?,
        cvvCode: String?,
        acceptedCardsList: List<CardType>
    ) {
        val isCardNumberValid = validateCardNumber(cardNumber, acceptedCardsList, cvvCode)
        val isExpiryDateValid = isExpiryValid(expiryMonth, expiryYear)
        val isAddCardReady = isCardNumberValid && isExpiryDateValid
        applyOnView {
            setAddCardButtonEnabled(isAddCardReady)
        }
        // The completion callback fires only when the number, CVV and expiry all validate. It is
        // sent after the button state has been set.
        if (isAddCardReady) {
            applyOnView { onCardDetailsCompleted() }
        }
    }

    override fun onAutofillOptionSelected() {
        AnalyticsTracker2.trackEvent(
            analyticsTracker,
            autofillEvent
        )
    }

    /**
     * The tag, possibly null, is passed to readCard unchanged, and the listener callbacks route
     * back into this presenter's tracking and form-filling methods.
     */
    override fun onTagDiscovered(tag: Tag?) {
        launchInScope {
            cardCommunicator
                .readCard(tag, object : CardCommunicator.CardCommunicationListener {
                    override fun onCardRead(card: EmvCard) {
                        onEmvCardRead(card)
                    }

                    override fun onCardMovedTooFast() {
                        trackCardMovedTooFast()
                    }

                    override fun onCardUnsupported() {
                        trackCardUnsupported()
                    }
                })
        }
    }
}
