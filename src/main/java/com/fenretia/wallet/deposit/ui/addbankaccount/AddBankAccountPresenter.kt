/*
 * Runs the add-bank-account screen: loadCountries fetches the bank's supported countries and their
 * Country records, picks a default country and builds a FlowFormValidator from that country's
 * field list. Each field is checked against a pattern from the server, and the validator's state
 * turns the view's Next button on or off. View callbacks push typed values into whichever
 * validator is current; picking another country rebuilds it. onSubmit can run a local IBAN check,
 * then either adds the account directly or, for instant bank transfer, asks the repository for a
 * rapid validity check first; a created account is mapped, saved and opened in verification.
 * loadCountries must run first, since it sets depositOptionType, both country lists and the
 * validator.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import activityresult.ResultProvider
import androidx.annotation.IdRes
import deposit.verification.BaseDepositPresenter
import deposit5.BankRepository
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityRequest
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityResponse
import com.fenretia.wallet.deposit.data.network.error.DepositDataException
import com.fenretia.wallet.deposit.data.network.model.AddBankAccountRequest
import com.fenretia.wallet.deposit.data.network.model.BankCountryFieldResponse
import com.fenretia.wallet.deposit.data.network.model.BankSupportedCountryResponse
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.utils.FlowFormValidator
import app.auth3.ModelProvider as PresenterFacade
import kotlinx.coroutines.flow.onEach
import kyc.KycRules
import deposit.mapper2.DepositInstrumentMapper
import deposit6.BankDepositOption
import deposit6.OptionType
import app.res3.StyleIds
import app.res3.ViewIds
import session.CountryRepository
import session.CountryResolver
import session.SessionStorage
import app.feature.state.FeatureState
import deposit.validation2.IbanValidator
import deposit.validation2.RapidField

/**
 * Only featureFlags is kept as a constructor property; the other dependencies are copied into the
 * private fields below.
 */
