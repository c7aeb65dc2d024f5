/*
 * Drives an add-card screen: `fillInput` sets up the view for either a `NewCard` form or an
 * `ExistingCard` preview, then builds a `FlowFormValidator` whose fields depend on that input
 * kind. `setCardCvv`, `showInfo` and `setExpiryDate` push values into the validator, and the check
 * and callback pairs registered for each field turn results into icons, error texts, CVV length
 * limits and submit state. The validator is held in a `lateinit` field, so `fillInput` has to run
 * before any of those setters or validation callbacks. `onTagDiscovered` starts an NFC read in a
 * coroutine and routes its callback outcomes to handlers that update the view and record analytics
 * events.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui

import android.content.res.Resources
import android.nfc.Tag
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import cardvalidation.CardTypeMatcher
import cardvalidation.CardValidator
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.cardmanagement.addcard.domain.AddCreditCardValidator
import com.fenretia.wallet.cardmanagement.addcard.domain.ExpiryDateValidator
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.utils.FlowFormValidator
import activityresult.ResultProvider
import common.runIfFalse
import common.runIfTrue
import cardmanagement.addcard.hilt.AddCardDisplay
import cardmanagement.addcard.hilt.AddCardView
import text.mask.CardNumberMasker
import text.mask.ExpiryDateMasker
import kotlinx.coroutines.flow.onEach
import card.display.CardIconMapper
import card.display.CardLabelFormatter
import card.model.AddCardParameters as AddCardParameters2
import card.model.CardExpiryDate
import card.model.CardNumberParams
import app.nfc.card.CardNfcReader
import app.nfc.card.CardNfcReaderCallback
import session.VersionChecker
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.cardmanagement.addcard.errors.CardErrorMessage
import res.FormFieldKeys

/**
 * Every collaborator is injected through the constructor. View updates go through `applyOnView` on
 * the `AddCardDisplay` supplied by `BasePresenter`.
 */
