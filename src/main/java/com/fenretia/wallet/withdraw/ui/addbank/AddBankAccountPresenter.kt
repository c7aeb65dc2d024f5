/*
 * Drives an add-bank-account screen in three stages: it loads the list of supported countries,
 * then loads the form fields for the selected country, then submits the user's field values as a
 * new withdrawal payment instrument. Each stage shows loading first, runs the repository call in
 * launchInScope, and hides loading on success or failure. The selected country comes from three
 * places: the customer's primary address on first load, a search result, or a restored selection.
 * Failures become a per-field error, a duplicate-account dialog, a network dialog or a retry
 * dialog, and each is keyed by the dialog ids at the bottom of the file.
 */
package com.fenretia.wallet.withdraw.ui.addbank

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import app.errors.ErrorCode
import app.form.DynamicView
import app.form.FormField
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.withdraw.data.network.error.WithdrawDataException
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import country.CountryResult
import forms.selectedRadioValue
import forms.textValue
import legal.LegalDisclosure
import legal.RegistrationDocumentType
import session.CountryRepository
import session.CountryResolver
import session.SessionStorage
import strings.StringResources

internal class AddBankAccountPresenter(
    private val withdrawalRepository: WithdrawalRepository,
    private val sessionStorage: SessionStorage,
    private val countryNameRepository: CountryResolver,
    private val countryRepository: CountryRepository,
    private val resource: Resources,
    presenterFacade: ModelProvider
) : BasePresenter<AddBankAccountView>(presenterFacade),
    AddBankAccountPresenter2 {

    companion object {
        @VisibleForTesting
        const val COUNTRY_ID = "countryId"

        @VisibleForTesting
        const val TYPE = "type"

        @VisibleForTesting
        const val BANK_ACCOUNT_TYPE = "bank-account"

        @VisibleForTesting
        const val PRIMARY = "primary"

        @VisibleForTesting
        const val DIRECTION = "direction"

        @VisibleForTesting
        const val WITHDRAWAL_DIRECTION = "WITHDRAWAL"

        /**
         * Maps a server-side field name to its label resource, so that a validation error on that
         * field can name it; any other field name gets the generic message.
         */
        private val fieldStringIds = mapOf(
            "iban" to StringResources.iban_label,
            "swift" to StringResources.swift_label
        )
    }

    override fun onBackPressed() {
        bw { it.closeScreen() }
    }

    /**
     * Only the network-error (501) and already-exists (502) dialogs react to the neutral button. A
     * neutral press on the general-error dialog (500) does nothing here.
     */
    override fun onDialogNeutral(dialogId: Int) {
        when (dialogId) {
            DIALOG_NETWORK_ERROR -> bw { closeDialog(it) }
            DIALOG_ALREADY_EXISTS -> bw { closeErrorDialog(it) }
        }
    }

    /**
     * Fields are requested for the new country before it is shown as selected. Any result other
     * than Success is ignored, so the previous selection stays.
     */
    override fun onCountrySearchResult(countrySearchResult: CountryResult) {
        if (countrySearchResult is CountryResult.Success) {
            loadBankDetailsFields(countrySearchResult.country.id)
            selectCountry(countrySearchResult.country)
        }
    }

    /**
     * Cancelling the network-error dialog resets the country choice to nothing, because the fields
     * for that country could not be loaded.
     */
    override fun onDialogCancel(dialogId: Int) {
        if (dialogId == DIALOG_NETWORK_ERROR) {
            bw { clearSelectedCountry(it) }
        }
    }

    /**
     * A null or empty list triggers a fresh fetch with isAppInit false. When that fetch succeeds,
     * applyCountries opens the search directly instead of preselecting a country.
     */
    override fun showCountryList(countries: List<Country>?) {
        if (!countries.isNullOrEmpty()) {
            bw { showCountries(countries, it) }
        } else {
            loadBankAccountCountries(false)
        }
    }

    override fun restoreSelectedCountry(selectedCountry: Country?) {
        selectedCountry?.let { selectCountry(it) }
    }

    override fun init() {
        loadBankAccountCountries(true)
    }

    /**
     * Builds the flat string body for addPaymentInstrument from the dynamic form, then adds the
     * fixed keys. Fixed keys are written after the form values, so they override any form field
     * with the same name.
     */
    override fun showViews(viewsMap: Map<Int, DynamicView>, selectedCountry: Country?) {
        val addBankAccountBody: MutableMap<String, String> = mutableMapOf()
        // Keys come from each view's field name. If two views share a field name, the later entry
        // wins. Views that are neither input nor radio add nothing.
        viewsMap.entries.forEach { (_, field) -> addBankAccountBody.putDynamicView(field) }
        // With no selected country, the id is sent as an empty string rather than omitted.
        addBankAccountBody["countryId"] = selectedCountry?.id ?: ""
        addBankAccountBody["type"] = "bank-account"
        addBankAccountBody["primary"] = "true"
        addBankAccountBody["direction"] = "WITHDRAWAL"
        bw { showSubmitLoading(it) }
        // On success the screen closes. On failure, viewsMap is passed along so that an
        // InvalidBankAccount error can be mapped back to the view that shows it.
        launchInScope {
            runCatching { withdrawalRepository.addPaymentInstrument(addBankAccountBody) }
                .onSuccess { bw { hideSubmitLoading(it); closeDialog(it) } }
                .onFailure { handleWithdrawError(it, viewsMap) }
        }
    }

    override fun onPartChanged(country: Country?) {
        country?.let { bw { showCountryTerms(country, it) } }
    }

    /**
     * Re-fetches the form for the current country. The second argument is true only when value is
     * exactly the string "true", so "TRUE" or "1" give false.
     */
    override fun onFieldChanged(selectedCountry: Country?, value: String) {
        bw { showFieldsLoading(it) }
        launchInScope {
            runCatching {
                withdrawalRepository.getAddBankAccountFields(
                    selectedCountry?.id.orEmpty(), value == "true"
                )
            }
                .onSuccess { fields -> bw { updateDynamicFields(fields, it) } }
                .onFailure { handleFieldsError(it) }
        }
    }

    private fun showCountryTerms(country: Country, view: AddBankAccountView) {
        val registrationDisclosure =
            LegalDisclosure.RegistrationDisclosure(RegistrationDocumentType.TERMS, country.isoCode)

        view.openAgreement(registrationDisclosure)
    }


    private fun closeErrorDialog(view: AddBankAccountView) {
        view.hideLoading()
    }

    private fun closeDialog(view: AddBankAccountView) {
        view.closeScreen()
    }

    private fun clearSelectedCountry(view: AddBankAccountView) {
        view.showSelectedCountry(null, null)
    }

    private fun showCountries(
        countries: List<Country>,
        view: AddBankAccountView,
    ) {
        view.openCountrySearch(countries)
    }

    /**
     * Marks the first view whose field name matches the server-reported field. For example, field
     * "iban" gives field_error_format filled with iban_label; an unmapped name like "bic" gives
     * field_error. A null or unmatched field shows no field error, but loading is still hidden.
     */
    private fun applyFieldError(
        field: String?,
        viewsMap: Map<Int, DynamicView>
    ) {
        viewsMap.entries.firstOrNull { it.value.field == field }?.key?.let { key ->
            fieldStringIds[field]?.let { resId ->
                bw { showFieldErrorWithName(key, resId, it) }
            } ?: bw { showFallbackFieldError(key, it) }
        }
        bw { showFieldsLoaded(it) }
    }

    private fun showFieldErrorWithName(
        key: Int,
        resId: Int,
        it: AddBankAccountView
    ) {
        // The label is resolved first and then substituted into the format string.
        val field = resource.getString(StringResources.field_error_format, resource.getString(resId))
        it.showFieldError(key, field)
    }

    private fun showFallbackFieldError(
        key: Int,
        it: AddBankAccountView
    ) {
        val error = resource.getString(StringResources.field_error)
        it.showFieldError(key, error)
    }

    private fun showFieldsLoaded(it: AddBankAccountView) {
        it.hideLoading()
    }

    private fun selectCountry(country: Country) {
        val countryName = countryNameRepository.getCountryName(country.isoCode)
        bw { showSelectedCountry(countryName, country, it) }
    }

    private fun showSelectedCountry(
        countryName: String?,
        country: Country,
        it: AddBankAccountView
    ) {
        it.showSelectedCountry(countryName, country)
    }

    private fun showNetworkErrorDialog(view: AddBankAccountView) {
        view.showFailureDialog(DIALOG_NETWORK_ERROR)
        view.hideLoading()
    }

    /**
     * Loading is hidden before branching, so every error path leaves the view unblocked.
     * NotSupportedCountry is shown through the network-error dialog, and cancelling that dialog
     * clears the country.
     */
    private fun handleFieldsError(throwable: Throwable) {
        bw { it.hideLoading() }
        when (throwable) {
            is DataException -> handleDataException(throwable)
            is WithdrawDataException.NotSupportedCountry -> showInvalidDataError()
            else -> handleError(throwable)
        }
    }

    private fun showDuplicateAccountDialog(view: AddBankAccountView) {
        view.showLockedDialog(DIALOG_ALREADY_EXISTS)
        view.hideLoading()
    }

    private fun showGeneralErrorState(view: AddBankAccountView) {
        view.showRetryDialog(DIALOG_GENERAL_ERROR)
        view.hideLoading()
    }

    /**
     * isAppInit decides what happens after the fetch: true preselects the customer's country,
     * false opens the country search.
     */
    private fun loadBankAccountCountries(isAppInit: Boolean) {
        bw { it.showLoading() }
        launchInScope {
            runCatching { countryRepository.fetchCountries() }
                .onSuccess { applyCountries(it, isAppInit) }
                .onFailure {
                    // A failed country fetch shows the retry dialog whatever the cause, with no
                    // branching on the error type.
                    bw {
                        showGeneralErrorDialog()
                        it.hideLoading()
                    }
                }
        }
    }

    /**
     * The fetched list is always handed to the view first, whichever branch follows.
     */
    private fun applyCountries(
        countries: List<Country>,
        isInitialLoading: Boolean
    ) {
        bw { showLoadedCountries(countries, it) }
        if (isInitialLoading) {
            // If there is no customer, no address or no country id, the id becomes empty and
            // normally matches no country, so nothing is preselected and no fields are loaded.
            val countryId = sessionStorage.customer?.primaryAddress?.countryId.orEmpty()
            val selectedCountry = countries.find { it.id == countryId }
            if (selectedCountry != null) {
                selectCountry(selectedCountry)
                loadBankDetailsFields(selectedCountry.id)
            }
        } else {
            bw { showCountries(countries, it) }
        }
    }

    private fun showLoadedCountries(
        countries: List<Country>,
        it: AddBankAccountView
    ) {
        it.setBankCountries(countries)
        it.hideLoading()
    }

    private fun handleWithdrawError(
        throwable: Throwable,
        viewsMap: Map<Int, DynamicView>
    ) {
        // The as? cast yields null for any throwable that is not a WithdrawDataException, and null
        // falls through to handleError.
        when (val e = throwable as? WithdrawDataException) {
            is WithdrawDataException.InvalidBankAccount ->
                applyFieldError(e.field, viewsMap)
            WithdrawDataException.PaymentInstrumentAlreadyExists ->
                bw { showDuplicateAccountDialog(it) }
            else -> handleError(throwable)
        }
    }

    private fun showGeneralErrorDialog() {
        bw { showGeneralErrorState(it) }
    }

    private fun showInvalidDataError() {
        bw { showNetworkErrorDialog(it) }
    }

    /**
     * Only GENERAL_ERROR and SERVER_ERROR reasons open the retry dialog. Every other reason goes
     * to the shared handleError.
     */
    private fun handleDataException(throwable: DataException) {
        when (throwable.reason) {
            ErrorCode.GENERAL_ERROR,
            ErrorCode.SERVER_ERROR -> showGeneralErrorDialog()
            else -> handleError(throwable)
        }
    }

    /**
     * Reads each supported view's current value into the body under its field name, using the
     * textValue and selectedRadioValue helpers.
     */
    private fun MutableMap<String, String>.putDynamicView(field: DynamicView) {
        when (field) {
            is DynamicView.DynamicInputView ->
                this[field.field] = field.textValue()
            is DynamicView.DynamicRadioButtonView ->
                this[field.field] = field.selectedRadioValue()
            else -> Unit
        }
    }

    private fun hideSubmitLoading(view: AddBankAccountView) {
        view.hideLoading()
    }

    /**
     * This initial load calls showDynamicFields, while onFieldChanged calls showFields. Loading is
     * hidden only after the fields have been handed to the view.
     */
    private fun loadBankDetailsFields(countryId: String) {
        bw { it.showLoading() }
        launchInScope {
            runCatching { withdrawalRepository.getAddBankAccountFields(countryId) }
                .onSuccess { fields ->
                    bw { it.showDynamicFields(fields) }
                    bw { it.hideLoading() }
                }
                .onFailure {
                    handleFieldsError(it)
                }
        }
    }

    private fun showSubmitLoading(view: AddBankAccountView) {
        view.showLoading()
    }

    private fun showFieldsLoading(it: AddBankAccountView) {
        it.showLoading()
    }

    private fun updateDynamicFields(fields: List<FormField>, view: AddBankAccountView) {
        view.showFields(fields)
        view.hideLoading()
    }
}

/**
 * These ids let onDialogNeutral and onDialogCancel tell the dialogs apart, so each value must stay
 * distinct from the others.
 */
private const val DIALOG_NETWORK_ERROR: Int = 501
private const val DIALOG_ALREADY_EXISTS = 502
private const val DIALOG_GENERAL_ERROR = 500
