/*
 * Presenter that checks the add-Interac form and submits the email to the withdrawal repository.
 * init() must be called first because it builds the FlowFormValidator that updateEmail and
 * onCheckedChanged write into. Validation results travel two ways: the combined validationState
 * turns the submit button on or off, and a per-field callback shows or clears the email error. On
 * submit, a coroutine calls the repository. Success closes the screen, and failure is turned into
 * a dialog or passed to the base error handling.
 */
package com.fenretia.wallet.withdraw.ui.addinterac

import app.mvp.MvpPresenter
import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.utils.FlowFormValidator
import com.fenretia.wallet.withdraw.data.network.error.WithdrawDataException
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import app.auth3.ModelProvider as PresenterFacade
import kotlinx.coroutines.flow.onEach
import res.R
import session.SessionStorage
import activityresult.isValidEmail

interface AddInteracPresenter : MvpPresenter<AddInteracView> {
    fun init()
    fun onCheckedChanged(isChecked: Boolean)
    fun updateEmail(value: String?)
    fun submitEmail(emailInput: String)
    fun onPartSelected()
    fun onLearnMoreRequested()
    fun onContactUsRequested()
}

class AddInteracPresenterImpl(
    presenterFacade: PresenterFacade,
    private val resources: Resources,
    private val withdrawalRepository: WithdrawalRepository,
    private val sessionStorage: SessionStorage,
) : BasePresenter<AddInteracView>(presenterFacade), AddInteracPresenter {

    /**
     * Assigned only in init(); calling updateEmail or onCheckedChanged before init()
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    override fun onPartSelected() {
        applyOnView {
            // The phone number from the session is passed as the openTermsPage argument.
            openTermsPage(sessionStorage.getPhoneNumber())
        }
    }

    override fun init() {
        setupFormFields()
    }

    override fun updateEmail(value: String?) {
        // The field id must match one registered in addRequiredFields.
        formValidator.setValue(R.id.interac_email_field, value)
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        formValidator.setValue(R.id.interac_terms_checkbox, isChecked)
    }

    /**
     * Nothing is validated here, so submission depends on the button being enabled only while
     * validationState is true.
     */
    override fun submitEmail(emailInput: String) {
        applyOnView {
            // Loading is shown before launching, and both the success and failure paths hide it
            // again.
            showLoading()
        }

        launchInScope {
            runCatching {
                withdrawalRepository.addInteracEtransferInstrument(
                    emailInput,
                    sessionStorage.getLastSyncTime()
                )
            }.onSuccess {
                applyOnView {
                    // Loading is hidden before the screen is closed.
                    hideLoading()
                    closeScreen()
                }
            }.onFailure {
                applyOnView {
                    hideLoading()
                }
                // The error is reported after loading is hidden, so any dialog appears over an
                // idle screen.
                reportFailure(it)
            }
        }
    }

    override fun onLearnMoreRequested() {
        applyOnView {
            showAccountHolderInfo()
        }
    }

    override fun onContactUsRequested() {
        applyOnView {
            openHelpCenter()
        }
    }

    private fun setupFormFields() {
        formValidator = FlowFormValidator.Builder()
            .addRequiredFields()
            .build()

        // Enables the continue button only while every required field is valid
        collectFlow(
            formValidator.validationState.onEach { isValid ->
                applyOnView {
                    setSubmitEnabled(isValid)
                }
            }
        )
    }

    /**
     * This registers two fields, and both must be valid for validationState to be true.
     */
    private fun FlowFormValidator.Builder.addRequiredFields(): FlowFormValidator.Builder {
        return this
            .addValidatedField(
                fieldIdRes = R.id.interac_email_field,
                validator = { value: String -> value.isValidEmail() },
                validationCallback = { value, isValid -> showEmailError(value, isValid) }
            )
            .addValidatedField(
                fieldIdRes = R.id.interac_terms_checkbox,
                validator = { value: Boolean -> value == true },
                validationCallback = null
            )
    }

    private fun showEmailError(value: String, isValid: Boolean) {
        // An invalid value gives the error string, while a valid one gives null, which clears any
        // shown error.
        val error = if (!isValid) {
            resources.getString(R.string.w2wechat_add_payment_method_email_field_error)
        } else {
            null
        }

        applyOnView {
            applyEmailError(error)
        }
    }

    private fun AddInteracView.applyEmailError(errorText: String?) {
        // This forwards to the view's one-argument showEmailError.
        showEmailError(errorText)
    }

    private fun reportFailure(throwable: Throwable) {
        // Failures are mapped as follows: TorviDexNotEnabled shows a contact-us dialog,
        // PaymentInstrumentAlreadyExists shows an OK dialog, and anything else goes to
        // handleError.
        when (throwable) {
            is WithdrawDataException.TorviDexNotEnabled -> {
                applyOnView {
                    showConnectionError()
                }
            }
            is WithdrawDataException.PaymentInstrumentAlreadyExists -> {
                applyOnView {
                    showWithdrawError()
                }
            }
            else -> {
                handleError(throwable)
            }
        }
    }

    private fun AddInteracView.showConnectionError() {
        // The strings are read from the presenter's resources, and this runs inside applyOnView.
        val title = resources.getString(R.string.inter_connection_error_title)
        val message = resources.getString(R.string.inter_connection_error_message)

        showContactUsDialog(title, message)
    }

    private fun AddInteracView.showWithdrawError() {
        val title = resources.getString(R.string.inter_withdraw_error_title)
        val message = resources.getString(R.string.inter_withdraw_error_message)

        showOkDialog(title, message)
    }
}
