package com.fenretia.wallet.risk.ui.quaririx.occupation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.data.network.error.RiskDataException
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.utils.SsnFormatter
import com.fenretia.wallet.risk.utils.SsnValidator
import com.fenretia.wallet.utils.BackPressProcessor
import com.fenretia.wallet.utils.FlowFormValidator
import dispatchers.CoroutineDispatchersProvider
import app.auth3.ModelProvider as PresenterFacade
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kyc3.KycStatus
import app.util.TextMasker
import app.resources3.ViewIds
import session.SessionStorage
import userprofile.UserProfileSharedApi

class QuariRixAttestFullSsnPresenter(
    presenterFacade: PresenterFacade,
    private val dispatchersProvider: CoroutineDispatchersProvider,
    private val kycRepository: KycRepository,
    private val onBackPressedProcessor: BackPressProcessor,
    private val ssnValidator: SsnValidator,
    private val maskTextUtils: TextMasker,
    private val userProfileSharedApi: UserProfileSharedApi,
    private val sessionStorage: SessionStorage,
) : BasePresenter<QuariRixAttestFullSsnView>(presenterFacade),
    QuariRixAttestFullSsnContract,
    DefaultLifecycleObserver {

    /**
     * Set in init(); any setValue call before init() throws UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * The KYC status is shown only after the session refresh succeeds; if the refresh fails, the
     * error goes to handleError and the status is not shown.
     */
    private suspend fun handleKycStatus(kycStatus: KycStatus) {
        runCatching {
            updateSessionStorage()
        }.onSuccess {
            applyOnView {
                hideLoading()
                showKycStatus(kycStatus)
            }
        }.onFailure {
            handleError(it)
        }
    }

    private suspend fun handleSsnSentSuccessfully() {
        runCatching {
            kycRepository.getKycStatus()
        }.onSuccess {
            handleKycStatus(it)
        }.onFailure { error ->
            applyOnView { handleError(error) }
        }
    }

    private fun handleSubmitError(throwable: Throwable) {
        // A format rejection from the server is shown as the inline invalid-SSN state rather than
        // going through the generic error handler.
        if (throwable is RiskDataException.SsnCodeFieldFormatMessage) {
            applyOnView { hideLoading() }
            applyOnView { showInvalidSsn() }
            return
        }
        applyOnView { handleError(throwable) }
    }

    private fun setFlowValidator(): FlowFormValidator.Builder {
        val validatorBuilder = FlowFormValidator.Builder(dispatchersProvider.provide())
        validatorBuilder.addValidatedField(
            fieldId = ViewIds.SSN,
            validator = { input: String -> ssnValidator.validate(input) },
            onValueChanged = { _, isValid -> onSsnValidityChanged(isValid) }
        )
        // Continue needs both a valid SSN and checked terms; a null checkbox value counts as
        // unchecked.
        validatorBuilder.addValidatedField(
            fieldId = ViewIds.TERMS,
            validator = { isChecked: Boolean? -> isChecked == true },
            onValueChanged = null
        )
        formValidator = validatorBuilder.build()
        // distinctUntilChanged pushes the button state only when overall validity actually flips.
        collectFlow(
            formValidator.validationState.distinctUntilChanged().onEach { isAllDataValid: Boolean ->
                applyOnView { setContinueEnabled(isAllDataValid) }
            }
        )
        return validatorBuilder
    }

    /**
     * Copies the freshly loaded consent entries into the session customer. If no customer is in
     * the session, nothing is copied, but the SSN is still requested.
     */
    private suspend fun updateSessionStorage() {
        val customer = userProfileSharedApi.loadCustomer()
        sessionStorage.customer?.customerConsentEntries = customer.customerConsentEntries
        kycRepository.getSocialSecurityNumber(true)
    }

    private fun onSsnValidityChanged(isValid: Boolean) {
        if (isValid) {
            applyOnView { showValidSsn() }
        } else {
            applyOnView { showInvalidSsn() }
        }
    }

    private fun setFormValue(value: String?) {
        formValidator.setValue(ViewIds.SSN, value)
    }

    override fun onSsnFocusChanged(hasFocus: Boolean, baseValue: String?) {
        if (hasFocus) {
            applyOnView { clearSsnFocus() }
        } else {
            applyOnView { showSsn(maskTextUtils.mask(baseValue)) }
        }
    }

    override fun onTermsCheckedChanged(isChecked: Boolean) {
        formValidator.setValue(ViewIds.TERMS, isChecked)
    }

    override fun onContinueClicked(ssn: String) {
        AnalyticsTracker.track(screenName(), "submit full_ssn_submit")
        applyOnView { hideProgress() }
        launch {
            runCatching {
                // The validator checks the raw input; only the submitted value is reformatted.
                kycRepository.submitSsn(SsnFormatter.format(ssn))
            }.onSuccess {
                handleSsnSentSuccessfully()
            }.onFailure { error ->
                handleSubmitError(error)
            }
        }
    }

    /**
     * A direct close skips the back-press processor; otherwise its exitFlow, collected in
     * onCreate, decides between close() and show().
     */
    override fun onCloseRequested(shouldFinishActivity: Boolean) {
        if (shouldFinishActivity) {
            applyOnView { closeScreen() }
        } else {
            onBackPressedProcessor.onBackPressed()
        }
    }

    override fun init() {
        setFlowValidator()
        AnalyticsTracker.track(screenName(), "occupation_full_ssn_scr")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        collectFlow(
            onBackPressedProcessor.exitFlow.onEach { shouldClose: Boolean ->
                applyOnView {
                    if (shouldClose) {
                        close()
                    } else {
                        show()
                    }
                }
            }
        )
    }

    override fun onSsnChanged(value: String?) {
        setFormValue(value)
    }

    /**
     * A null saved value leaves both the field and the validator untouched. A non-null value is
     * shown masked and also fed to the validator, so Continue reflects it.
     */
    override fun restoreSavedSsn(ssn: String?) {
        ssn?.let {
            applyOnView { showSsn(maskTextUtils.mask(it)) }
            setFormValue(it)
        }
    }
}
