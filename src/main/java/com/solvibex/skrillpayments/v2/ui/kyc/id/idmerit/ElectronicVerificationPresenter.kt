/*
 * Drives an Indian electronic identity verification form: it validates an Aadhar number and state
 * plus an optional PAN and driver's license, then submits them through KycRepository. setUp must
 * run before onViewStarted or any setter, because formValidator is lateinit and reading it earlier
 * throws. The validator's validity stream toggles the submit button, while each setter disables it
 * until the stream re-evaluates. A successful submit shows success and navigates on; an
 * IDMERIT_VERIFICATION_FAILED error instead refetches the KYC status, stores it in the session and
 * shows the status screen.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id.idmerit

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.core.data.ApiException
import com.fenretia.wallet.risk.domain.repository.KycRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.m.g.a.StateProvider
import com.solvibex.skrillpayments.core.network.error.ErrorType
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.kyc.IdMeritRequest
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.search.StringsSearchActivity
import com.fenretia.wallet.utils.FormValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * See [ElectronicVerificationContract]
 */
class ElectronicVerificationPresenter(
    tracker: Tracker,
    private val stateProvider: StateProvider,
    private val kycRepository: KycRepository,
    private val sessionStorage: SessionStorage
) : BasePresenter<ElectronicVerificationView>(tracker), ElectronicVerificationContract {

    /**
     * Assigned only in setUpFormValidators; every setValue, getValue or observeValidity call
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FormValidator

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        observeFormValidity()
    }

    override fun setUp() {
        setUpFormValidators()
    }

    private fun setUpFormValidators() {
        val formValidatorBuilder = FormValidator.FormValidatorBuilder(750L, Schedulers.computation())
        formValidatorBuilder.addValidator(R.id.til_aadhar_number,
                { value -> validateAadharNumber(value) },
                { value, isValid -> showAadharError(value, isValid) })
        // The state only has to be non-blank, and with no error callback an invalid state never
        // shows an error.
        formValidatorBuilder.addValidator(R.id.spn_addhar_state,
                { value -> !value.isNullOrBlank() },
                null)
        formValidatorBuilder.addField(R.id.til_pan,
                "",
                { value -> validatePanNumber(value) },
                { value, isValid -> showPanError(value, isValid) })
        formValidatorBuilder.addField(R.id.til_drivers_license,
                "",
                { value -> validateDriversLicenseNumber(value) },
                { value, isValid -> showDriversLicenseError(value, isValid) })
        this.formValidator = formValidatorBuilder.build()
    }

    /**
     * Exactly twelve digits: "123456789012" passes, but "1234 5678 9012" fails on the spaces and
     * null fails outright.
     */
    private fun validateAadharNumber(number: String?): Boolean = number != null && number.matches("^([0-9]{12})$".toRegex())

    /**
     * The "^$" branch accepts an empty PAN so the field can stay optional; otherwise exactly ten
     * letters or digits are required.
     */
    private fun validatePanNumber(number: String?): Boolean = number != null && number.matches("^$|^[a-zA-Z0-9]{10}$".toRegex())

    /**
     * Accepts an empty value or 7 to 15 letters or digits, so "AB12345" passes and "AB123" fails.
     */
    private fun validateDriversLicenseNumber(number: String?): Boolean = number != null && number.matches("^$|^[a-zA-Z0-9]{7,15}$".toRegex())

    override fun onAadharHelpClicked() {
        postViewAction { view -> view.showHelpText(R.string.idmerit_aadhar_number, R.string.idmerit_aadhar_number_explanation) }
    }

    override fun onPanHelpClicked() {
        postViewAction { view -> view.showHelpText(R.string.idmerit_pan_number, R.string.idmerit_pan_number_explanation) }
    }

    override fun onDriversLicenseHelpClicked() {
        postViewAction { view -> view.showHelpText(R.string.idmerit_drivers_license, R.string.idmerit_drivers_license_explanation) }
    }

    /**
     * Each setter disables submit first, so the button stays off until the validity stream reports
     * on the restored values.
     */
    override fun restoreFormState(aadharNumber: String, aadharState: String, pan: String, driversLicense: String) {
        setAadharNumber(aadharNumber)
        setPan(pan)
        setDriversLicense(driversLicense)
        formValidator.setValue(R.id.spn_addhar_state, aadharState)
    }

    override fun handleError(throwable: Throwable) {
        // A throwable that is not an ApiException yields a null error type and falls through to
        // the else branch.
        when ((throwable as? ApiException)?.errorType) {
            // Refresh the KYC status when the IDMerit verification fails
            ErrorType.IDMERIT_VERIFICATION_FAILED -> {
                // If this fetch fails, the error re-enters handleError and, unless it carries the
                // same error type, hides loading there; RxJava applies subscribeOn upstream
                // wherever it is placed, so the fetch still runs on io.
                val kycStatusDisposable = kycRepository.fetchKycStatus()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                {
                                    // The status is saved before the view reacts, so the session
                                    // already holds it when the status screen opens.
                                    sessionStorage.saveKycStatus(it)

                                    postViewAction { view ->
                                        view.hideLoading()
                                        view.showKycStatus(it)
                                        view.showStatusScreen()
                                    }
                                },
                                { handleError(it) }
                        )
                addDisposable(kycStatusDisposable)
            }
            else -> {
                postViewAction { view -> view.hideLoading() }
                super.handleError(throwable)
            }
        }
    }

    override fun loadStates() {
        postViewAction { view -> view.showStates(stateProvider.getIndiaStateNames()) }
    }

    override fun onSearchResult(requestCode: Int, resultCode: Int, data: Intent?, currentlySelected: String) {
        // Only an OK result with request code 19 and a non-null Intent is applied; any other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 19 && data != null) {
            applySelectedState(data, currentlySelected)
        }
    }

    private fun applySelectedState(data: Intent, currentlySelected: String) {
        val result = data.getParcelableExtra<StringsSearchActivity.StringResult?>("extra_item")
        val stateData = result?.data
        // A missing result or the state already selected leaves both the view and the validator
        // untouched.
        if (stateData != null && stateData != currentlySelected) {
            postViewAction { view -> view.showSelectedState(stateData) }
            formValidator.setValue(R.id.spn_addhar_state, stateData)
        }
    }

    override fun submitVerification(aadharNumber: String?, aadharState: String?, pan: String?, driversLicense: String?) {
        // PAN and driver's license may be null here and are passed on as given; only Aadhar and
        // state are required.
        if (aadharNumber.isNullOrEmpty() || aadharState.isNullOrEmpty()) {
            logger().log("IDMerit form is not valid. Aadhar or state is null.")
            return
        }

        // Loading is hidden again either in notifySuccess or in handleError, depending on how the
        // request ends.
        postViewAction { view -> view.showLoading() }

        val submitIDMeritDisposable = kycRepository.submitIdMerit(IdMeritRequest(aadharNumber, aadharState, pan, driversLicense))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { notifySuccess() }, Consumer { handleError(it) })
        addDisposable(submitIDMeritDisposable)
    }

    /**
     * Submit is disabled before the new value reaches the validator, so a stale valid state cannot
     * be submitted in between.
     */
    override fun setAadharNumber(aadharNumber: String) {
        postViewAction { view ->
            view.showAadharNumberInput()
            view.disableSubmit()
        }
        formValidator.setValue(R.id.til_aadhar_number, aadharNumber)
    }

    override fun setPan(pan: String) {
        postViewAction { view ->
            view.showPanInput()
            view.disableSubmit()
        }
        formValidator.setValue(R.id.til_pan, pan)
    }

    override fun setDriversLicense(driversLicense: String) {
        postViewAction { view ->
            view.showDriversLicenseInput()
            view.disableSubmit()
        }
        formValidator.setValue(R.id.til_drivers_license, driversLicense)
    }

    private fun showAadharError(aadharNumber: String?, isValid: Boolean) {
        // Errors appear only for non-empty invalid input, so an empty field raises no error, and
        // nothing here clears an error once shown.
        if (!isValid && !aadharNumber.isNullOrEmpty()) {
            postViewAction { view -> view.showAadharError() }
        }
    }

    private fun showPanError(value: String?, isValid: Boolean) {
        if (!isValid && !value.isNullOrEmpty()) {
            postViewAction { view -> view.showPanError() }
        }
    }

    private fun showDriversLicenseError(value: String?, isValid: Boolean) {
        if (!isValid && !value.isNullOrEmpty()) {
            postViewAction { view -> view.showDriversLicenseError() }
        }
    }

    /**
     * The empty error handler swallows any failure of the validity stream, after which submit is
     * no longer updated.
     */
    private fun observeFormValidity() = formValidator.observeValidity()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    { updateSubmitState(it) },
                    { }
            )
            .also { addDisposable(it) }

    private fun updateSubmitState(formValid: Boolean) {
        // panValid and driversLicenseValid are true when the value is null or empty.
        val panValid = (formValidator.getValue(R.id.til_pan) as CharSequence?).isNullOrEmpty()
        val driversLicenseValid = (formValidator.getValue(R.id.til_drivers_license) as CharSequence?).isNullOrEmpty()
        // Submit needs a valid form and at least one of PAN or driver's license filled: PAN ""
        // with license "AB12345" enables it, while both empty disables it.
        if (formValid && (!panValid || !driversLicenseValid)) {
            postViewAction { view -> view.enableSubmit() }
        } else {
            postViewAction { view -> view.disableSubmit() }
        }
    }

    /**
     * Runs on the main thread through the submit chain's observeOn, after the request completes.
     */
    private fun notifySuccess() {
        postViewAction { view ->
            view.hideLoading()
            view.showSuccessMessage()
            view.navigateNext()
        }
    }
}