internal class AddCardPresenter(
    presenterFacade: PresenterFacade,
    private val creditCardValidator: CardValidator,
    private val addCreditCardValidator: AddCreditCardValidator,
    private val creditCardInfoProvider: CardTypeMatcher,
    private val expiryDateValidator: ExpiryDateValidator,
    private val osVersionProvider: VersionChecker,
    private val resources: Resources,
    private val nfcReaderSharedApi: CardNfcReader,
    private val dispatchersProvider: ResultProvider,
    private val cardIconMapper: CardIconMapper,
    private val cvvTooltipMapper: CardLabelFormatter,
    private val maskedCardNumberFormatter: CardNumberMasker,
    private val maskedExpiryDateFormatter: ExpiryDateMasker
) : BasePresenter<AddCardDisplay>(presenterFacade), AddCardView {

    /**
     * Assigned only in `initFormValidator`. It is read by the CVV check, the CVV callback and the
     * three setters, so touching it before `fillInput` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * An `ExistingCard` disables submit. A `NewCard` with nicknames allowed changes nothing here.
     */
    private fun updateInputState(addCardInput: AddCardSource) {
        when (addCardInput) {
            is AddCardSource.ExistingCard -> applyOnView { disableSubmit() }
            is AddCardSource.NewCard -> {
                when {
                    // This combined case must come first in the `when`, otherwise a `NewCard` with
                    // no nickname and no CVV would fall into the plain disable-submit branch
                    // below.
                    addCardInput.isNicknameAllowed.not() && addCardInput.excludeCvv -> applyOnView { hideExpiryError() }
                    addCardInput.isNicknameAllowed.not() -> applyOnView { disableSubmit() }
                }
            }
        }
    }

    /**
     * A null type is replaced by `CardType.UNKNOWN`, so the validator always gets a non-null type.
     */
    private fun getCvvLength(cardType: CardType?) = addCreditCardValidator.getCvvLength(cardType = cardType ?: CardType.UNKNOWN)

    /**
     * Returns `DEFAULT_CARD_ICON` for null without asking the mapper. That icon is also the one
     * that gets tinted in `showCardIconAndError`.
     */
    private fun getCardIconRes(cardType: CardType?): Int {
        if (cardType == null) {
            return DEFAULT_CARD_ICON
        }

        return cardIconMapper.getIconRes(cardType)
    }

    /**
     * Passing an empty list to `showCardTypes` makes the view focus the card number instead of
     * showing the NFC hint. The CVV text uses `DEFAULT_CVV_LENGTH` (3) because no type lookup is
     * done here. The preview masks the card's number and the literal pattern "MM/YY" with "*".
     */
    private fun handleNfcScanInput(input: AddCardSource.ExistingCard) {
        showCardTypes(emptyList())
        applyOnView {
            val errorText = resources.getString(CardErrorMessage.CVV_ERROR, DEFAULT_CVV_LENGTH)
            setCardholderName(errorText)
            showCvvHint()
            hideSubmitProgress()
            clearFields()
            showCardScanButton()
            showCardPreview(
                cardType = input.cardType,
                cardNumber = maskedCardNumberFormatter.maskCardNumber(cardNumber = input.cardNumber, maskSymbol = "*"),
                expiryDate = maskedExpiryDateFormatter.maskExpiryDate(
                    expiryDate = "MM/YY",
                    maskSymbol = "*"
                )
            )
        }
        val iconRes = cardIconMapper.getIconRes(cardType = input.cardType)
        // shouldTintIcon is true only when the mapper returned the default icon.
        applyOnView { setCardIcon(iconRes, iconRes == DEFAULT_CARD_ICON) }
    }

    /**
     * Writes the CVV error string, formatted with the CVV length for `cardInfoType`, through
     * `setCardholderName`. For a type whose CVV length is 4, the string receives 4.
     */
    private fun showCardTypeInfo(cardInfoType: CardType) {
        applyOnView { setCardholderName(text = resources.getString(CardErrorMessage.CVV_ERROR, getCvvLength(cardInfoType))) }
    }

    /**
     * Field set by input kind: a `NewCard` registers `CARD_NUMBER` and `EXPIRY_DATE`, plus `CVV`
     * unless `excludeCvv` is true. An `ExistingCard` registers only `CVV`. Example: a `NewCard`
     * with `excludeCvv = true` gets two fields and no CVV check.
     */
    private fun initFormValidator(addCardInput: AddCardSource) {
        val builder = FlowFormValidator.Builder(dispatchersProvider.getResponse())
        val isNewCard = addCardInput is AddCardSource.NewCard

        if (isNewCard) {
            builder.addValidatedField(FormFieldKeys.CARD_NUMBER, this::isCardNumberValid, this::onCardNumberValidated)
            builder.addValidatedField(FormFieldKeys.EXPIRY_DATE, this::isCardExpiryDateValid) { _, expiryDateValidated ->
                updateExpiryDateValidation(expiryDateValidated)
            }
        }

        // The cast to `NewCard` is only evaluated when `isNewCard` is true, because `||` stops as
        // soon as `!isNewCard` holds.
        if (!isNewCard || (addCardInput as AddCardSource.NewCard).excludeCvv.not()) {
            builder.addValidatedField(FormFieldKeys.CVV, this::isCardCvvValid, this::onCardCvvValidated)
        }

        // The build has to happen before `launchFlow`, since the flow reads `validationState` from
        // this field.
        formValidator = builder.build()
        // On each emitted state, `true` hides and then re-shows the security info, and `false`
        // calls `hideNumberError`.
        launchFlow(
            formValidator.validationState.onEach { valid ->
                if (valid) {
                    applyOnView {
                        hideSecurityInfo()
                        showSecurityInfo()
                    }
                } else {
                    applyOnView { hideNumberError() }
                }
            }
        )
    }

    private fun showCardDetailsIfComplete(input: AddCardSource.NewCard) {
        // The disclaimer is shown only when its text is neither null nor empty and a type is
        // present. If either is missing, nothing is shown or hidden.
        if (input.disclaimerText.isNullOrEmpty().not() && input.disclaimerType != null) {
            applyOnView { showDisclaimer(text = input.disclaimerText, type = input.disclaimerType) }
        }
    }

    /**
     * The CVV rule depends on the card type, which is derived from the number currently stored
     * under `CARD_NUMBER`. With no stored number, an empty string is looked up, and any null
     * lookup falls back to `UNKNOWN`.
     */
    private fun isCardCvvValid(cardCvv: String): Boolean {
        val cardNumber = (formValidator.getValue(FormFieldKeys.CARD_NUMBER) as CardNumberParams?)?.cardNumber.orEmpty()
        val cardNumberWithoutSpaces = addCreditCardValidator.removeSpaces(cardNumber)
        val cardInfoType = creditCardInfoProvider.findCardInfo(cardNumberWithoutSpaces)
        val cardType = cardInfoType?.type ?: CardType.UNKNOWN
        return addCreditCardValidator.isValidCvv(cvvCode = cardCvv, cardType = cardType)
    }

    private fun isCardExpiryDateValid(cardExpiryDate: CardExpiryDate?): Boolean {
        // A null date passes null month and year, leaving the verdict to `expiryDateValidator`.
        return expiryDateValidator.isValidExpiry(expiryMonth = cardExpiryDate?.month, expiryYear = cardExpiryDate?.year)
    }

    /**
     * Returns the result of `isUnsupported` as is. Callers treat `true` as rejection:
     * `isCardNumberValid` negates it, and `onCardNumberValidated` shows the card-type error when
     * it is true.
     */
    private fun isCardNumberAccepted(
        cardNumberTrim: String,
        acceptedCards: List<CardType>
    ): Boolean = creditCardValidator.isUnsupported(cardNumber = cardNumberTrim, supportedCardTypes = acceptedCards)

    private fun isCardNumberEmpty(cardNumberParams: CardNumberParams?): Boolean {
        return addCreditCardValidator.isCardNumberEmpty(cardNumberParams?.cardNumber)
    }

    /**
     * Valid means the number is non-null, passes `isValid` after spaces are removed, and
     * `isCardNumberAccepted` returns false for the params' `acceptedCards`.
     */
    private fun isCardNumberValid(cardNumberParams: CardNumberParams?): Boolean {
        if (cardNumberParams == null) {
            return false
        }
        val cardNumberWithoutSpaces = addCreditCardValidator.removeSpaces(cardNumberParams.cardNumber)

        // Same as `isValid && !isCardNumberAccepted(...)`: the accepted-cards check runs only when
        // `isValid` is true.
        return creditCardValidator.isValid(cardNumberWithoutSpaces).run {
            if (this) isCardNumberAccepted(
                cardNumberTrim = cardNumberWithoutSpaces,
                acceptedCards = cardNumberParams.acceptedCards
            ).not() else false
        }
    }

    /**
     * Repeats the card-type lookup from the stored number so that the error text and the max
     * length match that type. An invalid but empty CVV shows no error. The max length is applied
     * on every call, whatever the result.
     */
    private fun onCardCvvValidated(cardCvv: String?, cvvValidated: Boolean) {
        val cardNumber = (formValidator.getValue(FormFieldKeys.CARD_NUMBER) as CardNumberParams?)?.cardNumber.orEmpty()
        val cardNumberWithoutSpaces = addCreditCardValidator.removeSpaces(cardNumber)
        val cardInfoType = creditCardInfoProvider.findCardInfo(cardNumberWithoutSpaces)
        val cardType = cardInfoType?.type ?: CardType.UNKNOWN
        val cvvLength = addCreditCardValidator.getCvvLength(cardType = cardType)

        // Show card brand
        if (cvvValidated) {
            applyOnView { showCardBrand() }
        } // Show an error only once the user has typed something
        else if ((cardCvv ?: "").isNotEmpty()) {
            applyOnView {
                // `cardInfoType?.type` resolves to the same type as `cardType` here, because
                // `getCvvLength` also maps null to `UNKNOWN`.
                val errorText = resources.getString(CardErrorMessage.CVV_ERROR, getCvvLength(cardType = cardInfoType?.type))
                showNumberErrorText(error = errorText)
            }
        }

        // Set max length
        applyOnView { setMaxLength(limit = cvvLength) }
    }

    /**
     * Branches are checked in order, and the first match decides the icon, the error and whether
     * type info is shown.
     */
    private fun onCardNumberValidated(cardNumberParams: CardNumberParams?, cardNumberValidated: Boolean) {
        val cardNumberTrim = addCreditCardValidator.removeSpaces(cardNumberParams?.cardNumber)
        val cardInfo = creditCardInfoProvider.findCardInfo(cardNumberTrim)

        // An unrecognised or empty number resets to the tinted default icon with no error and no
        // type info.
        if (cardInfo == null || isCardNumberEmpty(cardNumberParams)) {
            showCardIconAndError(
                cardIconId = DEFAULT_CARD_ICON,
                cardInfoType = null,
                errorMessage = null
            )
        } else if (isCardNumberAccepted(cardNumberTrim = cardNumberTrim, acceptedCards = cardNumberParams?.acceptedCards.orEmpty())) {
            // A recognised type that `isCardNumberAccepted` flags gets its brand icon, the
            // card-type error naming its `displayName`, and type info.
            showCardIconAndError(
                cardIconId = getCardIconRes(cardType = cardInfo.type),
                cardInfoType = cardInfo.type,
                errorMessage = resources.getString(CardErrorMessage.CARD_TYPE_ERROR, cardInfo.type.displayName)
            )
        } else {
            when {
                // A number that is fully valid, or that the validator calls partial, shows only
                // the brand icon. Partial input is therefore not reported as an error while the
                // user is typing.
                cardNumberValidated || addCreditCardValidator.isPartialCardNumber(cardNumber = cardNumberTrim) -> {
                    showCardIconAndError(
                        cardIconId = getCardIconRes(cardType = cardInfo.type),
                        cardInfoType = null,
                        errorMessage = null
                    )
                }
                // Example: with `maxLength` 16, a 16-digit number that is neither valid nor
                // partial and fails Luhn gets the card-number error. A shorter number falls
                // through to the `else` branch.
                cardNumberTrim.length >= cardInfo.maxLength && creditCardValidator.passesLuhn(cardNumber = cardNumberTrim).not() -> {
                    showCardIconAndError(
                        cardIconId = getCardIconRes(cardType = cardInfo.type),
                        cardInfoType = null,
                        errorMessage = resources.getString(CardErrorMessage.CARD_NUMBER_ERROR)
                    )
                }
                else -> {
                    // Any other recognised number shows its brand icon and type info, with no
                    // error.
                    showCardIconAndError(
                        cardIconId = getCardIconRes(cardType = cardInfo.type),
                        cardInfoType = cardInfo.type,
                        errorMessage = null
                    )
                }
            }
        }
    }

    /**
     * `true` calls `showFormError` and `false` calls `enableSubmit`, in that mapping.
     */
    private fun updateExpiryDateValidation(expiryDateValidated: Boolean) {
        if (expiryDateValidated) {
            applyOnView { showFormError() }
        } else {
            applyOnView { enableSubmit() }
        }
    }

    /**
     * An error text goes to `showErrorMessage`, and its absence calls `hideCardTypes`. Type info
     * is added only for a non-null `cardInfoType`, which rewrites the cardholder-name text with
     * that type's CVV length.
     */
    private fun showCardIconAndError(@DrawableRes cardIconId: Int, errorMessage: String?, cardInfoType: CardType?) {
        // shouldTintIcon is true only for DEFAULT_CARD_ICON, so a brand icon keeps its own colours.
        applyOnView { setCardIcon(resourceId = cardIconId, shouldTintIcon = cardIconId == DEFAULT_CARD_ICON) }
        // Show card number error
        if (errorMessage != null) {
            applyOnView { showErrorMessage(error = errorMessage) }
        } else {
            applyOnView { hideCardTypes() }
        }

        // Show card type info
        cardInfoType?.let { showCardTypeInfo(cardInfoType = it) }
    }

    companion object {
        /**
         * Matched by value in both `setCardIcon` calls to decide tinting.
         */
        @VisibleForTesting
        val DEFAULT_CARD_ICON: Int = ComponentResources.drawable.ic_ui_card

        @VisibleForTesting
        const val DEFAULT_CVV_LENGTH = 3

        @VisibleForTesting
        val DEFAULT_SUPPORTED_CARDS: List<CardType> =
            listOf(
                CardType.VISA,
                CardType.DINERS,
                CardType.LASER,
                CardType.JCB,
                CardType.MASTERCARD,
                CardType.MAESTRO,
                CardType.DISCOVER
            )

        @VisibleForTesting
        const val EVENT_AUTOFILL_ADD_CARD_DETAILS = "autofill_add_card_details"

        @VisibleForTesting
        const val EVENT_NFC_ADD_CARD_DETAILS = "nfc_add_card_details_success"

        @VisibleForTesting
        const val EVENT_NFC_ADD_CARD_DETAILS_FAILED = "nfc_add_card_details_failure"

        /**
         * This and the next constant are each used as both key and value of the single failure
         * dimension.
         */
        @VisibleForTesting
        const val NFC_ADD_CARD_DETAILS_FAILED_INFO_MOVED_FAST = "card_moved_too_fast"

        @VisibleForTesting
        const val NFC_ADD_CARD_DETAILS_FAILED_INFO_UNSUPPORTED = "card_unsupported"
    }

    /**
     * `true` shows submit progress and `false` shows the scan-failed state.
     */
    override fun setNfcEnabled(isNfcEnabled: Boolean) =
        if (isNfcEnabled) applyOnView { showSubmitProgress() }
        else applyOnView { showCardScanFailed() }

    override fun clearInput() {
        applyOnView { hideCardTypes() }
    }

    override fun showAcceptedCards(acceptedCards: List<CardType>) {
        applyOnView { showCvvTooltip(uiModel = cvvTooltipMapper.formatAcceptedCards(acceptedCards = acceptedCards)) }
    }

    /**
     * Order: CTA text, view setup by input kind, input state, then validator. The validator is
     * built last, so the setup steps never read it, and it must exist before any setter runs. A
     * second call replaces `formValidator` and launches another collection.
     */
    override fun fillInput(addCardInput: AddCardSource) {
        updateCtaText(ctaText = addCardInput.ctaText)
        when (addCardInput) {
            is AddCardSource.NewCard -> {
                handleCardFormInput(input = addCardInput)
            }
            is AddCardSource.ExistingCard -> {
                handleNfcScanInput(input = addCardInput)
            }
        }
        updateInputState(addCardInput = addCardInput)

        initFormValidator(addCardInput = addCardInput)
    }

    override fun showCardScanner() {
        applyOnView { showExpiryError() }
    }

    override fun setCardCvv(cardCvv: String) {
        // Requires `fillInput` to have run, since `formValidator` is `lateinit`.
        formValidator.setValue(FormFieldKeys.CVV, cardCvv)
    }

    override fun showDialog(params: AddCardParameters2) {
        applyOnView { showParams(params = params) }
    }

    override fun showInfo(params: CardNumberParams) {
        // Storing the params here is what makes the CVV check and the CVV callback see the current
        // card type.
        formValidator.setValue(FormFieldKeys.CARD_NUMBER, params)
    }

    /**
     * Checks only when focus is lost. A valid number shows nothing, and no earlier error is hidden
     * here.
     */
    override fun onCardNumberFocusChanged(cardNumber: String, hasFocus: Boolean) {
        if (!hasFocus) {
            val cardNumberTrim = addCreditCardValidator.removeSpaces(cardNumber)
            val isValid = creditCardValidator.isValid(cardNumberTrim)

            if (!isValid) applyOnView { showErrorMessage(error = resources.getString(CardErrorMessage.CARD_NUMBER_ERROR)) }
        }
    }

    /**
     * Passes the scanned number and expiry to the view, then records the success event with no
     * dimension.
     */
    fun onNfcCardScanned(cardNumber: String, expireDateMonth: String, expireDateYear: String) {
        applyOnView {
            setExpiry(
                cardNumber = cardNumber,
                month = expireDateMonth,
                year = expireDateYear
            )
        }
        trackAnalyticsEvent(EVENT_NFC_ADD_CARD_DETAILS)
    }

    override fun setExpiryDate(cardExpiryMonth: String, cardExpiryYear: String) {
        // The two strings are wrapped in `CardExpiryDate` before being stored under `EXPIRY_DATE`.
        formValidator.setValue(FormFieldKeys.EXPIRY_DATE, CardExpiryDate(cardExpiryMonth, cardExpiryYear))
    }

    /**
     * Hides the form error and records the failure event with the moved-too-fast dimension.
     */
    fun onNfcScanFailedMovedFast() {
        applyOnView { hideFormError() }
        trackAnalyticsEvent(
            EVENT_NFC_ADD_CARD_DETAILS_FAILED,
            Pair(NFC_ADD_CARD_DETAILS_FAILED_INFO_MOVED_FAST, NFC_ADD_CARD_DETAILS_FAILED_INFO_MOVED_FAST)
        )
    }

    /**
     * The icons are mapped from the same list, so icons and types stay in step. A non-empty list
     * shows the NFC hint, and an empty one focuses the card number.
     */
    override fun showCardTypes(cards: List<CardType>) {
        applyOnView {
            showCardIcons(
                cards = cards,
                cardIcons = cardIconMapper.getIconResList(cardTypes = cards)
            )
        }

        if (cards.isNotEmpty()) {
            applyOnView { showNfcHint() }
        } else {
            applyOnView { focusCardNumber() }
        }
    }

    /**
     * Hides loading and records the failure event with the unsupported dimension.
     */
    fun onNfcScanUnsupported() {
        applyOnView { hideLoading() }
        trackAnalyticsEvent(
            EVENT_NFC_ADD_CARD_DETAILS_FAILED,
            Pair(NFC_ADD_CARD_DETAILS_FAILED_INFO_UNSUPPORTED, NFC_ADD_CARD_DETAILS_FAILED_INFO_UNSUPPORTED)
        )
    }

    /**
     * Formatting here only removes spaces through the validator.
     */
    override fun formatCardNumber(cardNumber: String): String {
        return addCreditCardValidator.removeSpaces(cardNumber)
    }

    override fun onAutofillOptionSelected() {
        trackAnalyticsEvent(EVENT_AUTOFILL_ADD_CARD_DETAILS)
    }

    /**
     * The nullable tag is handed to the reader as is, inside `launchCoroutine`. Each callback
     * outcome is forwarded to one of the NFC handlers above.
     */
    override fun onTagDiscovered(tag: Tag?) {
        launchCoroutine {
            nfcReaderSharedApi.startReading(
                tag = tag,
                cardNfcReaderCallback = object : CardNfcReaderCallback {
                    override fun onCardRead(cardNumber: String, expireDateMonth: String, expireDateYear: String) {
                        this@AddCardPresenter.onNfcCardScanned(
                            cardNumber = cardNumber,
                            expireDateMonth = expireDateMonth,
                            expireDateYear = expireDateYear
                        )
                    }

                    // A failed read is reported as the moved-too-fast case.
                    override fun onCardReadFailed() {
                        onNfcScanFailedMovedFast()
                    }

                    // The read-started callback is routed to the unsupported handler, which hides
                    // loading and records the unsupported failure.
                    override fun onCardReadStarted() {
                        onNfcScanUnsupported()
                    }
                }
            )
        }
    }

    override fun hideKeyboard() {
        applyOnView { showSubmitProgress() }
    }

    override fun showLoading() {
        applyOnView { hideCardScanButton() }
    }

    /**
     * The CVV text starts at `DEFAULT_CVV_LENGTH` and is later replaced by `showCardTypeInfo` once
     * a type is known. The `excludeCvv` and `forceSaveCardConsent` flags each add their own view
     * steps.
     */
    private fun handleCardFormInput(input: AddCardSource.NewCard) {
        showCardTypes(cards = input.acceptedCards)
        applyOnView {
            val errorText = resources.getString(CardErrorMessage.CVV_ERROR, DEFAULT_CVV_LENGTH)
            setCardholderName(errorText)
            if (input.excludeCvv) {
                showNfcPrompt()
            }
            if (input.forceSaveCardConsent) {
                clearCardNumber()
                hideSubmitProgress()
                showCvvHint()
            }
            showCardDetailsIfComplete(input)
            runIfFalse(
                runIfTrue(input.isNicknameAllowed) {
                    showNumberError()
                }
            ) { clearFields() }
        }
        // The keyboard is shown only when `osVersionProvider` reports Android O (API 26) as
        // supported.
        if (osVersionProvider.isVersionSupported(requiredVersion = Build.VERSION_CODES.O)) {
            applyOnView { showKeyboard() }
        }
    }

    private fun updateCtaText(ctaText: String?) {
        // A null CTA leaves the view's current text untouched.
        ctaText?.let { text -> applyOnView { setCardNumberText(text = text) } }
    }

    /**
     * Builds an event with the given name, adds at most one dimension through `withData`, and
     * hands the built event to `analyticsTracker()`. With null dimensions, the event carries only
     * its name.
     */
    private fun trackAnalyticsEvent(
        name: String,
        dimensions: Pair<String, Any>? = null
    ) {
        AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
            .eventName(name)
            .apply {
                dimensions?.let { withData(it.first, it.second) }
            }
            .build()
            .run {
                analyticsTracker().track(this)
            }
    }
}
