/*
 * Runs the prepaid card activation screen. When the view is ready, it reads the verification
 * requirements of the ACTIVATE action, shows the matching inputs and builds a form validator whose
 * combined state enables Continue. Input changes reach the validator through setValue, keyed by
 * each input's view id. Continue sends the entered values and the configuration's card pin to the
 * repository in a coroutine. Success leads to a set-PIN or show-PIN step, and typed failures
 * become dialogs, navigation or an analytics event.
 */
package com.fenretia.wallet.prepaid.ui.activate

import android.content.res.Resources
import app.cards3.CardAction
import app.cards3.DisclaimerType
import app.cards3.VerificationMethod
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.error.PrepaidCardDataException
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardActivateRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardActivateResponse
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.utils.FlowFormValidator
import app.prepaidcard.PrepaidCardActivateConfiguration
import app.prepaidcard.PrepaidCardAvailableActionConfiguration
import activityresult.ResultProvider as DispatchersProvider
import app.auth3.ModelProvider as PresenterFacade
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.onEach
import app.model5.PrepaidCardConfiguration
import app.card.types.LocationSource
import res.R
import com.fenretia.wallet.prepaid.ui.activate.PrepaidCardActivatePresenter2 as PrepaidCardActivateContract

class PrepaidCardActivatePresenter(
    presenterFacade: PresenterFacade,
    private val resources: Resources,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val dispatchersProvider: DispatchersProvider,
) : BasePresenter<PrepaidCardActivateView>(presenterFacade), PrepaidCardActivateContract {

    /**
     * Assigned only by setupFormValidator, which runs only when an ACTIVATE action exists. The
     * change and date callbacks read it, so calling them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * Registers one validated field for each PAN, LAST_FOUR, CVV or DOB requirement and ignores
     * every other method. Each call builds a new validator and starts another collector on its
     * validation state.
     */
    fun setupFormValidator(requirements: List<VerificationMethod>) {
        formValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse())
            .apply {
                for (method in requirements) {
                    when (method) {
                        // PAN is the only field with a result callback. An invalid value shows the
                        // PAN error text, and a valid one passes null to clear it.
                        VerificationMethod.PAN -> addValidatedField(
                            R.id.prepaid_card_pan_input,
                            this@PrepaidCardActivatePresenter::validatePanNumber,
                            { _, isValid ->
                                val panError = if (isValid) null else resources.getString(R.string.pcka_pan_error)
                                applyOnView { showPanError(panError) }
                            },
                        )

                        VerificationMethod.LAST_FOUR -> addValidatedField(
                            R.id.prepaid_card_last_four_input,
                            this@PrepaidCardActivatePresenter::validateLastFourDigits,
                            null,
                        )

                        VerificationMethod.CVV -> addValidatedField(
                            R.id.prepaid_card_cvv_input,
                            this@PrepaidCardActivatePresenter::isCvvValid,
                            null,
                        )

                        // DOB only has to be non-empty. Its text comes from the formatted string
                        // that onDobPicked sets, not from typing.
                        VerificationMethod.DOB -> addNonEmptyTextField(
                            R.id.prepaid_card_date_of_birth_input,
                            null,
                        )

                        else -> {}
                    }
                }
            }.build()

        // Every emission sets Continue to the overall validity. The keyboard is hidden only once
        // all registered fields pass.
        launchFlow(
            formValidator.validationState.onEach { isValid ->
                applyOnView { setContinueEnabled(isValid) }
                if (isValid) {
                    applyOnView { hideKeyboard() }
                }
            },
        )
    }

    override fun onDobClicked() {
        applyOnView {
            showDatePicker()
        }
    }

    /**
     * The month goes straight into Calendar.MONTH, which is zero-based, so year 1990, month 0, day
     * 5 becomes "Jan 05, 1990" in an English locale. The time of day stays at the current time.
     * The view gets both the text and the Calendar, and the validator gets only the text.
     */
    override fun onDobPicked(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val dobText = formatDate(calendar)
        applyOnView {
            setDateOfBirth(dobText, calendar)
        }
        formValidator.setValue(R.id.prepaid_card_date_of_birth_input, dobText)
    }

    override fun onContinue(
        lastFourDigits: String?,
        cvv: String?,
        pan: String?,
        dateOfBirth: Calendar?,
        configuration: PrepaidCardActivateConfiguration,
    ) {
        applyOnView {
            showLoading()
        }
        // orNull turns empty strings into null, so blank fields are sent as null. The arguments
        // follow the constructor's order: last four, CVV, date of birth, PAN, pin.
        val activationRequest = PrepaidCardActivateRequest(
            lastFourDigits.orNull,
            cvv.orNull,
            dateOfBirth,
            pan.orNull,
            configuration.cardPin,
        )
        launchCoroutine {
            // Any exception from activateCard becomes a failed Result instead of escaping the
            // coroutine.
            val result = kotlin.runCatching {
                prepaidCardRepository.activateCard(
                    configuration.cardId,
                    activationRequest,
                )
            }
            result.onSuccess {
                // Loading is hidden here on success. On failure, handleActivationError hides it.
                applyOnView {
                    hideLoading()
                }
                handleActivationResponse(
                    response = it,
                    configuration = configuration,
                )
            }
            result.onFailure {
                handleActivationError(
                    throwable = it,
                    cardId = configuration.cardId,
                )
            }
        }
    }

    override fun onPanChanged(value: String?) {
        formValidator.setValue(R.id.prepaid_card_pan_input, value)
    }

    /**
     * This and onPinRequested do the same thing: open the prepaid screen for the given card id.
     */
    override fun onLastFourConfirmed(cardId: String) {
        applyOnView {
            navigateToPrepaid(PrepaidCardConfiguration(cardId))
        }
    }

    override fun onPinRequested(cardId: String) {
        applyOnView {
            navigateToPrepaid(PrepaidCardConfiguration(cardId))
        }
    }

    override fun onCvvChanged(value: String?) {
        formValidator.setValue(R.id.prepaid_card_cvv_input, value)
    }

    override fun onLastFourChanged(value: String?) {
        formValidator.setValue(R.id.prepaid_card_last_four_input, value)
    }

    override fun onViewReady(
        availableActions: List<PrepaidCardAvailableActionConfiguration>,
        disclaimers: List<DisclaimerType>,
        expiryMonthYear: String?,
    ) {
        // Only the first ACTIVATE action counts. Without one, no inputs are shown and no validator
        // is built.
        val activateAction = availableActions
            .firstOrNull { action ->
                action.action == CardAction.ACTIVATE
            }
        activateAction?.requirements?.forEach { requirement ->
            when (requirement) {
                VerificationMethod.LAST_FOUR -> {
                    applyOnView { showLastFourInput() }
                }

                VerificationMethod.DOB -> {
                    applyOnView { showDobInput() }
                }

                VerificationMethod.PAN -> {
                    applyOnView { showPanInput() }
                }

                VerificationMethod.CVV -> {
                    applyOnView { showCvvInput() }
                }

                else -> {}
            }
        }
        if (activateAction != null) {
            setupFormValidator(activateAction.requirements)
        }
        // Runs whether or not an ACTIVATE action was found.
        showRenewalDisclaimer(disclaimers, expiryMonthYear)
    }

    /**
     * Passes exactly three characters of any kind. Null fails.
     */
    private fun isCvvValid(cvv: String?): Boolean {
        return cvv?.length == 3
    }

    private fun validateLastFourDigits(lastFourDigits: String?): Boolean {
        // Only a length of exactly four passes. Null fails.
        return lastFourDigits != null && lastFourDigits.isNotEmpty() && lastFourDigits.length == 4
    }

    private fun validatePanNumber(pan: String?): Boolean {
        // Spaces are removed before counting, so "1234 5678 9012 3456" counts as 16 and passes.
        // Null counts as 0.
        return pan.lengthWithoutSpaces() >= 16
    }

    private fun String?.lengthWithoutSpaces(): Int {
        return this?.replace(" ", "")?.length ?: 0
    }

    /**
     * Null and "" both give null. A whitespace-only string is kept as it is.
     */
    private val String?.orNull: String?
        get() {
            return if (isNullOrEmpty()) {
                null
            } else {
                this
            }
        }

    /**
     * A new formatter is made on each call using the default locale, so month names follow the
     * device language.
     */
    private fun formatDate(calendar: Calendar): String {
        return SimpleDateFormat(
            "MMM dd, yyyy",
            Locale.getDefault(),
        ).format(calendar.time)
    }

    private fun showRenewalDisclaimer(
        disclaimers: List<DisclaimerType>,
        expireDate: String?,
    ) {
        // The disclaimer type and a non-empty expiry are both required. The expiry fills the
        // string's format argument.
        if (disclaimers.contains(DisclaimerType.RENEWED_ACTIVATION_SCREEN_DISCLAIMER) &&
            !expireDate.isNullOrEmpty()
        ) {
            applyOnView {
                showDisclaimer(resources.getString(R.string.pcka_renewed_card_expiration_message, expireDate))
            }
        }
    }

    private fun handleActivationError(
        throwable: Throwable,
        cardId: String,
    ) {
        applyOnView {
            hideLoading()
        }
        if (throwable is PrepaidCardDataException) {
            when (throwable) {
                is PrepaidCardDataException.ActivationIncorrect -> {
                    // attempts is compared as the text "1" to choose the last-chance warning over
                    // the general one. Either way Continue is disabled until the validator emits a
                    // valid state again.
                    if (throwable.attempts == "1") {
                        applyOnView { showOkDialog(resources.getString(R.string.o_prepaidmc_last_warning)) }
                    } else {
                        applyOnView { showOkDialog(resources.getString(R.string.o_prepaidmc_warning)) }
                    }
                    applyOnView { setContinueEnabled(false) }
                }

                // An object case, matched by equality. It leaves for the prepaid screen and
                // records a failure event with a fixed reason.
                PrepaidCardDataException.ReachedMaxAllowedActivationAttempts -> {
                    applyOnView { navigateToPrepaid(PrepaidCardConfiguration(cardId)) }
                    analyticsTracker.track(
                        AnalyticsTrackerEvent.Builder()
                            .eventName("ppmc_activate_failure")
                            .param(
                                "reason",
                                "REACHED_MAX_ALLOWED_ACTIVATION_ATTEMPTS",
                            )
                            .build(),
                    )
                }

                else -> {
                    handleError(throwable)
                }
            }
        } else {
            applyOnView {
                handleError(throwable)
            }
        }
    }

    private fun handleActivationResponse(
        response: PrepaidCardActivateResponse,
        configuration: PrepaidCardActivateConfiguration,
    ) {
        // Requirements are read again from the configuration given to onContinue, not from the
        // list given to onViewReady.
        val activateAction = configuration.availableActions.firstOrNull { action ->
            action.action == CardAction.ACTIVATE
        }
        val verificationMethods = activateAction?.requirements ?: emptyList()

        // SET_PIN is checked before SHOW_PIN. If neither is present, nothing follows once loading
        // is hidden.
        if (verificationMethods.contains(VerificationMethod.SET_PIN)) {
            val cardId = configuration.cardId
            val provider = configuration.provider
            // The next step uses the requirements of the SET_PIN action, which is a separate entry
            // from ACTIVATE. A missing action gives an empty list, so showNextStep does nothing.
            val setPinAction = configuration.availableActions.firstOrNull { action ->
                action.action == CardAction.SET_PIN
            }
            showNextStep(
                cardId,
                provider,
                setPinAction?.requirements ?: emptyList(),
            )
        } else if (verificationMethods.contains(VerificationMethod.SHOW_PIN)) {
            showPinEntry(response.currentPin, configuration.cardId)
        }
    }

    private fun showNextStep(
        cardId: String,
        provider: LocationSource,
        verificationMethods: List<VerificationMethod>,
    ) {
        // WEB_VIEW takes priority over NATIVE. A list with neither shows nothing.
        when {
            verificationMethods.contains(VerificationMethod.WEB_VIEW) -> {
                applyOnView { openSetPinInfo(cardId, provider) }
            }

            verificationMethods.contains(VerificationMethod.NATIVE) -> {
                applyOnView { showCardActivatedDialog() }
            }
        }
    }

    private fun showPinEntry(currentPin: String?, cardId: String) {
        // The returned pin is shown in a dialog only when it is non-empty. Otherwise the plain
        // activated dialog is shown.
        if (!currentPin.isNullOrEmpty()) {
            applyOnView {
                showPinDialog(
                    R.string.o_prepaidmc_code_alert_title,
                    R.string.o_prepaidmc_code_alert_body,
                    currentPin,
                    7,
                    cardId,
                )
            }
        } else {
            applyOnView { showCardActivatedDialog() }
        }
    }
}