internal class AddBankAccountPresenter(
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    presenterFacade: PresenterFacade,
    bankRepository: BankRepository,
    depositOptionsRepository: DepositOptionsRepository,
    countryRepository: CountryRepository,
    dispatchersProvider: ResultProvider,
    bankAccountResponseMapper: DepositInstrumentMapper,
    countryNameRepository: CountryResolver,
    private val featureFlags: DepositRemoteConfig
) :
    BaseDepositPresenter<AddBankAccountView>(sessionStorage, kycStatusHelper, presenterFacade),
    AddBankAccountContract {

    /**
     * Read by onSubmit and saveBankAccount; reading it before loadCountries sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var depositOptionType: OptionType

    /**
     * addAll in loadCountries appends to this list and nothing here clears it; lookups by country
     * id use find, which returns the first match.
     */
    private var supportedCountries = arrayListOf<BankSupportedCountryResponse>()
    /**
     * The Country records shown in the picker; empty until loadCountries' coroutine has fetched
     * them.
     */
    private val countries = mutableListOf<Country>()

    private val bankRepository: BankRepository = bankRepository
    private val depositOptionsRepository: DepositOptionsRepository = depositOptionsRepository
    private val countryRepository: CountryRepository = countryRepository
    private val dispatchersProvider: ResultProvider = dispatchersProvider
    private val bankAccountResponseMapper: DepositInstrumentMapper = bankAccountResponseMapper
    private val countryNameRepository: CountryResolver = countryNameRepository

    /**
     * Replaced on every setupFields call, so setValue always goes to the validator built for the
     * country selected last.
     */
    private var formValidator: FlowFormValidator? = null

    /**
     * Shows one field and registers it as a String field that is valid only when the whole value
     * matches the country's pattern; a null value is never valid.
     */
    private fun setupFieldWithParams(
        formBuilder: FlowFormValidator.Builder,
        rapidField: BankCountryFieldResponse,
        filedType: RapidField,
        @IdRes fieldId: Int
    ) {
        applyOnView { it.setFieldVisibility(filedType, true) }
        formBuilder.addValidatedField<String>(
            fieldIdRes = fieldId,
            validator = {
                it.matchesPattern(rapidField.valuePattern)
            },
            validationCallback = { value, isValid ->
                if (!isValid && !value.isNullOrEmpty()) {
                    applyOnView { view ->
                        when (filedType) {
                            RapidField.RAPID_FIELD_IBAN -> view.setIbanError(true)
                            RapidField.RAPID_FIELD_BANK_CODE -> view.setBankCodeError(true)
                            RapidField.RAPID_FIELD_SWIFT -> view.setSwiftError(true)
                            RapidField.RAPID_FIELD_ACCOUNT_NUMBER -> view.setAccountNumberError(
                                true
                            )
                        }
                    }
                } else {
                    applyOnView { view ->
                        when (filedType) {
                            RapidField.RAPID_FIELD_IBAN -> view.setIbanError(false)
                            RapidField.RAPID_FIELD_BANK_CODE -> view.setBankCodeError(false)
                            RapidField.RAPID_FIELD_SWIFT -> view.setSwiftError(false)
                            RapidField.RAPID_FIELD_ACCOUNT_NUMBER -> view.setAccountNumberError(
                                false
                            )
                        }
                    }
                }
            }
        )
    }

    private fun setupFields(country: BankSupportedCountryResponse?) {
        val formBuilder =
            FlowFormValidator.Builder(
                dispatchersProvider.getResponse(),
                300L
            )
        // Hiding all four fields and clearing their errors first means only the fields listed for
        // the new country show again; with a null country only the terms checkbox is left in the
        // form.
        resetFormFields()
        // A null country takes the else branch and gets the default bank-code label.
        if (country?.id == "GBR") {
            applyOnView {
                it.setFieldHint(
                    RapidField.RAPID_FIELD_BANK_CODE,
                    StyleIds.bankCodeLabelGbr
                )
            }
        } else {
            applyOnView {
                it.setFieldHint(
                    RapidField.RAPID_FIELD_BANK_CODE,
                    StyleIds.bankCodeLabel
                )
            }
        }
        country?.let {
            it.fields?.forEach { rapidField ->
                when (rapidField.field) {
                    "bankCode" -> {
                        setupFieldWithParams(
                            formBuilder,
                            rapidField,
                            RapidField.RAPID_FIELD_BANK_CODE,
                            ViewIds.bankCodeField
                        )
                    }
                    "accountNumber" -> {
                        setupFieldWithParams(
                            formBuilder,
                            rapidField,
                            RapidField.RAPID_FIELD_ACCOUNT_NUMBER,
                            ViewIds.accountNumberField
                        )
                    }
                    "iban" -> {
                        setupFieldWithParams(
                            formBuilder,
                            rapidField,
                            RapidField.RAPID_FIELD_IBAN,
                            ViewIds.ibanField
                        )
                    }
                    "swift" -> {
                        setupFieldWithParams(
                            formBuilder,
                            rapidField,
                            RapidField.RAPID_FIELD_SWIFT,
                            ViewIds.swiftField
                        )
                    }
                    else -> {
                        // Field names not handled above are logged and left out of the form, so
                        // they never block Next.
                        errorLogger.log("Unsupported Rapid field ${rapidField.field}")
                    }
                }
            }
        }
        // The terms checkbox is always required; only true is valid, and with no callback it never
        // shows an error.
        formBuilder.addValidatedField<Boolean>(
            fieldIdRes = ViewIds.termsCheckbox,
            validator = {
                it == true
            },
            validationCallback = null
        )
        val validator = formBuilder.build()
        formValidator = validator

        // Each emitted validation state is pushed to the view through setNextEnabled.
        collectFlow(validator.validationState.onEach {
            applyOnView { view ->
                view.setNextEnabled(it)
            }
        })
    }

    /**
     * These ids are passed on as ISO codes to fetchCountriesByIsoCodes.
     */
    private fun List<BankSupportedCountryResponse>.extractCountryCodes(): List<String> =
        map { it.id }

    /**
     * Maps the rapid check status to the next step: ENABLED goes on to create the account,
     * DISABLED opens the OK dialog, and INVALID or any other status marks the IBAN and bank-code
     * fields.
     */
    private fun handleRapidBankValidity(
        addBankAccountRequest: AddBankAccountRequest,
        checkRapidBankValidityResponse: CheckRapidBankValidityResponse
    ) {
        when (checkRapidBankValidityResponse.status) {
            // Progress is not hidden here because addBankAccount hides it once the account is
            // created.
            FeatureState.ENABLED -> {
                addBankAccount(addBankAccountRequest)
            }
            FeatureState.DISABLED -> {
                applyOnView { it.hideProgress() }
                showInvalidBankAccount()
            }
            FeatureState.INVALID -> {
                applyOnView { it.hideProgress() }
                showFieldErrors()
            }
            else -> {
                showFieldErrors()
                applyOnView { it.hideProgress() }
            }
        }
    }

    private fun resetFormFields() {
        applyOnView {
            it.setIbanError(false)
            it.setBankCodeError(false)
            it.setSwiftError(false)
            it.setAccountNumberError(false)

            it.setFieldVisibility(RapidField.RAPID_FIELD_IBAN, false)
            it.setFieldVisibility(RapidField.RAPID_FIELD_BANK_CODE, false)
            it.setFieldVisibility(RapidField.RAPID_FIELD_SWIFT, false)
            it.setFieldVisibility(RapidField.RAPID_FIELD_ACCOUNT_NUMBER, false)
        }
    }

    /**
     * Regex.matches needs the whole string to match, so with pattern [A-Z]{2} the value "GBX"
     * fails; the pattern is compiled again on each call.
     */
    private fun String?.matchesPattern(pattern: String): Boolean =
        this != null && Regex(pattern).matches(this)

    /**
     * depositOptionType is lateinit and set only in loadCountries, so this fails if loadCountries has not run.
     */
    private fun saveBankAccount(newBankAccount: DepositInstrument) {
        // The instrument is stored under the current option type before navigating, and its id is
        // what verification receives.
        launchWithErrorHandling {
            depositOptionsRepository.saveInstrument(
                depositOptionType,
                newBankAccount
            )
            applyOnView { view ->
                view.hideProgress()
                view.navigateToVerification(newBankAccount.id, depositOptionType)
            }
        }
    }

    /**
     * The created account is mapped to a DepositInstrument and passed to saveBankAccount, which
     * runs its own coroutine.
     */
    private fun addBankAccount(addBankAccountRequest: AddBankAccountRequest) {
        launchWithErrorHandling {
            val response = bankRepository.addBankAccount(addBankAccountRequest)
            applyOnView { it.hideProgress() }
            saveBankAccount(bankAccountResponseMapper.toDepositInstrument(response))
        }
    }

    private fun checkIsRapidBankAccountValid(addBankAccountRequest: AddBankAccountRequest) {
        // Only the IBAN, bank code and country id are sent to the rapid check; the full request is
        // kept for the add step that may follow.
        val request = CheckRapidBankValidityRequest(
            iban = addBankAccountRequest.iban,
            bankCode = addBankAccountRequest.bankCode,
            countryCode = addBankAccountRequest.countryId
        )
        launchWithErrorHandling {
            val checkResponse = bankRepository.checkRapidBankValidity(request)
            handleRapidBankValidity(addBankAccountRequest, checkResponse)
        }
    }

    override fun loadCountries(
        includeCountries: List<String>,
        depositOptionType: OptionType,
        shouldShowUnavailableMethodDialog: Boolean
    ) {
        applyOnView { view ->
            view.clearErrors()
            view.setTitle(StyleIds.addBankAccountTitle)
        }

        // The dialog does not depend on the country loading below and is shown before it starts.
        if (shouldShowUnavailableMethodDialog) {
            applyOnView { it.showOkDialog() }
        }
        this.depositOptionType = depositOptionType
        launchWithErrorHandling {
            // Supported countries come first, and their ids decide which Country records are
            // fetched; null results are dropped.
            val bankCountries = bankRepository.getSupportedCountries(includeCountries)
            supportedCountries.addAll(bankCountries)
            val countryCodes = bankCountries.extractCountryCodes()
            val fetchedCountries = countryRepository.fetchCountriesByIsoCodes(countryCodes)
            countries.addAll(fetchedCountries.filterNotNull())

            // The customer's country is preferred, then the first fetched country. With no fetched
            // countries nothing is selected and setupFields gets null.
            val selectedCountry = if (countries.isEmpty()) {
                null
            } else {
                countries.find {
                    it.id == sessionStorage.customer?.primaryAddress?.countryId
                } ?: countries.first()
            }
            // The fields are those of the selected country when it is among the bank's supported
            // countries.
            val defaultCountry =
                supportedCountries.find { supportedCountries -> supportedCountries.id == selectedCountry?.id }
            setupFields(defaultCountry)
            // Progress is hidden only after the form exists; with no selected country the country
            // field is left empty.
            applyOnView { view ->
                view.hideProgress()
                selectedCountry?.let {
                    view.showSelectedCountry(
                        it,
                        countryNameRepository.getCountryName(it.isoCode)
                    )
                }
            }
        }
    }

    /**
     * formValidator stays null until setupFields runs inside loadCountries's coroutine, so input before
     * that is dropped.
     */
    override fun onAccountNumberChanged(number: String) {
        formValidator?.setValue(ViewIds.accountNumberField, number)
    }

    override fun onBankCodeChanged(bankCode: String) {
        formValidator?.setValue(ViewIds.bankCodeField, bankCode)
    }

    /**
     * Uses the same OK dialog that loadCountries shows for an unavailable method.
     */
    fun showInvalidBankAccount() {
        applyOnView { it.showOkDialog() }
    }

    override fun onSwiftChanged(swift: String) {
        formValidator?.setValue(ViewIds.swiftField, swift)
    }

    /**
     * Marks the two fields that the rapid check uses, IBAN and bank code.
     */
    fun showFieldErrors() {
        applyOnView {
            it.setIbanVisible(true)
            it.setBankCodeVisible(true)
        }
    }

    /**
     * Before loadCountries' coroutine finishes this list is empty.
     */
    override fun onCountriesClick() {
        applyOnView { it.showCountries(countries) }
    }

    /**
     * Failed and Cancelled leave the form as it is. Selecting a country not in
     * supportedCountries hides all of its fields.
     */
    override fun onActivityResult(activityResult: NoticeAccent) {
        when (activityResult) {
            NoticeAccent.Failed -> {}
            is NoticeAccent.Success -> {
                val selectedCountry = activityResult.country
                val countryName = countryNameRepository.getCountryName(selectedCountry.isoCode)
                applyOnView { view ->
                    view.showSelectedCountry(selectedCountry, countryName)
                }

                val supportedCountry =
                    supportedCountries.find { it.id == selectedCountry.id }
                // The form is rebuilt for the new country as in loadCountries, with a new
                // validator replacing the old one.
                setupFields(supportedCountry)
            }
            NoticeAccent.Cancelled -> {}
        }
    }

    /**
     * Progress is hidden first so every failure ends the loading state; exceptions are matched by
     * equality with the DepositDataException objects, and any other throwable goes to the base
     * presenter.
     */
    override fun onError(throwable: Throwable) {
        applyOnView { it.hideProgress() }
        when (throwable) {
            // The four field cases show the error for the field that was rejected; the next three
            // show a message instead.
            DepositDataException.InvalidParameterBankAccountIban -> {
                applyOnView { it.setIbanVisible(true) }
            }
            DepositDataException.InvalidParameterBankAccountBankCode -> {
                applyOnView { it.setBankCodeVisible(true) }
            }
            DepositDataException.InvalidParameterBankAccountSwift -> {
                applyOnView { it.setSwiftVisible(true) }
            }
            DepositDataException.InvalidParameterBankAccountAccountNumber -> {
                applyOnView { it.setAccountNumberVisible(true) }
            }
            DepositDataException.NotSupportedCountry -> {
                applyOnView { it.showError(StyleIds.notSupportedCountryMessage) }
            }
            DepositDataException.PaymentInstrumentAlreadyExists -> {
                applyOnView { it.showError(StyleIds.instrumentAlreadyExistsMessage) }
            }
            DepositDataException.BankAccountsMaxNumberExceeded -> {
                applyOnView { it.showError(StyleIds.maxBankAccountsExceededMessage) }
            }
            else -> {
                super.onError(throwable)
            }
        }
    }

    override fun onIbanChanged(iban: String) {
        formValidator?.setValue(ViewIds.ibanField, iban)
    }

    override fun onSubmit(addBankAccountRequest: AddBankAccountRequest) {
        // The local IBAN check runs only when the remote flag is on; a failure marks the IBAN
        // field and returns before errors are cleared or any request is made.
        if (featureFlags.isRapidBankValidationEnabled() && !IbanValidator.isValid(
                addBankAccountRequest.iban
            )
        ) {
            applyOnView { it.setIbanVisible(true) }
            return
        }

        applyOnView { it.clearErrors() }
        // Only INSTANT_BANK_TRANSFER goes through the rapid check; every other option type creates
        // the account right away.
        if (depositOptionType == BankDepositOption.INSTANT_BANK_TRANSFER) {
            checkIsRapidBankAccountValid(addBankAccountRequest)
        } else {
            addBankAccount(addBankAccountRequest)
        }
    }

    override fun onCheckboxChanged(isChecked: Boolean) {
        // The checkbox value feeds the validator's terms field, which must be true for Next to
        // turn on.
        formValidator?.setValue(ViewIds.termsCheckbox, isChecked)
    }

    override fun onImageClick() {
        applyOnView { it.showAddRapidTooltip() }
    }

    override fun onBackClicked() {
        applyOnView { it.navigateBack() }
    }

    companion object
}
