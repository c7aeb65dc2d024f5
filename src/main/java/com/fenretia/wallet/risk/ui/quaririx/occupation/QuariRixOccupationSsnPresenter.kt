/*
 * Runs an identity form (first name, last name, SSN, occupation, consent) and then a QuariRix
 * verification with its follow-up steps. onViewCreated builds the FlowFormValidator. The
 * validator's validity states drive the per-field errors and the continue button, and the field
 * callbacks feed it values. onContinueClicked sends the model to StartQuariRixInteractor, and the
 * returned state leads to an escalation screen, a limits dialog from UsLimitsRepository, a next
 * verification step, or finishing with RESULT_OK. Escalation results come back through
 * onEscalationResult and take the same limits or failure paths.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation

import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.customer.Profile
import com.fenretia.wallet.risk.data.network.error.RiskDataException
import com.fenretia.wallet.risk.ui.quaririx.QuaririxQuestionsState
import com.fenretia.wallet.risk.ui.quaririx.QuaririxStep
import com.fenretia.wallet.risk.ui.quaririx.QuaririxVerificationResult
import com.fenretia.wallet.risk.ui.quaririx.StartQuariRixInteractor
import com.fenretia.wallet.risk.utils.SsnValidator
import com.fenretia.wallet.utils.BackPressProcessor
import com.fenretia.wallet.utils.FlowFormValidator
import dispatchers.DispatchersProvider
import activityresult.formatCurrency
import activityresult.ValidationUtils.isValidName
import quaririx.ui.QuaririxIdentifyUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import app.risk.repository.UsLimitsRepository
import app.auth.SessionFlowManager
import app.model.OccupationUiModel
import app.auth3.ModelProvider as PresenterFacade
import app.resources3.ViewIds
import session.SessionStorage
import userprofile.UserProfileSharedApi

internal class QuariRixOccupationSsnPresenter(
    presenterFacade: PresenterFacade,
    private val usLimitsRepository: UsLimitsRepository,
    private val sessionStorage: SessionStorage,
    private val dispatchersProvider: DispatchersProvider,
    private val userProfileSharedApi: UserProfileSharedApi,
    private val ssnValidator: SsnValidator,
    private val logoutSharedApi: SessionFlowManager,
    private val startQuariRixInteractor: StartQuariRixInteractor,
    private val backPressProcessor: BackPressProcessor
) : BasePresenter<QuariRixOccupationView>(presenterFacade),
    QuariRixOccupationPresenter {

    /**
     * Assigned only in createFormValidator. Any setValue call made before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * The interactor turns resultCode into a verification result, and data is not read. A pass
     * takes the limits dialog path and a fail takes the next-step path, each with its own
     * analytics event. Thrown errors go to launchWithDefaultErrorHandling.
     */
    override fun onEscalationResult(resultCode: Int, data: Intent?) {
        launchWithDefaultErrorHandling {
            val result = startQuariRixInteractor.handleEscalationResult(resultCode)
            when (result) {
                QuaririxVerificationResult.SuccessResult -> handleCurrentUsLimit("ssn_verification_escalate_pass")
                QuaririxVerificationResult.FailedResult -> handleQuaririxFail("ssn_verification_escalate_fail")
            }
        }
    }

    /**
     * Only RESULT_OK is acted on, and other codes do nothing. With an OccupationUiModel under
     * "extra_item", its name feeds the OCCUPATION field and the whole model is shown. An OK result
     * with no data or no extra only logs an analytics event.
     */
    override fun onTaldaVikResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                IntentCompat.getParcelableExtra(data, "extra_item", OccupationUiModel::class.java)?.let { occupation ->
                    onOccupationChanged(occupation.name)
                    applyOnView { setOccupation(occupation) }
                    return
                }
            }
            AnalyticsTracker.track(analyticsTracker, "occupation_no_occupation_returned")
        }
    }

    // The occupation is picked in the occupation search, whose result comes back in onTaldaVikResult.
    override fun onOccupationClicked() {
        applyOnView { startTaldaVik() }
    }

    /**
     * The CONSENT rule in createFormValidator counts consent as valid only when it is true.
     */
    override fun onCheckboxChanged(isChecked: Boolean) {
        formValidator.setValue(ViewIds.CONSENT, isChecked)
    }

    /**
     * Validity is not checked again here; the button itself is enabled only from formValidator's
     * state.
     */
    override fun onContinueClicked(quaririxIdentifyUiModel: QuaririxIdentifyUiModel) {
        AnalyticsTracker.track(analyticsTracker, "occupation_scr_submit")
        // The progress shown here is hidden by handleQuaririxResult on success or by onError on
        // failure.
        applyOnView { showProgress() }
        completeQuaririxVerification(quaririxIdentifyUiModel)
    }

    /**
     * Receives the name chosen in onTaldaVikResult; the OCCUPATION rule only requires non-empty
     * text.
     */
    override fun onOccupationChanged(value: String?) {
        formValidator.setValue(ViewIds.OCCUPATION, value)
    }

    /**
     * Maps to LAST_NAME, whose validity is shown through onFirstFieldValidity as the second
     * field's error.
     */
    override fun onSecondFieldChanged(value: String?) {
        formValidator.setValue(ViewIds.LAST_NAME, value)
    }

    /**
     * Maps to FIRST_NAME, whose validity is shown through onSsnFieldValidity as the first field's
     * error.
     */
    override fun onFirstFieldChanged(value: String?) {
        formValidator.setValue(ViewIds.FIRST_NAME, value)
    }

    // Once the support page is open the form is left.
    override fun onSupportLinkOpened() {
        applyOnView { finishScreen() }
    }

    // The limits dialog's second button: the US verification goes on to raise the limits.
    override fun onDialogConfirmed() {
        AnalyticsTracker.track(analyticsTracker, INCREASE_LIMITS_SELECTED_EVENT)
        applyOnView { navigateToUsVerification() }
    }

    /**
     * runCatching swallows any failure of finishFlow, so navigation to login happens either way.
     */
    override fun onDuplicateAccountsConfirmed() {
        launch {
            runCatching { logoutSharedApi.finishFlow() }
            applyOnView { navigateToLogin() }
        }
    }

    /**
     * Duplicate-account errors hide the progress here because handleQuaririxResult, which normally
     * hides it, is not reached on failure. All other errors go to BasePresenter.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is RiskDataException.DuplicateAccountVerificationError) {
            applyOnView {
                showDuplicateAccountsDialog()
                hideProgress()
            }
        } else {
            super.onError(throwable)
        }
    }

    override fun onThirdFieldChanged(value: String?) {
        // Maps to SSN, checked by ssnValidator and shown through onSsnValidityChanged as the third
        // field's error.
        formValidator.setValue(ViewIds.SSN, value)
    }

    /**
     * This collection pairs with onBackPressed(false): the processor decides, and its verdict
     * arrives through exitFlow.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // true closes the screen and false shows the toast error.
        collectFlow(backPressProcessor.exitFlow.onEach { shouldExit ->
            if (shouldExit) {
                applyOnView { close() }
            } else {
                applyOnView { showToastError() }
            }
        })
    }

    /**
     * true finishes the screen at once. false hands the decision to BackPressProcessor, whose
     * answer comes back through the exitFlow collected in onCreate.
     */
    override fun onBackPressed(shouldFinishActivity: Boolean) {
        if (shouldFinishActivity) {
            applyOnView { finishScreen() }
        } else {
            backPressProcessor.onBackPressed()
        }
    }

    /**
     * Only SUCCESS_US_VERIFICATION_DIALOG (500) has an action, which is finishing with RESULT_OK.
     * Any other id is logged as an error and the screen stays.
     */
    override fun onMessageDialogConfirmed(dialogId: Int) {
        if (dialogId == SUCCESS_US_VERIFICATION_DIALOG) applyOnView { finishWithResultOk() } else analyticsTracker.logError(
            IllegalStateException("Not handled dialog button")
        )
    }

    // A dialog dismissed ends as its confirmation does.
    override fun onDialogDismissed(dialogId: Int) {
        onMessageDialogConfirmed(dialogId)
    }

    override fun onViewCreated(quaririxIdentifyUiModel: QuaririxIdentifyUiModel?) {
        // createFormValidator must run before bindListeners, because listener callbacks call
        // setValue on the lateinit formValidator. A non-null model is shown as it is and skips the
        // profile prefill.
        createFormValidator()
        applyOnView { bindListeners() }
        if (quaririxIdentifyUiModel != null) {
            applyOnView { showModel(quaririxIdentifyUiModel) }
        } else {
            prefillFormFromSession()
        }
    }

    /**
     * The progress shown here is hidden by showProfileNames on every branch. A profile cached in
     * the session is used without a network call, and only a missing one triggers
     * loadProfileNames.
     */
    private fun prefillFormFromSession() {
        AnalyticsTracker.track(analyticsTracker, "occupation_short_ssn_scr")
        applyOnView { showProgress() }
        val profile = sessionStorage.customer?.profile
        if (profile != null) {
            prefillNames(profile)
        } else {
            loadProfileNames()
        }
    }

    /**
     * prefillNames accepts a null profile, which gives empty names.
     */
    private fun loadProfileNames() {
        launch {
            runCatching { userProfileSharedApi.loadProfileAndConsent() }
                .onSuccess { customer ->
                    prefillNames(customer.profile)
                }
                .onFailure {
                    // Falls back to an empty form when the profile cannot be loaded
                    applyOnView { showProfileNames() }
                }
        }
    }

    /**
     * In each addValidatedField call, the second lambda is the field's rule. The third receives
     * the field's validity (its first parameter is ignored) and drives that field's error. The
     * validator runs on dispatchersProvider.response().
     */
    private fun createFormValidator(): FlowFormValidator.Builder {
        val builder = FlowFormValidator.Builder(dispatchersProvider.response())
        // FIRST_NAME validity drives the first field's error through onSsnFieldValidity.
        builder.addValidatedField(
            ViewIds.FIRST_NAME,
            { value: String -> isValidName(value) }
        ) { _, it ->
            onSsnFieldValidity(it)
        }
        // LAST_NAME validity drives the second field's error through onFirstFieldValidity.
        builder.addValidatedField(
            ViewIds.LAST_NAME,
            { value: String -> isValidName(value) }
        ) { _, it ->
            onFirstFieldValidity(it)
        }
        // SSN validity drives the third field's error through onSsnValidityChanged.
        builder.addValidatedField(
            ViewIds.SSN,
            { value: String -> ssnValidator.isValid(value) }
        ) { _, it ->
            onSsnValidityChanged(it)
        }
        // OCCUPATION has no validity callback, so the view never shows an occupation error and
        // only the continue button reflects it.
        builder.addNonEmptyTextField(
            ViewIds.OCCUPATION,
            null
        )
        // Valid only for true, with no callback, so unchecked consent just keeps the button
        // disabled.
        builder.addValidatedField(
            ViewIds.CONSENT,
            { value: Boolean -> value == true },
            null
        )
        formValidator = builder.build()
        // distinctUntilChanged skips repeats. For example, typing "Jo" then "Joe" while the whole
        // form stays valid makes no second setContinueEnabled call.
        collectFlow(
            formValidator.validationState.distinctUntilChanged()
                .onEach { active ->
                    applyOnView { setContinueEnabled(active) }
                }
        )
        return builder
    }

    private fun prefillNames(profile: Profile?) {
        showProfileNames(profile?.firstName, profile?.lastName)
    }

    /**
     * Only failures of startQuariRixVerification reach onError, because handleQuaririxResult runs
     * outside runCatching.
     */
    private fun completeQuaririxVerification(model: QuaririxIdentifyUiModel): Job = launch {
        runCatching { startQuariRixInteractor.startQuariRixVerification(model) }
            .onSuccess {
                handleQuaririxResult(it)
            }.onFailure {
                onError(it)
            }
    }

    /**
     * Every branch ends with hideProgress. On the SuccessState path handleCurrentUsLimit has
     * already hidden it after the limits call, so it is hidden twice.
     */
    private suspend fun handleQuaririxResult(quariRixResult: QuaririxQuestionsState) {
        when (quariRixResult) {
            is QuaririxQuestionsState.QuestionsState -> onQuaririxEscalate(quariRixResult)
            QuaririxQuestionsState.SuccessState -> handleCurrentUsLimit("occupation_and_four_digit_ssn_pass")
            QuaririxQuestionsState.SmtSuccessState -> onQuaririxCancelled()
            QuaririxQuestionsState.FailedState -> handleQuaririxFail("occupation_and_four_digit_ssn_fail")
        }
        applyOnView { hideProgress() }
    }

    /**
     * Opens the escalation screen with the state's quaririxUiModel and request code
     * REQUEST_CODE_QUARIRIX_ESCALATION (100).
     */
    private fun onQuaririxEscalate(escalation: QuaririxQuestionsState.QuestionsState) {
        AnalyticsTracker.track(analyticsTracker, "ssn_verification_escalate")
        // The same request code comes back through onQuaririxEscalationResult and is handed to
        // awaitEscalationResult.
        applyOnView { openEscalationScreen(escalation.quaririxUiModel, REQUEST_CODE_QUARIRIX_ESCALATION) }
    }

    /**
     * Tracks the given event, then asks the interactor for the next step. FullSsnStep opens
     * full-SSN attestation, while KycStep and VerifyAddressStep pass their kycStatus on.
     */
    private suspend fun handleQuaririxFail(eventName: String) {
        AnalyticsTracker.track(analyticsTracker, eventName)
        // Not verified by QuariRix: the next verification step. The when covers every QuaririxStep
        // type, so adding one breaks compilation here.
        when (val nextStep = startQuariRixInteractor.determineVerificationDestination()) {
            QuaririxStep.FullSsnStep -> applyOnView { openAttestFullSsn() }
            is QuaririxStep.KycStep -> applyOnView { openUsaKyc(nextStep.kycStatus) }
            is QuaririxStep.VerifyAddressStep -> applyOnView { openKycAddress(nextStep.kycStatus) }
        }
    }

    /**
     * Reached for SmtSuccessState; finishes with RESULT_OK directly, with no limits dialog or
     * analytics event.
     */
    private fun onQuaririxCancelled() {
        applyOnView { finishWithResultOk() }
    }

    /**
     * Fills only the names, with nulls becoming empty strings. SSN is always blank, consent
     * unchecked and occupation empty. It also hides the progress from prefillFormFromSession.
     */
    private fun showProfileNames(firstName: String? = null, lastName: String? = null) {
        applyOnView {
            showModel(
                QuaririxIdentifyUiModel(
                    firstName.orEmpty(),
                    lastName.orEmpty(),
                    "",
                    false,
                    OccupationUiModel("", "")
                )
            )
            hideProgress()
        }
    }

    private fun onSsnValidityChanged(isValid: Boolean) {
        if (isValid) {
            applyOnView { clearThirdFieldError() }
        } else {
            applyOnView { showThirdFieldError() }
        }
    }

    /**
     * Shows its own progress because it is also reached from onEscalationResult, where no progress
     * is shown first. Success and failure both open a dialog with id 500, so confirming or
     * dismissing either one finishes with RESULT_OK through onMessageDialogConfirmed.
     */
    private suspend fun handleCurrentUsLimit(eventName: String) {
        applyOnView { showProgress() }
        AnalyticsTracker.track(analyticsTracker, eventName)
        runCatching {
            usLimitsRepository.getAvailableLimits()
        }.onSuccess { limits ->
            applyOnView {
                hideProgress()
                // maxAmount is formatted in limits.currency, with LIMIT_AMOUNT_PRECISION (2) as
                // the precision argument.
                val maxSemanticAmount = limits.maxAmount.formatCurrency(limits.currency, LIMIT_AMOUNT_PRECISION)
                showLimitDialog(maxSemanticAmount, SUCCESS_US_VERIFICATION_DIALOG)
            }
        }.onFailure {
            applyOnView {
                hideProgress()
                // The failure dialog reuses SUCCESS_US_VERIFICATION_DIALOG, so its buttons take
                // the same paths in onDialogConfirmed and onMessageDialogConfirmed as the limits dialog.
                showCodeMessageDialog(SUCCESS_US_VERIFICATION_DIALOG)
            }
        }
    }

    private fun onFirstFieldValidity(isValid: Boolean) {
        if (isValid) {
            applyOnView { clearSecondFieldError() }
        } else {
            applyOnView { showSecondFieldError() }
        }
    }

    /**
     * Receives FIRST_NAME's validity and toggles the first field's error.
     */
    private fun onSsnFieldValidity(isValid: Boolean) {
        if (isValid) {
            applyOnView { clearFirstFieldError() }
        } else {
            applyOnView { showFirstFieldError() }
        }
    }

    companion object {
        @VisibleForTesting
        const val INCREASE_LIMITS_SELECTED_EVENT = "quaririx_success_increase_limits"

        @VisibleForTesting
        const val LIMIT_AMOUNT_PRECISION = 2

        @VisibleForTesting
        const val REQUEST_CODE_QUARIRIX_ESCALATION = 100

        /**
         * 500 identifies both the limits dialog and the code message dialog in
         * handleCurrentUsLimit; onMessageDialogConfirmed acts on this id alone.
         */
        @VisibleForTesting
        const val SUCCESS_US_VERIFICATION_DIALOG = 500
    }
}
