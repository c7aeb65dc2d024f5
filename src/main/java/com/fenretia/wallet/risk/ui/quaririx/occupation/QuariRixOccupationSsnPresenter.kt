package com.fenretia.wallet.risk.ui.quaririx.occupation

import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.track
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.customer.Profile
import com.fenretia.wallet.risk.data.network.error.RiskDataException
import com.fenretia.wallet.risk.ui.quaririx.EscalationResult
import com.fenretia.wallet.risk.ui.quaririx.MessageDialogListener
import com.fenretia.wallet.risk.ui.quaririx.Notice
import com.fenretia.wallet.risk.ui.quaririx.StartQuariRixInteractor
import com.fenretia.wallet.risk.utils.SsnValidator
import com.fenretia.wallet.utils.BackPressProcessor
import com.fenretia.wallet.utils.FlowFormValidator
import common.CoroutineDispatchersProvider
import activityresult.formatCurrency
import common.isValidName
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
    private val dispatchersProvider: CoroutineDispatchersProvider,
    private val userProfileSharedApi: UserProfileSharedApi,
    private val ssnValidator: SsnValidator,
    private val logoutSharedApi: SessionFlowManager,
    private val startQuariRixInteractor: StartQuariRixInteractor,
    private val backPressProcessor: BackPressProcessor
) : BasePresenter<QuariRixOccupationSsnContract.View>(presenterFacade),
    QuariRixOccupationSsnContract.Presenter {

    /**
     * Assigned only in createFormValidator. Any setValue call made before bindIdentifyModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    override fun onQuaririxEscalationResult(requestCode: Int, data: Intent?) {
        launchWithDefaultErrorHandling {
            val result = startQuariRixInteractor.awaitEscalationResult(requestCode)
            when (result) {
                EscalationResult.Passed -> handleCurrentUsLimit("ssn_verification_escalate_pass")
                EscalationResult.Failed -> handleQuaririxFail("ssn_verification_escalate_fail")
            }
        }
    }

    override fun onOccupationResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The early return skips the tracking below. That event is sent only for RESULT_OK
                // without a parcelable occupation. Other result codes are ignored.
                IntentCompat.getParcelableExtra(data, "extra_item", OccupationUiModel::class.java)?.let { occupation ->
                    onOccupationFieldChanged(occupation.occupationName)
                    applyOnView { setOccupation(occupation) }
                    return
                }
            }
            analytics.track("occupation_no_occupation_returned")
        }
    }

    override fun onBackClicked() {
        applyOnView { openIdentityOptions() }
    }

    override fun onConsentChanged(isChecked: Boolean) {
        formValidator.setValue(ViewIds.CONSENT, isChecked)
    }

    override fun onSubmit(quaririxIdentifyUiModel: QuaririxIdentifyUiModel) {
        analytics.track("occupation_scr_submit")
        // The progress shown here is hidden by handleQuaririxResult on success or by onError on
        // failure.
        applyOnView { showProgress() }
        completeQuaririxVerification(quaririxIdentifyUiModel)
    }

    override fun onOccupationFieldChanged(value: String?) {
        formValidator.setValue(ViewIds.OCCUPATION, value)
    }

    override fun onFourDigitInputChanged(value: String?) {
        formValidator.setValue(ViewIds.LAST_NAME, value)
    }

    override fun onSsnChanged(value: String?) {
        formValidator.setValue(ViewIds.FIRST_NAME, value)
    }

    override fun onCloseClicked() {
        applyOnView { closeFlow() }
    }

    override fun onDialogConfirmed(dialogId: Int) {
        // Only the verification dialog id is handled. Any other id is reported as an error and
        // nothing navigates.
        if (dialogId == SUCCESS_US_VERIFICATION_DIALOG) {
            analytics.track(INCREASE_LIMITS_SELECTED_EVENT)
            applyOnView { openIncreaseLimits() }
        } else analytics.reportError(
            IllegalStateException("Not handled dialog button")
        )
    }

    override fun logout() {
        launch {
            // runCatching lets navigation to login happen even if finishing the session flow
            // throws.
            runCatching { logoutSharedApi.finishFlow() }
            applyOnView { navigateToLogin() }
        }
    }

    override fun onError(throwable: Throwable) {
        // A duplicate account error gets its own screen and hides the loader here. Every other
        // error goes to the base handling.
        if (throwable is RiskDataException.DuplicateAccountVerificationError) {
            applyOnView {
                showRiskDataError()
                hideLoader()
            }
        } else {
            super.onError(throwable)
        }
    }

    override fun onRetryClicked() {
        applyOnView { navigateBack() }
    }

    override fun onSsnInputChanged(value: String?) {
        formValidator.setValue(ViewIds.SSN, value)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // true closes the screen and false resets its state.
        collectInPresenterScope(backPressProcessor.exitFlow.onEach { shouldExit ->
            if (shouldExit) {
                applyOnView { close() }
            } else {
                applyOnView { resetState() }
            }
        })
    }

    override fun onCloseRequested(shouldFinishActivity: Boolean) {
        if (shouldFinishActivity) {
            applyOnView { finishScreen() }
        } else {
            // The decision is left to backPressProcessor, whose exitFlow is collected in onCreate.
            backPressProcessor.onBackPressed()
        }
    }

    override fun onDialogButton(dialogId: Int) {
        if (dialogId == SUCCESS_US_VERIFICATION_DIALOG) applyOnView { closeFlow() } else analytics.reportError(
            IllegalStateException("Not handled dialog button")
        )
    }

    override fun bindIdentifyModel(quaririxIdentifyUiModel: QuaririxIdentifyUiModel?) {
        // This must run before the view can report field changes, because every on…Changed handler
        // writes into formValidator.
        createFormValidator()
        applyOnView { showForm() }
        // A model passed in is shown as is. Without one, the names are prefilled from the session
        // or the profile API.
        if (quaririxIdentifyUiModel != null) {
            applyOnView { bindModel(quaririxIdentifyUiModel) }
        } else {
            prefillFormFromSession()
        }
    }

    private fun prefillFormFromSession() {
        analytics.track("occupation_short_ssn_scr")
        applyOnView { showProgress() }
        // The cached session profile avoids a network call. The fetch runs only when no customer
        // profile is stored.
        val profile = sessionStorage.customer?.profile
        if (profile != null) {
            prefillNames(profile)
        } else {
            loadProfileNames()
        }
    }

    private fun loadProfileNames() {
        launch {
            runCatching { userProfileSharedApi.fetchCustomer() }
                .onSuccess { customer ->
                    prefillNames(customer.profile)
                }
                .onFailure {
                    // Falls back to an empty form when the profile cannot be loaded
                    applyOnView { showProfileNames() }
                }
        }
    }

    private fun createFormValidator(): FlowFormValidator.Builder {
        val builder = FlowFormValidator.Builder(dispatchersProvider.response)
        builder.addValidatedField(
            ViewIds.FIRST_NAME,
            { value: String? -> isValidName(value) }
        ) { _, it ->
            onSsnFieldValidity(it)
        }
        builder.addValidatedField(
            ViewIds.LAST_NAME,
            { value: String? -> isValidName(value) }
        ) { _, it ->
            onFirstFieldValidity(it)
        }
        builder.addValidatedField(
            ViewIds.SSN,
            { value: String? -> ssnValidator.isValid(value) }
        ) { _, it ->
            onSsnValidityChanged(it)
        }
        // Occupation only has to be non-empty and has no per-field callback.
        builder.addNonEmptyTextField(
            ViewIds.OCCUPATION,
            null
        )
        // Consent counts as valid only when it is exactly true, so null is treated as unchecked.
        builder.addValidatedField(
            ViewIds.CONSENT,
            { value: Boolean? -> value == true },
            null
        )
        formValidator = builder.build()
        // distinctUntilChanged passes overall form validity to the view only when it flips, not on
        // every keystroke.
        collectInPresenterScope(
            formValidator.validationState.distinctUntilChanged()
                .onEach { active ->
                    applyOnView { setConsentChecked(active) }
                }
        )
        return builder
    }

    private fun prefillNames(profile: Profile?) {
        showProfileNames(profile?.firstName, profile?.lastName)
    }

    private fun completeQuaririxVerification(model: QuaririxIdentifyUiModel): Job = launch {
        runCatching { startQuariRixInteractor.verifyIdentity(model) }
            .onSuccess {
                handleQuaririxResult(it)
            }.onFailure {
                // Routing failures through onError lets a duplicate account error reach the
                // special case above.
                onError(it)
            }
    }

    private suspend fun handleQuaririxResult(quariRixResult: MessageDialogListener) {
        when (quariRixResult) {
            is MessageDialogListener.Escalate -> onQuaririxEscalate(quariRixResult)
            MessageDialogListener.Pass -> handleCurrentUsLimit("occupation_and_four_digit_ssn_pass")
            MessageDialogListener.Cancel -> onQuaririxCancelled()
            MessageDialogListener.Fail -> handleQuaririxFail("occupation_and_four_digit_ssn_fail")
        }
        // This runs after every outcome, including the limits path, which already hides the loader
        // itself.
        applyOnView { hideLoader() }
    }

    private fun onQuaririxEscalate(escalation: MessageDialogListener.Escalate) {
        analytics.track("ssn_verification_escalate")
        // The same request code comes back through onQuaririxEscalationResult and is handed to
        // awaitEscalationResult.
        applyOnView { showQuaririxEscalation(escalation.questionsId, REQUEST_CODE_QUARIRIX_ESCALATION) }
    }

    private suspend fun handleQuaririxFail(eventName: String) {
        analytics.track(eventName)
        // The when covers every Notice type, so adding one breaks compilation here.
        when (val failureNotice = startQuariRixInteractor.fetchFailureNotice()) {
            is Notice.Error -> applyOnView { showQuaririxError(failureNotice.message) }
            is Notice.ErrorText -> applyOnView { showQuaririxErrorText(failureNotice.text) }
            Notice.Generic -> applyOnView { showGenericError() }
        }
    }

    private fun onQuaririxCancelled() {
        applyOnView { closeFlow() }
    }

    private fun showProfileNames(firstName: String? = null, lastName: String? = null) {
        applyOnView {
            // Null names become empty strings. SSN, consent and occupation always start blank or
            // unchecked.
            setIdentifyModel(
                QuaririxIdentifyUiModel(
                    firstName.orEmpty(),
                    lastName.orEmpty(),
                    "",
                    false,
                    OccupationUiModel("", "")
                )
            )
            hideLoader()
        }
    }

    private fun onSsnValidityChanged(isValid: Boolean) {
        if (isValid) {
            applyOnView { enableSubmit() }
        } else {
            applyOnView { disableSubmit() }
        }
    }

    private suspend fun handleCurrentUsLimit(eventName: String) {
        applyOnView { showProgress() }
        analytics.track(eventName)
        runCatching {
            usLimitsRepository.getAvailableLimits()
        }.onSuccess {
            applyOnView {
                hideLoader()
                // LIMIT_AMOUNT_PRECISION is 2, so a maxAmount of 1500 is formatted with two
                // fraction digits in the returned currency.
                val maxSemanticAmount = it.maxAmount.formatCurrency(it.currency, LIMIT_AMOUNT_PRECISION)
                showLimitsDialog(maxSemanticAmount, SUCCESS_US_VERIFICATION_DIALOG)
            }
        }.onFailure {
            applyOnView {
                hideLoader()
                // The failure dialog reuses SUCCESS_US_VERIFICATION_DIALOG, so its buttons take
                // the same paths in onDialogConfirmed and onDialogButton as the limits dialog.
                showErrorDialog(SUCCESS_US_VERIFICATION_DIALOG)
            }
        }
    }

    private fun onFirstFieldValidity(isValid: Boolean) {
        if (isValid) {
            applyOnView { showSsnValid() }
        } else {
            applyOnView { hideSsnError() }
        }
    }

    private fun onSsnFieldValidity(isValid: Boolean) {
        if (isValid) {
            applyOnView { clearFieldError() }
        } else {
            applyOnView { showFieldError() }
        }
    }

    companion object {
        @VisibleForTesting
        const val INCREASE_LIMITS_SELECTED_EVENT = "quaririx_success_increase_limits"

        @VisibleForTesting
        const val LIMIT_AMOUNT_PRECISION = 2

        @VisibleForTesting
        const val REQUEST_CODE_QUARIRIX_ESCALATION = 100

        @VisibleForTesting
        const val SUCCESS_US_VERIFICATION_DIALOG = 500
    }
}
