/*
 * Drives the prepaid card activation screen: it decides which form fields the view shows,
 * validates them, submits the activation and routes the result to the next screen.
 * onAvailableActions reads the ACTIVATE requirements, shows the matching fields and builds the
 * FormValidator. onViewStarted then subscribes to the validator's validity stream, which enables
 * Continue, while the field setters push user input into it. formValidator is lateinit, so it must
 * be built before onViewStarted or any setter runs, or those calls throw. Card scanning runs as
 * fetchIxrerexCredentials, then the view starts the scan, and onActivityResult fills in the last
 * four digits and the expiry date.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.activate

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import com.ixrerex.bam.BamCardInformation
import com.ixrerex.bam.BamSDK
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.analytics.AnalyticsEvents
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.ApiException
import com.solvibex.skrillpayments.core.data.repository.IxrerexRepository
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import com.solvibex.skrillpayments.core.network.error.ErrorType
import com.solvibex.skrillpayments.v2.data.model.ActivateCardErrorResponse
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAction
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardActivateRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardActivateResponse
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardAvailableAction
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardRequirement
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardStatus
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.PrepaidCardDashboardResolver
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardConfigurableViewMapper
import app.prepaidcard.PrepaidCardActivateConfiguration
import app.prepaidcard.PrepaidCardConfigurationUiModel
import com.fenretia.wallet.utils.FormValidator
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder
import io.reactivex.functions.Consumer
import io.reactivex.functions.Action
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PrepaidCardActivatePresenter(
    tracker: Tracker,
    private val resources: Resources,
    private val mPrepaidCardRepository: PrepaidCardRepository,
    private val ixrerexRepository: IxrerexRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val prepaidCardConfigurableViewMapper: PrepaidCardConfigurableViewMapper,
    private val prepaidCardDashboardResolver: PrepaidCardDashboardResolver
) : BasePresenter<PrepaidCardActivateView>(tracker), PrepaidCardActivateContract {

    /**
     * Assigned only in setupFormValidator; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FormValidator

    /**
     * Always registers the card number field, then exactly one of the CVV field or the
     * expiry-validity field, plus the date-of-birth field when required. Field ids must match the
     * ids the setters pass to updateField. Each field gets an empty change callback, so validation
     * results reach the view only through validity().
     */
    public override fun setupFormValidator(isCvvRequired: Boolean, isDobRequired: Boolean) {
        val builder = FormValidator.Builder(Companion.DEBOUNCE_RATE, io.reactivex.schedulers.Schedulers.computation())
            .addField(R.id.et_card_number_field, this::validateCardNumber) { _: String?, _: Boolean -> }
        if (isCvvRequired) {
            builder.addField(R.id.et_cvv, this::isCvvValid) { _: String?, _: Boolean -> }
        } else {
            // The expiry field holds a Boolean pushed by setDateValid rather than text, so its
            // validity is just that flag, and null counts as invalid.
            builder.addField(R.id.et_date_field, { valid: Boolean? -> valid == true }) { _: Boolean?, _: Boolean -> }
        }
        if (isDobRequired) {
            // Date of birth has no validator; its value arrives from onDateOfBirthSelected.
            builder.addFieldWithoutValidator(R.id.et_date_of_birth) { _: String?, _: Boolean -> }
        }
        formValidator = builder.build()
    }

    /**
     * Sends the activation on the io scheduler and handles the result on the main thread. On
     * success, a configurable dashboard goes to handleConfiguredActivation. Otherwise
     * configuration.cardInfo is marked ACTIVATED and passed to handleActivationSuccess, and if
     * cardInfo is null nothing navigates. Errors go to handleActivationFailure.
     */
    public override fun activateCard(
        lastFourDigits: String,
        expireMonth: String,
        expireYear: String,
        cvv: String,
        dateOfBirth: Calendar?,
        configuration: PrepaidCardActivateConfiguration
    ) {
        dispatchViewAction {
            it.showLoading()
        }

        // The provider is sent as its enum constant name, and dateOfBirth may be null when the
        // date of birth is not required.
        val request = PrepaidCardActivateRequest(
            lastFourDigits, expireMonth, expireYear, cvv,
            configuration.provider.name,
            configuration.cardId, dateOfBirth
        )

        val disposable = mPrepaidCardRepository.activateCard(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doAfterTerminate(Action {
                dispatchViewAction {
                    it.hideLoading()
                }
            })
            .subscribe(
                Consumer {
                    dispatchViewAction {
                        it.hideLoading()
                    }

                    if (prepaidCardDashboardResolver.isConfigurableDashboardEnabled()) {
                        handleConfiguredActivation(it, configuration)
                    } else {
                        val cardInfo = configuration.cardInfo

                        // The status is changed on the configuration's own object before
                        // navigating, so the screens opened next see ACTIVATED.
                        cardInfo?.let { info ->
                            info.status = PrepaidCardStatus.ACTIVATED
                            handleActivationSuccess(it, info)
                        }
                    }
                },
                Consumer {
                    handleActivationFailure(it)
                }
            )

        // Registered with the base presenter so the request can be disposed with it.
        addDisposable(disposable)
    }

    override fun setCvv(value: String) {
        formValidator.updateField(R.id.et_cvv, value)
    }

    override fun onInfoRequested() {
        dispatchViewAction {
            it.showInfo()
        }
    }

    /**
     * When the error body is not an ActivateCardErrorResponse, the generic base handling applies.
     * Otherwise the first attempts entry picks the dialog text, and an empty list yields null.
     */
    private fun handleInvalidParameterError(exception: ApiException) {
        val baseErrorResponse = exception.errorResponse as? ActivateCardErrorResponse

        if (baseErrorResponse == null) {
            super.handleError(exception)
            return
        }

        showWrongCardDetailsError(baseErrorResponse.error.attempts.firstOrNull())
    }

    /**
     * month is zero-based, as Calendar.MONTH expects, so 0 is January. The time of day stays at
     * the current time from getInstance. The view gets both the formatted text and the Calendar,
     * while the validator gets only the text.
     */
    override fun onDateOfBirthSelected(provider: PrepaidCardProvider, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val date = formatDate(calendar, provider)

        dispatchViewAction {
            it.setDateOfBirth(date, calendar)
        }

        formValidator.updateField(R.id.et_date_of_birth, date)
    }

    /**
     * Only BAM scan results are handled. onCardScanFinished is sent for any result with that
     * request code, including cancellation or missing data, so the view can leave its scanning
     * state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BamSDK.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val cardInformation = data.getParcelableExtra<BamCardInformation>("com.ixrerex.bam.BamSDK.EXTRA_CARD_INFORMATION")

                if (cardInformation != null) {
                    handleBamCardInformation(cardInformation)

                    // clear the scanned card information once it has been read.
                    cardInformation.clear()
                }
            }
            dispatchViewAction {
                it.onCardScanFinished()
            }
        }
    }

    override fun trackEvent(eventName: String) {
        AnalyticsEvents.trackEvent(tracker, eventName)
    }

    override fun logException(e: Exception) {
        tracker.trackException(e)
    }

    public override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        // Starts listening for form validity once the view has started; formValidator must already
        // exist.
        observeFormValidity()
    }

    /**
     * Only the first ACTIVATE action is used. If no ACTIVATE action exists or it has no
     * requirements, neither the CVV nor the expiry field is shown and the validator is built with
     * its default arguments. Card scanning is offered only when both remote config and the
     * caller's flag allow it.
     */
    override fun onAvailableActions(availableActions: List<PrepaidCardAvailableAction>, isBamCheckoutSupported: Boolean) {
        val requirements = availableActions.firstOrNull { it.action == PrepaidCardAction.ACTIVATE }?.requirements

        if (requirements != null) {
            val isCvvRequired = requirements.contains(PrepaidCardRequirement.CVV)

            dispatchViewAction {
                if (isCvvRequired) it.showCvvField() else it.showExpiryDateField()
            }

            val isDobRequired = requirements.contains(PrepaidCardRequirement.DOB)
            if (isDobRequired) {
                dispatchViewAction {
                    it.showDateOfBirthField()
                }
            }

            setupFormValidator(isCvvRequired, isDobRequired)
        } else {
            setupFormValidator()
        }

        val isCardScanAvailable = remoteConfigRepository.isBamCheckoutEnabled() && isBamCheckoutSupported
        dispatchViewAction {
            if (isCardScanAvailable) {
                it.showCardScanOption()
            } else {
                it.hideCardScanOption()
            }
        }
    }

    override fun setCardNumber(value: String) {
        formValidator.updateField(R.id.et_card_number_field, value)
    }

    /**
     * Fetches scanner credentials, then has the view start the scan with the returned token and
     * secret. Failures go to the base error handling.
     */
    override fun fetchIxrerexCredentials() {
        val disposable = ixrerexRepository.getIxrerexCredentials()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { response ->
                    dispatchViewAction { view ->
                        val bamCheckoutApiCredentials = response.bamCheckoutApiClientDetails

                        view.startCardScan(bamCheckoutApiCredentials.apiToken, bamCheckoutApiCredentials.apiSecret)
                    }
                },
                Consumer {
                    handleError(it)
                }
            )

        addDisposable(disposable)
    }

    override fun setDateValid(isValid: Boolean) {
        formValidator.updateField(R.id.et_date_field, isValid)
    }

    /**
     * The length must be exactly three, so "12" and "1234" are both invalid.
     */
    private fun isCvvValid(cvv: String?): Boolean {
        return cvv != null && cvv.length == 3
    }

    /**
     * Every validity emission sets Continue enabled or disabled, and onFormValid is sent only for
     * true emissions.
     */
    private fun observeFormValidity() {
        val disposable = formValidator.validity()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> { canContinue ->
                dispatchViewAction {
                    it.setContinueEnabled(canContinue)
                }

                if (canContinue) {
                    dispatchViewAction {
                        it.onFormValid()
                    }
                }
            })

        addDisposable(disposable)
    }

    /**
     * Exactly four characters are required, for example "1234". The characters are not checked to
     * be digits.
     */
    private fun validateCardNumber(value: String?): Boolean {
        return value != null && value.isNotEmpty() && value.length == 4
    }

    /**
     * Takes the last four characters of the scanned number. Because startIndex must be positive,
     * the number needs more than four characters: a 16-character number gives startIndex 12 and
     * characters 12 to 15. A number of four characters or fewer leaves the field unchanged.
     */
    private fun handleBamCardInformation(cardInformation: BamCardInformation) {
        val cardNumberChars = cardInformation.cardNumber

        cardNumberChars?.let {
            val startIndex = it.size - 4

            if (startIndex > 0) {
                var lastFourDigits = String(it)
                lastFourDigits = lastFourDigits.substring(startIndex)

                dispatchViewAction { view ->
                    view.setLastFourDigits(lastFourDigits)
                }
            }
        }

        val cardMonthExpiry = String(cardInformation.cardExpiryDateMonth)
        val cardYearExpiry = String(cardInformation.cardExpiryDateYear)

        // Expiry is set only when both parts are present, as month followed by year, so "12" and
        // "25" become "1225".
        if (cardMonthExpiry.isNotEmpty() && cardYearExpiry.isNotEmpty()) {
            dispatchViewAction { view ->
                view.setExpiryDate(cardMonthExpiry + cardYearExpiry)
            }
        }
    }

    /**
     * GLLO cards use month-first and all others day-first. For example, 5 March 1990 gives "03 /
     * 05 / 1990" for GLLO and "05 / 03 / 1990" otherwise, formatted with the device locale.
     */
    private fun formatDate(calendar: Calendar, provider: PrepaidCardProvider): String {
        val formatter = SimpleDateFormat(if (PrepaidCardProvider.GLLO == provider) DATE_FORMAT_GLO else DATE_FORMAT, Locale.getDefault())

        return formatter.format(calendar.time)
    }

    /**
     * Non-API errors show a generic error. An invalid parameter shows the wrong-details dialog.
     * Reaching the attempt limit shows the blocked message and logs a failure event with the error
     * type name. Any other API error goes to the base handler.
     */
    private fun handleActivationFailure(throwable: Throwable) {
        dispatchViewAction {
            it.hideLoading()
        }

        if (throwable is ApiException) {
            when (throwable.errorType) {
                ErrorType.PPC_ACTIVATION_INVALID_PARAMETER_VALUE -> handleInvalidParameterError(throwable)
                ErrorType.PPC_REACHED_MAX_ALLOWED_ACTIVATION_ATTEMPTS -> {
                    dispatchViewAction {
                        it.showErrorMessage(R.string.ppc_skrill_card_blocked_during_activation_or_reset_pin)
                    }

                    trackActivationFailure(throwable.errorType.name)
                }
                else -> super.handleError(throwable)
            }
        } else {
            dispatchViewAction {
                it.showGenericError()
            }
        }
    }

    /**
     * When a PIN must be set up, the dashboard opens with the flag true and no PIN screen event is
     * tracked. Otherwise a GLLO card, matched by provider string ignoring case, opens directly,
     * while other cards open the dashboard and show the PIN. The show-PIN event is tracked in both
     * of those branches, and the success event is always tracked.
     */
    private fun handleActivationSuccess(activateCardResponse: PrepaidCardActivateResponse, cardInfo: PrepaidCardAvailabilityResponse) {
        if (activateCardResponse.shouldSetupPin) {
            dispatchViewAction { it.openCardDashboard(cardInfo, true) }
        } else {
            if ("GLLO".equals(cardInfo.provider, ignoreCase = true)) {
                dispatchViewAction { it.openCard(cardInfo.cardId, PrepaidCardProvider.GLLO) }
            } else {
                dispatchViewAction { it.openCardDashboard(cardInfo) }
                showPinScreen(activateCardResponse.currentPin, prepaidCardConfigurableViewMapper.toConfigurationUiModel(cardInfo))
            }

            trackEvent("ppmc_show_pin_screen")
        }

        trackEvent("ppmc_activate_success")
    }

    /**
     * Used when the configurable dashboard is on; it takes the provider and UI model from the
     * configuration instead of cardInfo and tracks no analytics.
     */
    private fun handleConfiguredActivation(activateCardResponse: PrepaidCardActivateResponse, configuration: PrepaidCardActivateConfiguration) {
        if (configuration.provider == PrepaidCardProvider.valueOf("GLLO")) {
            dispatchViewAction { it.openCard(configuration.cardId, configuration.provider) }
        } else {
            showPinScreen(activateCardResponse.currentPin, configuration.uiModel)
        }
    }

    /**
     * Logs the failure event with the reason property, here the error type name.
     */
    private fun trackActivationFailure(reason: String) {
        val eventBuilder = AnalyticsEventBuilder()
        eventBuilder.setEventName("ppmc_activate_failure")
        eventBuilder.addProperty("reason", reason)

        val analyticsEvent = eventBuilder.build()

        tracker.logEvent(analyticsEvent)
    }

    /**
     * Attempts "1" shows the two-more-attempts message, and any other value, including null, shows
     * the one-more-attempt message. Continue stays disabled until the next validity emission turns
     * it back on.
     */
    private fun showWrongCardDetailsError(attempts: String?) {
        if (attempts == FIRST_ATTEMPT) {
            dispatchViewAction {
                it.showWrongCardDetailsDialog(resources.getString(R.string.ppc_wrong_card_details_dialog_two_more_attempts_message))
            }
        } else {
            dispatchViewAction {
                it.showWrongCardDetailsDialog(resources.getString(R.string.ppc_wrong_card_details_dialog_one_more_attempt_message))
            }
        }

        dispatchViewAction {
            it.setContinueEnabled(false)
        }
    }

    /**
     * A null or empty PIN shows only the activated screen. Otherwise the PIN is shown with the
     * activation title and message strings.
     */
    private fun showPinScreen(currentPinResponse: String?, configurationUiModel: PrepaidCardConfigurationUiModel) {
        if (currentPinResponse.isNullOrEmpty()) {
            dispatchViewAction {
                it.showCardActivated(configurationUiModel)
            }
        } else {
            dispatchViewAction {
                it.showCurrentPin(R.string.ppc_card_activated, R.string.ppc_card_activated_title, currentPinResponse, 7, configurationUiModel)
            }
        }
    }

    companion object {
        /**
         * Passed to FormValidator.Builder as its debounce rate.
         */
        private const val DEBOUNCE_RATE = 750L
        private const val DATE_FORMAT = "dd / MM / yyyy"
        private const val DATE_FORMAT_GLO = "MM / dd / yyyy"
        /**
         * Compared with the attempts string from the error body in showWrongCardDetailsError.
         */
        private const val FIRST_ATTEMPT = "1"
    }
}
