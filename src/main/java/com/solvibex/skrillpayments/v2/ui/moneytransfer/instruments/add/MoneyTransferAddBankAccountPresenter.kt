/*
 * Drives the screen for adding a bank account as a money-transfer payment instrument. Choosing a
 * sender country checks it against a supported-country list, which is passed in or loaded from the
 * repository. It then fetches the bank account fields, renders them on the view and starts a
 * validation flow that marks each field valid or in error. On submit, instant bank transfer
 * options first go through a rapid bank validity check on IBAN and bank code, while other options
 * add the account directly. A successful add writes the serialized instrument into the transfer
 * data and passes that data to the view.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.instruments.add

import androidx.annotation.VisibleForTesting

import instruments.InstrumentsRepository

import com.solvibex.skrillpayments.R

import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import com.fenretia.wallet.shared.deposit.network.model.CheckRapidBankValidityRequest
import com.fenretia.wallet.shared.deposit.network.model.CheckRapidBankValidityResponse

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import moneytransfer.PaymentField
import moneytransfer.FieldType
import moneytransfer.PaymentOptionType
import moneytransfer.TransferOption

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

import remittance.RemittanceFieldsFormInteractor
import remittance.RemittanceFieldsFormInteractor.IndexedField
import remittance.RemittanceFieldsFormInteractor.RemittanceFormEvent

import app.auth3.ModelProvider as PresenterFacade

import addbankaccount.MoneyTransferAddBankAccountContract
import addbankaccount.MoneyTransferAddBankAccountView

import activityresult.ActivityResult

import country.CountryCodeMapper

import screenrecording.ScreenRecordingInteractor

import deposit.DepositSharedApi

import rapidbank.RapidValidityStatus

import paymentinstrument.PaymentInstrumentRequest

import java.util.HashMap

/**
 * Repository and API calls run inside launchCoroutine and view updates go through applyOnView,
 * both inherited from the base presenter; each failure path ends in onError.
 */
class MoneyTransferAddBankAccountPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val instrumentsRepository: InstrumentsRepository,
    private val depositSharedApi: DepositSharedApi,
    private val remittanceFieldsFormInteractor: RemittanceFieldsFormInteractor,
    private val countryMapper: CountryCodeMapper
) : MoneyTransferPresenter<MoneyTransferAddBankAccountView>(presenterFacade, screenRecordingInteractor),
    MoneyTransferAddBankAccountContract {

    /**
     * Holds the one active form-validation collection so that showing a new form can cancel it;
     * null until the first form is shown.
     */
    private var validationJob: Job? = null

    override fun onUrlClicked(url: String, title: String?) {
        // A title selects the titled link opener; without one the URL is opened plainly.
        if (title != null) {
            applyOnView { openLink(url, title) }
        } else {
            applyOnView { openUrl(url) }
        }
    }

    override fun onCountrySelectionResult(
        result: ActivityResult,
        currentCountry: String?,
        supportedCountries: List<String>?,
        transferData: MoneyTransferData
    ) {
        // Cancel and dismiss leave the current form untouched; only a selection reloads fields.
        when (result) {
            ActivityResult.CanceledActivityResult -> {
                //NOP
            }
            ActivityResult.DismissedActivityResult -> {
                //NOP
            }
            is ActivityResult.SelectedCountryResult -> {
                val iso = result.countryIso
                // Picking the country already shown does nothing, so the filled-in form is not
                // cleared and refetched.
                if (iso != currentCountry) {
                    onSenderCountrySelected(iso, supportedCountries, transferData)
                }
            }
        }
    }

    /**
     * Without a country list the picker cannot open, so the tap has no visible effect and only an
     * exception report is sent.
     */
    override fun onCountrySpinnerClicked(supportedCountries: List<String>?) {
        if (supportedCountries != null) {
            applyOnView { showCountryPicker(supportedCountries) }
        } else {
            errorReporter.reportException(
                IllegalStateException("Countries missing on spinner click while adding SMT bank account")
            )
        }
    }

    override fun onFieldValueChanged(fieldIndex: Int, newValue: String?) {
        // Validation results for this change come back through the flow started in
        // startFormValidation and reach handleFormEvent, not a return value.
        remittanceFieldsFormInteractor.updateField(fieldIndex, newValue)
    }

    override fun onSenderCountrySelected(
        senderCountry: String?,
        supportedCountries: List<String>?,
        transferData: MoneyTransferData
    ) {
        with(transferData){
            val paymentOption = getString("paymentOptionType")
            // An explicitly chosen country wins; null falls back to the sender country stored in
            // the transfer data.
            val currentSenderCountry = senderCountry ?: getString("senderCountry")

            // A list already held by the caller skips the supported-countries request; both
            // branches end in checkSenderCountrySupported.
            if (supportedCountries != null) {
                checkSenderCountrySupported(supportedCountries, paymentOption, currentSenderCountry, transferData)
            } else {
                loadSupportedCountries(paymentOption, currentSenderCountry, transferData)
            }
        }
    }

    override fun submitBankAccount(
        bankAccountCountry: String?,
        fieldValues: HashMap<String, String>,
        transferData: MoneyTransferData
    ) {
        // The bank account country is set when the form is shown, so null here throws
        // IllegalStateException before any request.
        val currentBankAccountCountry = checkNotNull(bankAccountCountry)
        val paymentOption = transferData.getString("paymentOptionType")
        //Handle rapid transfer validity
        if (PaymentOptionType.INSTANT_BANK_TRANSFER.value == paymentOption) {
            validateRapidTransferAccount(currentBankAccountCountry, fieldValues, transferData)
        } else { //Directly add
            addBankAccount(currentBankAccountCountry, fieldValues, transferData)
        }
    }

    @VisibleForTesting
    fun handleFormEvent(event: RemittanceFormEvent) {
        // Field indexes in these events are the list positions assigned in showBankAccountForm, so
        // they address the same view fields.
        when (event) {
            is RemittanceFormEvent.FieldValidationEvent -> {
                if (event.isValid) {
                    applyOnView { showFieldValid(event.fieldIndex) }
                } else {
                    applyOnView { showFieldError(event.fieldIndex, event.error) }
                }
            }
            is RemittanceFormEvent.LoadingEvent -> {
                applyOnView { setProgressVisible(event.isLoading) }
            }
        }
    }

    private fun validateRapidTransferAccount(
        bankAccountCountry: String,
        fieldValues: HashMap<String, String>,
        transferData: MoneyTransferData
    ) {

        // Missing IBAN or bank code entries are sent as empty strings rather than skipping the
        // check.
        val iban = fieldValues["iban"] ?: ""
        val bic = fieldValues["bankCode"] ?: ""

        val request = CheckRapidBankValidityRequest(iban, bic, bankAccountCountry)

        // Loading is hidden later by addBankAccount on success or by the DISABLED and other
        // branches of handleRapidValidity.
        applyOnView { showLoading() }

        launchCoroutine {
            runCatching { depositSharedApi.checkRapidBankValidity(request) }
                .onSuccess { handleRapidValidity(bankAccountCountry, fieldValues, transferData, it) }
                .onFailure { onError(it) }
        }
    }

    private fun findMatchingPaymentOption(bankAccountCountry: String, moneyTransferData: MoneyTransferData): TransferOption? {
        val paymentOptionType = moneyTransferData.getString("paymentOptionType")
        val senderCurrency = moneyTransferData.getString("senderCurrency")

        // Matches the first option with the same payment type in the bank country whose currency
        // differs from the sender currency. For example, with sender currency EUR, an option in
        // that country priced in GBP matches, while an EUR option is skipped, which leads to
        // hideCurrencyConversion.
        return moneyTransferData.transferOptions.firstOrNull { option ->
            option.paymentOptionType == paymentOptionType &&
                option.country == bankAccountCountry &&
                option.currency != senderCurrency
        }
    }

    private fun showCurrencyOrFallback(bankAccountCountry: String, moneyTransferData: MoneyTransferData) {
        val paymentOption = findMatchingPaymentOption(bankAccountCountry, moneyTransferData)

        // A conversion is shown only when the currencies differ; otherwise any earlier conversion
        // display is hidden.
        if (paymentOption != null) {
            val senderCurrency = moneyTransferData.getString("senderCurrency")
            applyOnView {
                showCurrencyConversion(senderCurrency, paymentOption.currency, paymentOption.amount.toString())
            }
        } else {
            applyOnView { hideCurrencyConversion() }
        }
    }

    private fun showBankAccountForm(
        paymentFields: List<PaymentField>,
        bankAccountCountry: String,
        transferData: MoneyTransferData
    ) {
        val spinnerLabel = countryMapper.getCountryName(bankAccountCountry)
        // Existing fields are cleared before new ones are added, so switching countries does not
        // stack two forms.
        applyOnView {
            showBankAccountCountryName(spinnerLabel)
            setBankAccountCountry(bankAccountCountry)
            clearFormFields()
            setProgressVisible(false)
        }

        showCurrencyOrFallback(bankAccountCountry, transferData)

        // Each field's index is its position in paymentFields, and the same index is used by
        // onFieldValueChanged and the validation events.
        paymentFields.mapIndexed { index, paymentField -> IndexedField(index, paymentField) }
            .also { fields ->
                fields.forEach { field ->
                    addFormField(field.index, field.paymentField, transferData)
                }
                // Validation starts only after every field has been added to the view.
                startFormValidation(fields)
            }
    }

    private fun startFormValidation(fields: List<IndexedField>) {
        // Cancelling first stops events for the old field list from reaching a newly built form.
        validationJob?.cancel()

        // catch sits after onEach, so it handles exceptions from handleFormEvent as well as from
        // the interactor's flow.
        validationJob = launchFlow(
            remittanceFieldsFormInteractor.observeFormEvents(fields)
                .onEach { handleFormEvent(it) }
                .catch { onError(it) }
        )
    }

    private fun addBankAccount(bankAccountCountry: String, fieldValues: HashMap<String, String>, transferData: MoneyTransferData) {
        // The bank account country is passed as both country arguments of the request, together
        // with the stored payment option type.
        val paymentOption = transferData.getString("paymentOptionType")
            .let { PaymentInstrumentRequest("bank-account", bankAccountCountry, bankAccountCountry, it) }

        applyOnView { showLoading() }
        launchCoroutine {
            // Serializing and storing the instrument happen inside runCatching, so a failure there
            // also goes to onError instead of onBankAccountAdded.
            runCatching {
                val paymentInstrument: PaymentInstrument = instrumentsRepository.addBankAccount(paymentOption, fieldValues)
                transferData.putString("paymentInstrument", paymentInstrument.serialize())
                // The payment option type is copied under the key paymentOption, and the mutated
                // transferData is what the view receives.
                transferData.putString("paymentOption", transferData.getString("paymentOptionType"))
                transferData
            }
                .onSuccess { transferData ->
                    applyOnView {
                        hideLoading()
                        onBankAccountAdded(transferData)
                    }
                }
                .onFailure { onError(it) }
        }
    }

    private fun handleRapidValidity(
        bankAccountCountry: String,
        fieldValues: HashMap<String, String>,
        transferData: MoneyTransferData,
        response: CheckRapidBankValidityResponse
    ) {
        // ENABLED clears any earlier IBAN and bank code errors and proceeds to add. DISABLED marks
        // both fields as not supported, and any other status marks both as invalid without adding.
        when (response.status) {
            RapidValidityStatus.ENABLED -> {
                applyOnView {
                    clearInputError("iban")
                    clearInputError("bankCode")
                }
                addBankAccount(bankAccountCountry, fieldValues, transferData)
            }
            RapidValidityStatus.DISABLED -> {
                applyOnView {
                    applyOnView { hideLoading() }
                    showInputError(
                        "iban",
                        R.string.add_rapid_bank_not_supported
                    )
                    showInputError(
                        "bankCode",
                        R.string.add_rapid_bank_not_supported
                    )
                }
            }
            else -> {
                applyOnView {
                    applyOnView { hideLoading() }
                    showInputError(
                        "iban",
                        R.string.money_transfer_field_invalid
                    )
                    showInputError(
                        "bankCode",
                        R.string.money_transfer_field_invalid
                    )
                }
            }
        }
    }

    /**
     * Checks if the sender's country is supported for the selected PaymentOption.
     * Updates the supported countries on the view and proceeds to load bank account fields if valid.
     *
     * @throws IllegalStateException when sender country is missing from [countries]
     */
    private fun checkSenderCountrySupported(
        countries: List<String>,
        paymentOption: String,
        senderCountry: String,
        transferData: MoneyTransferData
    ) {
        // A failed check throws IllegalStateException with the payment option in the message;
        // nothing is shown or loaded after it.
        check(senderCountry in countries) { "Sender country is not part of the supported countries for payment method $paymentOption" }
        // The view receives the country list before the fields load, so the spinner is ready when
        // the form appears.
        applyOnView { setSupportedCountries(countries) }
        loadBankAccountFields(paymentOption, senderCountry, transferData)
    }

    private fun addFormField(fieldIndex: Int, paymentField: PaymentField, transferData: MoneyTransferData) {
        // A type string that matches none of these four values adds no view field, but its index
        // stays in the list passed to validation.
        when (paymentField.type) {
            FieldType.TEXT_FIELD.value -> {
                applyOnView { addTextField(paymentField, fieldIndex) }
            }
            FieldType.PHONE_NUMBER.value -> {
                applyOnView { addPhoneField(paymentField, fieldIndex, transferData.phoneFieldData) }
            }
            FieldType.PICKER.value -> {
                applyOnView { addPickerField(paymentField, fieldIndex) }
            }
            FieldType.DATE_PICKER.value -> {
                applyOnView { addDatePickerField(paymentField, fieldIndex) }
            }
        }
    }

    private fun loadBankAccountFields(paymentOption: String, senderCountry: String, transferData: MoneyTransferData) {
        launchCoroutine {
            // Fields are fetched for the sender country, which the form then also uses as the bank
            // account country.
            runCatching { instrumentsRepository.getBankAccountFields(paymentOption, senderCountry) }
                .onSuccess { showBankAccountForm(it, senderCountry, transferData) }
                .onFailure { onError(it) }
        }
    }

    private fun loadSupportedCountries(paymentOption: String, senderCountry: String, transferData: MoneyTransferData) {
        launchCoroutine {
            // Loaded countries go through the same check as a list passed in directly.
            runCatching { instrumentsRepository.getSupportedCountries(paymentOption) }
                .onSuccess { checkSenderCountrySupported(it, paymentOption, senderCountry, transferData) }
                .onFailure { onError(it) }
        }
    }

    companion object
}
