/*
 * Drives the form for adding a bank account for a money transfer. The country comes from the
 * argument or falls back to "senderCountry" in the MoneyTransferData. It is checked against a
 * supported-country list, which is fetched from the instruments repository when the caller has
 * none. The dynamic fields for that payment option and country are then loaded and rendered. On
 * submit, values are read from the rendered views and, for instant bank transfer, IBAN and bank
 * code are first checked through the deposit API. The account is then added, and the same
 * MoneyTransferData is updated in place and handed to the view.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments.add

import moneytransfer.inject.CountrySelectionView
import moneytransfer.inject.MoneyTransferFormView
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.moneytransfer.base.MoneyTransferBasePresenter
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityRequest
import com.fenretia.wallet.deposit.api.network.model.CheckRapidBankValidityResponse
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.AddBankAccountRequest
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferInstrumentsRepository
import com.fenretia.wallet.moneytransfer.ui.mapper.MoneyTransferDynamicFieldMapper
import country.CountryIsoResult
import app.deposit3.DepositDataSource
import app.auth3.ModelProvider
import app.feature.state.FeatureState
import app.form.DynamicView
import app.form.Tooltip
import app.p2p.model.DebitAmounts
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.PaymentMethodType
import res.R
import session.CountryResolver

internal class MoneyTransferAddBankAccountPresenter(
    presenterFacade: ModelProvider,
    private val instrumentsRepository: MoneyTransferInstrumentsRepository,
    private val depositSharedApi: DepositDataSource,
    private val moneyTransferDynamicFieldMapper: MoneyTransferDynamicFieldMapper,
    private val resources: Resources,
    private val countryNameRepository: CountryResolver
) : MoneyTransferBasePresenter<MoneyTransferFormView>(presenterFacade),
    CountrySelectionView {

    /**
     * A tooltip with a title shows both title and description; without a title only the
     * description is shown.
     */
    override fun showTooltip(tooltip: Tooltip) {
        val title = tooltip.title
        if (title != null) {
            applyOnView { it.showTitleAndDescription(title, tooltip.description) }
        } else {
            applyOnView { it.showDescription(tooltip.description) }
        }
    }

    /**
     * The titled variant is used only when a title is given; otherwise the URL opens as a plain
     * web page.
     */
    override fun openUrl(url: String, title: String?) {
        if (title != null) {
            applyOnView { it.openUrlWithTitle(url, title) }
        } else {
            applyOnView { it.openWebPage(url) }
        }
    }

    /**
     * Only a successful pick of a country different from the current one rebuilds the form, so
     * picking the same country again changes nothing.
     */
    override fun onCountryActivityResult(
        activityResult: CountryIsoResult,
        currentSelectedCountry: String?,
        supportedCountries: List<String>?,
        moneyTransferData: MoneyTransferData
    ) {
        // Canceled and Error results leave the current form and selection unchanged.
        when (activityResult) {
            is CountryIsoResult.Success -> {
                if (activityResult.isoCountry != currentSelectedCountry) {
                    showCountrySelection(
                        activityResult.isoCountry,
                        supportedCountries,
                        moneyTransferData
                    )
                }
            }
            is CountryIsoResult.Canceled,
            is CountryIsoResult.Error -> {
                // Do nothing.
            }
        }
    }

    /**
     * Runs whenever fields are rebuilt, so the next button starts disabled for every newly shown
     * country form.
     */
    override fun showCountry(country: String?, moneyTransferData: MoneyTransferData) {
        val tempCountry = country ?: moneyTransferData.getString("senderCountry")
        val countryDisplayName = countryNameRepository.getCountryName(tempCountry)

        applyOnView {
            it.showCountryTranslatedName(countryDisplayName)
            it.showCountrySelected(tempCountry)
            it.setNextButtonEnabled(false)
        }
    }

    /**
     * Both branches end in loadBankAccountFields. A given list is checked at once, while a null
     * list is first fetched over the network.
     */
    override fun showCountrySelection(
        country: String?,
        supportedCountries: List<String>?,
        moneyTransferData: MoneyTransferData
    ) {
        val paymentOptionType = moneyTransferData.getString("paymentOptionType")
        val tempCountry = country ?: moneyTransferData.getString("senderCountry")
        when {
            supportedCountries != null -> {
                validateCountrySupport(
                    supportedCountries,
                    paymentOptionType,
                    tempCountry,
                    moneyTransferData
                )
            }
            else -> loadSupportedCountries(paymentOptionType, tempCountry, moneyTransferData)
        }
    }

    /**
     * A null list gets no UI change and is only reported to the crash reporter.
     */
    override fun showSupportedCountries(supportedCountries: List<String>?) {
        if (supportedCountries != null) {
            applyOnView { it.showCountries(supportedCountries) }
        } else {
            crashReporter().logException(
                IllegalStateException("Countries missing on spinner click while adding SMT bank account")
            )
        }
    }

    override fun showCountryFields(
        country: String?,
        moneyTransferData: MoneyTransferData,
        viewsMap: Map<Int, DynamicView>
    ) {
        // Throws IllegalStateException if no country is selected, before any input is read.
        checkNotNull(country)
        val inputData = HashMap<String, String>()

        // Only input views add entries, keyed by field name; if two views share a field name, the
        // one iterated last wins.
        viewsMap.forEach { collectFieldValue(inputData, it.value) }

        val paymentOptionType = moneyTransferData.getString("paymentOptionType")

        // Instant bank transfer needs the rapid validity check to pass before the account is
        // added; all other payment types are added directly.
        if (PaymentMethodType.INSTANT_BANK_TRANSFER.value == paymentOptionType) {
            validateRapidTransferAccount(country, inputData, moneyTransferData, viewsMap)
        } else {
            addBankAccount(country, inputData, moneyTransferData)
        }
    }

    /**
     * Order matters here: showCountry resets the name and next button, the currency line is
     * updated, and then old fields are cleared before the mapped new ones are shown.
     */
    private fun showBankAccountFields(
        fields: List<PaymentInstrumentField>,
        country: String,
        originalInput: MoneyTransferData
    ) {
        showCountry(country, originalInput)
        updateCurrencyInfo(country, originalInput)
        applyOnView {
            it.showEmptyFields()
            it.showDynamicFields(moneyTransferDynamicFieldMapper.mapFields(fields, originalInput))
        }
    }

    private fun validateCountrySupport(
        supportedCountries: List<String>,
        paymentOptionType: String,
        bankAccountCountry: String,
        originalInput: MoneyTransferData
    ) {
        // Throws IllegalStateException when the country is missing from the list, so neither the
        // country list nor the fields are shown.
        check(bankAccountCountry in supportedCountries) {
            "Sender country is not part of the supported countries for payment method $paymentOptionType"
        }
        applyOnView { it.showCountryList(supportedCountries) }
        loadBankAccountFields(paymentOptionType, bankAccountCountry, originalInput)
    }

    private fun loadSupportedCountries(
        paymentOptionType: String,
        country: String,
        originalInput: MoneyTransferData
    ) {
        // The names returned by getFieldNames are used as the supported-country list.
        launchCoroutine {
            runCatching {
                instrumentsRepository.getFieldNames(paymentOptionType)
            }.onSuccess { supportedCountries ->
                validateCountrySupport(
                    supportedCountries,
                    paymentOptionType,
                    country,
                    originalInput
                )
            }.onFailure(::handleError)
        }
    }

    private fun loadBankAccountFields(
        paymentOptionType: String,
        country: String,
        originalInput: MoneyTransferData
    ) {
        // A failed field fetch goes to handleError, and the previous fields stay on screen.
        launchCoroutine {
            runCatching {
                instrumentsRepository.getBankAccountFields(paymentOptionType, country)
            }.onSuccess { fields ->
                showBankAccountFields(fields, country, originalInput)
            }.onFailure(::handleError)
        }
    }

    private fun collectFieldValue(inputData: HashMap<String, String>, view: DynamicView) {
        if (view is DynamicView.DynamicInputView) {
            inputData[view.field] = readFieldValue(view)
        }
    }

    /**
     * If a matching debit amount exists, the conversion from sender currency to that entry's
     * currency is shown with its amount; otherwise loading is just hidden.
     */
    private fun updateCurrencyInfo(country: String, originalInput: MoneyTransferData) {
        val debitAmount = findMatchingInstrument(country, originalInput)
        if (debitAmount != null) {
            val senderCurrency = originalInput.getString(
                "senderCurrency"
            )
            applyOnView {
                it.showCurrencyConversion(senderCurrency, debitAmount.currency, debitAmount.amount.toString())
            }
        } else {
            applyOnView { it.hideLoading() }
        }
    }

    private fun findMatchingInstrument(
        country: String,
        originalInput: MoneyTransferData
    ): DebitAmounts? {
        val paymentOptionType = originalInput.getString("paymentOptionType")
        val senderCurrency = originalInput.getString("senderCurrency")
        // The first entry matching payment option and country, in a currency other than the
        // sender's, is used. For example, with option "X", country "DE" and sender "USD", an entry
        // (X, DE, USD) is skipped and (X, DE, EUR) is picked.
        return originalInput.getDebitAmounts().firstOrNull {
            it.paymentOption == paymentOptionType &&
                it.country == country &&
                it.currency != senderCurrency
        }
    }

    private fun validateRapidTransferAccount(
        country: String,
        inputData: HashMap<String, String>,
        originalInput: MoneyTransferData,
        views: Map<Int, DynamicView>
    ) {
        // A missing IBAN or bank code becomes an empty string, so the check is still sent.
        val iban = inputData[FIELD_KEY_IBAN] ?: ""
        val bicSwift = inputData[FIELD_KEY_BANK_CODE] ?: ""
        val request = CheckRapidBankValidityRequest(
            iban,
            bicSwift,
            country
        )
        // Progress stays visible through a successful check, because addBankAccount shows it again
        // and hides it only after the account is added.
        applyOnView { it.showProgress() }

        launchCoroutine {
            runCatching {
                depositSharedApi.checkRapidBankValidity(request)
            }.onSuccess { response ->
                handleRapidValidity(country, inputData, originalInput, response, views)
            }.onFailure(::handleError)
        }
    }

    private fun handleRapidValidity(
        country: String,
        inputData: HashMap<String, String>,
        originalInput: MoneyTransferData,
        response: CheckRapidBankValidityResponse,
        views: Map<Int, DynamicView>
    ) {
        // ENABLED continues to adding the account. DISABLED marks the field as not supported, and
        // any other status shows the generic field error.
        when (response.status) {
            FeatureState.ENABLED -> addBankAccount(country, inputData, originalInput)
            FeatureState.DISABLED -> applyOnView {
                applyOnView { it.hideProgress() }
                showFieldError(R.string.errorFieldNotSupported, views)
            }
            else -> applyOnView {
                applyOnView { it.hideProgress() }
                showFieldError(R.string.errorField, views)
            }
        }
    }

    private fun addBankAccount(
        country: String,
        inputData: HashMap<String, String>,
        originalInput: MoneyTransferData
    ) {
        // The same country code fills both country and countryId, and the type is always
        // "bank-account".
        val addBankAccountRequest = AddBankAccountRequest(
            type = "bank-account",
            country = country,
            countryId = country,
            paymentOption = originalInput.getString("paymentOptionType")
        )
        applyOnView { it.showProgress() }

        launchCoroutine {
            // Both the repository call and the parameter writes sit inside runCatching, so a
            // failure in any of them goes to handleError and the view gets no transfer data.
            runCatching {
                val bankAccountInstrument = instrumentsRepository.addBankAccount(
                    addBankAccountRequest,
                    inputData
                )
                // originalInput is mutated rather than copied, so the caller's MoneyTransferData
                // also gains "paymentInstrument" and "paymentOption".
                originalInput.putParam(
                    "paymentInstrument",
                    bankAccountInstrument.paymentInstrumentId
                )
                originalInput.putParam(
                    "paymentOption",
                    originalInput.getString("paymentOptionType")
                )
                // Returning the same object makes it the success value that the view receives.
                originalInput
            }.onSuccess { addedBankAccountData ->
                applyOnView {
                    it.hideProgress()
                    it.showTransferData(addedBankAccountData)
                }
            }.onFailure(::handleError)
        }
    }

    private fun showFieldError(error: Int, views: Map<Int, DynamicView>) {
        // The error is shown only on the first view, in map iteration order, whose field is the
        // IBAN or bank code; if neither exists, nothing is shown.
        views.entries.find {
            it.value.field == FIELD_KEY_IBAN ||
                it.value.field == FIELD_KEY_BANK_CODE
        }?.let { (viewId, _) ->
            applyOnView { it.showFieldError(viewId, resources.getString(error)) }
        }
    }

    // Picker fields carry their value directly; otherwise the text is read from the input view.
    private fun readFieldValue(field: DynamicView.DynamicInputView): String =
        field.pickerFieldIdValue
            ?: (field.view as? InputView)?.getText()
            ?: throw IllegalArgumentException("Couldn't get value from unknown view")

    /**
     * These keys must match the field names of the dynamic views, because collected input and
     * error lookup both use them.
     */
    companion object {
        @VisibleForTesting
        const val FIELD_KEY_IBAN = "iban"

        @VisibleForTesting
        const val FIELD_KEY_BANK_CODE = "bankCode"
    }
}
