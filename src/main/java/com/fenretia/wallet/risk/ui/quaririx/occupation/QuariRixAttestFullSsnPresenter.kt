/*
 * Runs a screen where the user enters a full SSN and accepts terms, then submits it and moves on
 * to the KYC flow. A form validator built in init tracks the SSN and terms fields, and its
 * combined validity stream enables or disables the continue button. After a successful submit the
 * presenter fetches the KYC status and refreshes the session before navigating. Back presses
 * either finish the screen at once or go through a processor whose exit stream is collected in
 * onCreate.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.data.network.error.RiskDataException
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.utils.insertSeparators
import com.fenretia.wallet.risk.utils.removeSeparators
import com.fenretia.wallet.risk.utils.SsnValidator
import com.fenretia.wallet.utils.BackPressProcessor
import com.fenretia.wallet.utils.FlowFormValidator
import activityresult.ResultProvider
import app.auth3.ModelProvider as PresenterFacade
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kyc3.KycStatus
import app.util.TextMaskerImpl as TextMasker
import app.resources3.ViewIds
import session.SessionStorage
import userprofile.UserProfileSharedApi

class QuariRixAttestFullSsnPresenter(
    presenterFacade: PresenterFacade,
    private val dispatchersProvider: ResultProvider,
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
     * Set only in setFlowValidator, so onThirdFieldChanged, onCheckboxChanged and restoreSsn need
     * init to have run first or reading this lateinit field throws.
     */
    private lateinit var formValidator: FlowFormValidator

    private suspend fun handleKycStatus(kycStatus: KycStatus) {
        // Navigation waits for the session refresh; if loading the profile or reloading the SSN
        // throws, the user stays on this screen and the error goes to handleError instead.
        runCatching {
            updateSessionStorage()
        }.onSuccess {
            applyOnView {
                hideLoading()
                navigateToKyc(kycStatus)
            }
        }.onFailure {
            handleError(it)
        }
    }

    private suspend fun handleSsnSentSuccessfully() {
        runCatching {
            // A null status throws at !! and reaches onFailure like any other error, so
            // handleKycStatus only ever gets a non-null status.
            kycRepository.getKycStatus(true)!!
        }.onSuccess {
            handleKycStatus(it)
        }.onFailure { error ->
            applyOnView { handleError(error) }
        }
    }

    private fun handleSubmitError(throwable: Throwable) {
        // A format rejection is shown on the SSN field so the user can correct the number, rather
        // than as a generic error.
        if (throwable is RiskDataException.SsnCodeFieldFormatMessage) {
            applyOnView { hideLoading() }
            applyOnView { showThirdFieldError() }
            return
        }
        applyOnView { handleError(throwable) }
    }

    private fun setFlowValidator(): FlowFormValidator.Builder {
        val validatorBuilder = FlowFormValidator.Builder(dispatchersProvider.getResponse())
        // The SSN callback fires with each validity result, so the field error updates while the
        // user types, separately from the combined state that drives the button.
        validatorBuilder.addValidatedField(
            fieldIdRes = ViewIds.SSN,
            validator = { input: String -> ssnValidator.validate(input) },
            validationCallback = { _, isValid -> onSsnValidityChanged(isValid) }
        )
        // Continue needs both a valid SSN and checked terms.
        validatorBuilder.addValidatedField(
            fieldIdRes = ViewIds.TERMS,
            validator = { isChecked: Boolean -> isChecked },
            validationCallback = null
        )
        // Built before collecting so validationState exists; distinctUntilChanged sends the view a
        // new button state only when overall validity actually flips.
        formValidator = validatorBuilder.build()
        collectFlow(
            formValidator.validationState.distinctUntilChanged().onEach { isAllDataValid: Boolean ->
                applyOnView { setContinueEnabled(isAllDataValid) }
            }
        )
        return validatorBuilder
    }

    private suspend fun updateSessionStorage() {
        val customer = userProfileSharedApi.loadProfileAndConsent()
        // Only the consent entries are copied onto the stored customer; if the session holds no
        // customer, the safe call skips the assignment.
        sessionStorage.customer?.customerConsentEntries = customer.customerConsentEntries
        kycRepository.getSocialSecurityNumber(true)
    }

    private fun onSsnValidityChanged(isValid: Boolean) {
        if (isValid) {
            applyOnView { clearThirdFieldError() }
        } else {
            applyOnView { showThirdFieldError() }
        }
    }

    private fun setFormValue(value: String?) {
        formValidator.setValue(ViewIds.SSN, value)
    }

    /**
     * When focused the field shows the raw value for editing, with null becoming an empty string;
     * on blur it shows the masked form.
     */
    override fun onSsnFocusChanged(hasFocus: Boolean, baseValue: String?) {
        if (hasFocus) {
            applyOnView { setSsnText(baseValue.orEmpty()) }
        } else {
            applyOnView { setSsnText(maskTextUtils.mask(baseValue)) }
        }
    }

    override fun onCheckboxChanged(isChecked: Boolean) {
        formValidator.setValue(ViewIds.TERMS, isChecked)
    }

    override fun onSsnEntered(ssn: String) {
        AnalyticsTracker.track(analyticsTracker, "submit full_ssn_submit")
        applyOnView { showProgress() }
        launch {
            runCatching {
                // Separators are stripped and then added back by the helpers, so text typed with
                // or without separators is sent in one format.
                kycRepository.submitSsn(ssn.removeSeparators().insertSeparators())
            }.onSuccess {
                handleSsnSentSuccessfully()
            }.onFailure { error ->
                handleSubmitError(error)
            }
        }
    }

    /**
     * A direct close skips the back-press processor; otherwise its exitFlow, collected in
     * onCreate, decides between close() and showToastError().
     */
    override fun onBackPressed(shouldFinishActivity: Boolean) {
        if (shouldFinishActivity) {
            applyOnView { finishScreen() }
        } else {
            onBackPressedProcessor.onBackPressed()
        }
    }

    override fun init() {
        setFlowValidator()
        AnalyticsTracker.track(analyticsTracker, "occupation_full_ssn_scr")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        collectFlow(
            onBackPressedProcessor.exitFlow.onEach { shouldClose: Boolean ->
                applyOnView {
                    if (shouldClose) {
                        close()
                    } else {
                        showToastError()
                    }
                }
            }
        )
    }

    override fun onThirdFieldChanged(value: String?) {
        setFormValue(value)
    }

    /**
     * The restored value is shown masked but passed unmasked to the validator, so validity
     * reflects the real digits; a null value changes nothing.
     */
    override fun restoreSsn(ssn: String?) {
        ssn?.let { saved ->
            applyOnView { setSsnText(maskTextUtils.mask(saved)) }
            setFormValue(saved)
        }
    }
}
