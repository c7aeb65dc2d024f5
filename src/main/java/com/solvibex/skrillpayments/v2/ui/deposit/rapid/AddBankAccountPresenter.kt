/*
 * Drives the add-bank-account screen: it loads the supported bank countries, resolves them into
 * picker items, selects a default and builds a validated input form from the field list of the
 * selected country. The Rx chain in init fills bankCountries and countries, and setupFields then
 * rebuilds formView; a country picked in the picker rebuilds formView again through
 * onActivityResult. Submitting may run a local IBAN check, then an optional validity check, then
 * the add request, a mapping step, a coroutine save and finally showBankChecked. All failures go
 * to onError, which turns BankErrorCode values into field errors or messages. init must run before
 * onSubmit, because paymentMethod is lateinit.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.rapid

import android.app.Activity
import android.content.Intent
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.utils.IbanUtils
import com.solvibex.skrillpayments.v2.ui.dashboard.paymentMethods.paymentMethod.PaymentMethod
import com.solvibex.skrillpayments.v2.ui.deposit.rapid.mapper.legacy.OptionTypeBankLegacyMapper
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.deposit.data.network.model.AddBankAccountRequest
import com.fenretia.wallet.deposit.data.network.model.BankCountryFieldResponse
import com.fenretia.wallet.deposit.data.network.model.BankSupportedCountryResponse
import com.fenretia.wallet.deposit.domain.repository.BankRepository
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.ui.base.BaseDepositPresenter
import session.CountryRepository
import com.fenretia.wallet.shared.deposit.network.model.CheckRapidBankValidityRequest
import com.fenretia.wallet.shared.deposit.network.model.CheckRapidBankValidityResponse
import com.fenretia.wallet.shared.kyc.KycStatusHelper
import session.SessionStorage
import com.fenretia.wallet.utils.DispatchersProvider
import com.fenretia.wallet.utils.RapidFormView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import depositmodel.BankAccountModel
import app.feature.state.FeatureState as ValidityStatus
import bankerror.BankAccountException
import bankerror.BankErrorCode
import rapidfield.RapidField
import bankmapper.BankAccountResponseMapper
import countrypicker.CountryItem

/**
 * The three unnamed parameters are passed to BaseDepositPresenter, which supplies applyOnView,
 * addDisposable, launchCoroutine, collectFlow, logger and remoteConfig. The other dependencies are
 * kept for the bank lookups, the save and the form watchers.
 */
class AddBankAccountPresenter @Inject constructor(
    sessionStorage: SessionStorage,
    kycStatusHelper: KycStatusHelper,
    presenterFacade: PresenterFacade,
    private val bankRepository: BankRepository,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val countryRepository: CountryRepository,
    private val dispatchersProvider: DispatchersProvider,
    private val optionTypeBankLegacyMapper: OptionTypeBankLegacyMapper,
    private val bankAccountResponseMapper: BankAccountResponseMapper
) : BaseDepositPresenter<AddBankAccountContract.View>(sessionStorage, kycStatusHelper, presenterFacade),
    AddBankAccountContract.Presenter {

    /**
     * The four key constants are compared with BankCountryFieldResponse.key in setupFields. A
     * field whose key matches none of them is logged and never shown.
     */
    companion object {
        private const val TIMEOUT_MILLIS = 300L
        private const val IBAN_KEY = "iban"
        private const val BANK_CODE_KEY = "bankCode"
        private const val ACCOUNT_NUMBER_KEY = "accountNumber"
        private const val SWIFT_KEY = "swift"
        /**
         * onActivityResult accepts a picker result only when its request code equals the code
         * passed to showCountryPicker.
         */
        @VisibleForTesting
        const val REQUEST_CODE_BANK = 0x18
    }

    /**
     * Holds the raw country responses so that a later selection can look up its field definitions
     * by country code. find returns the first match.
     */
    private var bankCountries: ArrayList<BankSupportedCountryResponse> = arrayListOf()
    private val countries: MutableList<CountryItem> = mutableListOf()
    /**
     * Stays null until setupFields runs, so the on*Changed handlers do nothing before then.
     */
    private var formView: RapidFormView? = null
    /**
     * onSubmit and saveBankAccount read this value, so they throw
     * UninitializedPropertyAccessException if init has not run.
     */
    private lateinit var paymentMethod: PaymentMethod

    override fun init(includeCountries: List<String>, paymentMethod: PaymentMethod) {
        applyOnView {
            showProgress()
            setTitle(R.string.plaid_add_bank_account)
        }
        this.paymentMethod = paymentMethod
        // Both stages run on the IO scheduler, and the results move to the main thread only for
        // the final callback. The supported codes are resolved into CountryItem objects through
        // countryRepository.
        addDisposable(
            bankRepository.getBankCountries(includeCountries)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess {
                    // This runs before the mapping, so bankCountries is already filled when the
                    // success callback looks up defaultBankCountry.
                    bankCountries.addAll(it)
                }
                .map { countries -> mapCountryNames(countries) }
                .flatMap { countryRepository.getCountries(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { applyOnView { clearErrors() } }
                .subscribe({
                    countries.addAll(it)
                    // If the session's country is in the list, it is chosen; otherwise the first
                    // item is chosen. For example, with [DEU, GBR] and session code GBR the result
                    // is GBR, and with session code FRA it is DEU. An empty list gives null.
                    val selectedCountry = if (countries.isNotEmpty()) {
                        countries.find { it.id == sessionStorage.countryCode } ?: countries[0]
                    } else {
                        null
                    }
                    val defaultBankCountry = bankCountries.find { it.code == selectedCountry?.id }
                    // This is called even when defaultBankCountry is null, which builds a form
                    // containing only the agree checkbox.
                    setupFields(defaultBankCountry)
                    applyOnView {
                        clearErrors()
                        selectedCountry?.let { country -> selectCountry(country) }
                        // The bank fields become visible only when the default country has a
                        // matching bank configuration.
                        defaultBankCountry?.let {
                            showBankFields()
                        }
                    }
                }, {
                    onError(it)
                })
        )
    }

    override fun onRetryRequested() {
        applyOnView { showRetry() }
    }

    override fun onCountryClicked() {
        applyOnView { showCountryPicker(REQUEST_CODE_BANK, countries) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and other request codes are ignored. A result without the "extra_item"
        // parcelable leaves the current selection and form unchanged.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_BANK) {
            val countryItem = data?.getParcelableExtra<CountryItem>("extra_item")
            countryItem?.let {
                applyOnView {
                    selectCountry(countryItem)
                    // The fields are shown even when no bankCountries entry matches. In that case
                    // setupFields(null) registers only the agree checkbox.
                    showBankFields()
                }
                val selectedBankCountry = bankCountries.find { it.code == countryItem.id }
                setupFields(selectedBankCountry)
            }
        }
    }

    /**
     * Only the codes are passed on to countryRepository.getCountries.
     */
    private fun mapCountryNames(bankCountries: List<BankSupportedCountryResponse>): List<String> =
        bankCountries.map { it.code }

    override fun onSubmit(addBankAccountRequest: AddBankAccountRequest) {
        // The local IBAN check runs only when the remote flag is on. A failure returns before the
        // progress indicator is shown or any request is sent.
        if (remoteConfig.isRapidCheckEnabled() && !IbanUtils.isValid(addBankAccountRequest.iban)) {
            applyOnView { setIbanErrorVisible(true) }
            return
        }
        applyOnView { showProgress() }
        // The direct payment method needs a server validity check before the account is added;
        // every other method goes straight to addBankAccount.
        if (paymentMethod == PaymentMethod.SKRILL_DIRECT) {
            checkRapidBankValidity(addBankAccountRequest)
        } else {
            addBankAccount(addBankAccountRequest)
        }
    }

    override fun onRefreshRequested() {
        applyOnView { refreshView() }
    }

    /**
     * Only the IBAN, bank code and SWIFT are sent for the check; the account number is not.
     */
    private fun checkRapidBankValidity(request: AddBankAccountRequest) {
        addDisposable(
            bankRepository.checkRapidBankValidity(
                CheckRapidBankValidityRequest(
                    request.iban,
                    request.bankCode,
                    request.swift
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { applyOnView { clearErrors() } }
                .subscribe({ handleRapidValidity(request, it) }, { onError(it) })
        )
    }

    override fun onValidationFailed() {
        applyOnView {
            setIbanErrorVisible(true)
            setBankCodeErrorVisible(true)
        }
    }

    /**
     * ENABLED continues with the add request, and DISABLED refreshes the view through
     * onRefreshRequested. INVALID marks the IBAN and bank code fields as errors, and any other
     * status also calls onValidationFailed.
     */
    private fun handleRapidValidity(
        request: AddBankAccountRequest,
        response: CheckRapidBankValidityResponse
    ) {
        when (response.status) {
            ValidityStatus.ENABLED -> addBankAccount(request)
            ValidityStatus.DISABLED -> {
                applyOnView { clearErrors() }
                onRefreshRequested()
            }
            ValidityStatus.INVALID -> {
                applyOnView { clearErrors() }
                onValidationFailed()
            }
            else -> {
                onValidationFailed()
                applyOnView { clearErrors() }
            }
        }
    }

    /**
     * The response is converted to a BankAccountModel by bankAccountResponseMapper and then stored
     * by saveBankAccount. A failure from either the request or the mapping goes to onError.
     */
    private fun addBankAccount(request: AddBankAccountRequest) {
        addDisposable(
            bankRepository.addBankAccount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { applyOnView { clearErrors() } }
                .subscribe({ saveBankAccount(bankAccountResponseMapper.map(it)) }, ::onError)
        )
    }

    private fun saveBankAccount(bankAccount: BankAccountModel) {
        // The stored option type comes from the payment method key. For that reason paymentMethod
        // must be set, which init does.
        val bankOptionType = optionTypeBankLegacyMapper.map(paymentMethod.key)
        // Inside the coroutine the save finishes before the view is updated, so showBankChecked
        // appears only after the account is stored.
        launchCoroutine {
            depositOptionsRepository.saveBankAccount(bankOptionType, bankAccount)
            applyOnView {
                clearErrors()
                showBankChecked(bankAccount.name, bankOptionType)
            }
        }
    }

    /**
     * For a BankAccountException, the four parameter codes each highlight one field and four other
     * codes show a message. Unlisted codes and all other throwables are handled by the base
     * presenter's onError.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            is BankAccountException -> {
                // clearErrors runs before any code-specific handling, including the fallback to
                // super.
                applyOnView { clearErrors() }
                when (throwable.errorCode) {
                    BankErrorCode.INVALID_PARAMETER_BANK_ACCOUNT_IBAN -> {
                        applyOnView { setIbanErrorVisible(true) }
                    }
                    BankErrorCode.INVALID_PARAMETER_BANK_ACCOUNT_BANK_CODE -> {
                        applyOnView { setBankCodeErrorVisible(true) }
                    }
                    BankErrorCode.INVALID_PARAMETER_BANK_ACCOUNT_SWIFT -> {
                        applyOnView { setSwiftErrorVisible(true) }
                    }
                    BankErrorCode.INVALID_PARAMETER_BANK_ACCOUNT_ACCOUNT_NUMBER -> {
                        applyOnView { setAccountNumberErrorVisible(true) }
                    }
                    BankErrorCode.NOT_SUPPORTED_COUNTRY ->
                        applyOnView { showError(R.string.add_rapid_bank_not_supported) }
                    BankErrorCode.PAYMENT_INSTRUMENT_ALREADY_EXISTS ->
                        applyOnView { showError(R.string.bank_account_already_exists) }
                    BankErrorCode.BANK_ACCOUNTS_MAX_NUMBER_EXCEEDED ->
                        applyOnView { showError(R.string.rapid_max_account_reached) }
                    BankErrorCode.NOT_MATCHING_PAYMENT_INSTRUMENT_COUNTRY ->
                        applyOnView { showError(R.string.rapid_cannot_add_bank_acc) }
                    else -> super.onError(throwable)
                }
            }
            else -> super.onError(throwable)
        }
    }

    /**
     * The field ids here must match those used in setupFields: first is IBAN, second is bank code,
     * third is SWIFT and fourth is account number.
     */
    override fun onIbanChanged(iban: String) {
        formView?.setText(R.id.et_first_bank_field, iban)
    }

    override fun onBankCodeChanged(bankCode: String) {
        formView?.setText(R.id.et_second_bank_field, bankCode)
    }

    override fun onAccountNumberChanged(number: String) {
        formView?.setText(R.id.et_fourth_bank_field, number)
    }

    override fun onSwiftChanged(swift: String) {
        formView?.setText(R.id.et_third_bank_field, swift)
    }

    override fun onAgreeChanged(agreed: Boolean) {
        formView?.setChecked(R.id.clv_bank_account_agree, agreed)
    }

    /**
     * A new watcher and form are built on each call, so the change handlers always write to the
     * form of the latest selected country. Only the fields that the country declares are
     * registered, and the agree checkbox is always registered.
     */
    private fun setupFields(countryResponse: BankSupportedCountryResponse?) {
        val watcher = RapidFormView.FieldWatcher(dispatchersProvider.io(), TIMEOUT_MILLIS)
        resetFormState()
        // The code GBR gets the sort-code label. Every other country, and a null response, gets
        // the generic bank-code label.
        val bankCodeLabel = if (countryResponse?.code == "GBR") {
            R.string.money_transfer_field_sortCode
        } else {
            R.string.money_transfer_field_bankCode
        }
        applyOnView { setFieldLabel(RapidField.RAPID_FIELD_BANK_CODE, bankCodeLabel) }
        // A null country or a null field list registers no bank fields.
        countryResponse?.fields?.forEach { bankField ->
            when (bankField.key) {
                IBAN_KEY ->
                    setupFieldWithParams(
                        watcher,
                        bankField,
                        RapidField.RAPID_FIELD_IBAN,
                        R.id.et_first_bank_field
                    )
                BANK_CODE_KEY ->
                    setupFieldWithParams(
                        watcher,
                        bankField,
                        RapidField.RAPID_FIELD_BANK_CODE,
                        R.id.et_second_bank_field
                    )
                SWIFT_KEY ->
                    setupFieldWithParams(
                        watcher,
                        bankField,
                        RapidField.RAPID_FIELD_SWIFT,
                        R.id.et_third_bank_field
                    )
                ACCOUNT_NUMBER_KEY ->
                    setupFieldWithParams(
                        watcher,
                        bankField,
                        RapidField.RAPID_FIELD_ACCOUNT_NUMBER,
                        R.id.et_fourth_bank_field
                    )
                else -> logger.warn("Unsupported Rapid field ${bankField.key}")
            }
        }
        // The agree validator passes only when the value is exactly true, so a null value counts
        // as unchecked.
        watcher.watch(R.id.clv_bank_account_agree, { checked -> checked == true }, null)
        formView = watcher.createForm()
        // formView was assigned on the line above, so it is not null here.
        collectFlow(
            formView!!.agreeChanges()
                .onEach { checked ->
                    applyOnView { setAgreeChecked(checked) }
                }
        )
    }

    /**
     * Hides every error and sets every field's valid flag to false. setupFieldWithParams then sets
     * the flag back to true only for the fields that the selected country declares.
     */
    private fun resetFormState() {
        applyOnView {
            setIbanErrorVisible(false)
            setBankCodeErrorVisible(false)
            setSwiftErrorVisible(false)
            setAccountNumberErrorVisible(false)
            setFieldValid(RapidField.RAPID_FIELD_IBAN, false)
            setFieldValid(RapidField.RAPID_FIELD_BANK_CODE, false)
            setFieldValid(RapidField.RAPID_FIELD_SWIFT, false)
            setFieldValid(RapidField.RAPID_FIELD_ACCOUNT_NUMBER, false)
        }
    }

    private fun setupFieldWithParams(
        watcher: RapidFormView.FieldWatcher,
        bankField: BankCountryFieldResponse,
        field: RapidField,
        @IdRes fieldId: Int
    ) {
        applyOnView { setFieldValid(field, true) }
        // Each value is checked against the pattern the server sent for that field, through
        // matchesPattern.
        watcher.watch(
            fieldRes = fieldId,
            validator = { value -> value.matchesPattern(bankField.pattern) },
            feedback = { value, isValid ->
                // An empty field is not reported as an error
                val hasError = !isValid && !value.isNullOrEmpty()
                when (field) {
                    RapidField.RAPID_FIELD_IBAN ->
                        applyOnView { setIbanErrorVisible(hasError) }
                    RapidField.RAPID_FIELD_BANK_CODE ->
                        applyOnView { setBankCodeErrorVisible(hasError) }
                    RapidField.RAPID_FIELD_SWIFT ->
                        applyOnView { setSwiftErrorVisible(hasError) }
                    RapidField.RAPID_FIELD_ACCOUNT_NUMBER ->
                        applyOnView { setAccountNumberErrorVisible(hasError) }
                }
            }
        )
    }

    /**
     * Regex.matches requires the whole string to match. For example, the pattern [0-9]{6} accepts
     * "123456" but rejects "1234567" and "12345a". A null value is always rejected.
     */
    private fun String?.matchesPattern(pattern: String): Boolean {
        return this != null && pattern.toRegex().matches(this)
    }
}
