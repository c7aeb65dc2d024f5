/*
 * Presenter for a form that collects tax and identity document details. Once the required document
 * types arrive in showSubmitResult, it shows the matching inputs and builds a FlowFormValidator
 * with one rule per type. It stores the validator and reports each emission of the validator's
 * validationState to the view as the enabled state of continue. The setters and picker handlers
 * then write values into the validator, keyed by input view id. On submit, every non-null form
 * value becomes a RegulatoryDocumentRequest. Backend rejections are written back into the
 * validator as FieldData with isValidOnBackend false, which makes the rules for those fields fail.
 */
package com.fenretia.wallet.crypto.ui.taxid

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import app.auth3.ModelProvider
import app.fxrate.R
import app.crypto3.IdDocType
import app.crypto3.DocumentsValues
import app.crypto3.TaxIdAction
import app.crypto3.RequiredDocument
import app.documenttype.DocumentTypeLabelMapper
import wallet.model.Province
import app.taxform.TaxIdFormDataUiModel
import app.taxform.PickerDataUiModel
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.crypto.data.network.error.CryptoDataException
import com.fenretia.wallet.crypto.data.network.model.RegulatoryDocumentRequest
import com.fenretia.wallet.crypto.data.network.model.regulatory.request.RegulatoryDocumentsRequest
import com.fenretia.wallet.crypto.data.network.model.regulatory.response.ValidateDocumentResponse
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import com.fenretia.wallet.risk.api.search.model.SearchResult
import com.fenretia.wallet.utils.FlowFormValidator
import kotlinx.coroutines.flow.onEach
import session.CountryRepository
import session.CountryResolver
import java.util.regex.Pattern

internal class TaxIdPresenter(
    presenterFacade: ModelProvider,
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository,
    private val countryRepository: CountryRepository,
    private val resources: Resources,
    private val countryNameRepository: CountryResolver,
    private val taxIdDocumentMapper: DocumentTypeLabelMapper,
) : BasePresenter<IdDocumentView>(presenterFacade), TaxIdPresenterContract {

    /**
     * Stays null until setUpFormFields runs, and is replaced each time it runs. Every setter uses
     * a safe call, so values sent before showSubmitResult are silently dropped.
     */
    private var validator: FlowFormValidator? = null

    override fun onTaxIdChanged(value: String) {
        // A new FieldData takes the default isValidOnBackend of true, so typing clears an earlier
        // backend rejection for this field.
        validator?.setValue(
            R.id.taxIdInput,
            FieldData(value)
        )
    }

    override fun showSubmitSummary(
        taxIdFormData: TaxIdFormDataUiModel,
        submitTaxIdData: TaxIdAction.SubmitTaxId
    ) {
        // Submission starts directly from the form data; submitTaxIdData plays no part in what is
        // sent.
        submitTaxIdForm(taxIdFormData)
    }

    private fun submitTaxIdForm(taxIdDataHolder: TaxIdFormDataUiModel) {
        // Loading is shown before the coroutine starts. The success branch and the two specific
        // error branches in handleSubmitError hide it again.
        applyOnView { it.showLoading() }
        val regulatoryDocuments =
            RegulatoryDocumentsRequest(buildRegulatoryDocumentRequests(taxIdDataHolder))

        // runCatching turns any exception from submitDocuments into the failure branch, so the
        // error type decides what the user sees next.
        launch {
            runCatching { cryptoRegulatoryRepository.submitDocuments(regulatoryDocuments) }
                .onSuccess {
                    applyOnView {
                        it.hideLoading()
                        it.showSuccess()
                    }
                }.onFailure { handleSubmitError(it, taxIdDataHolder) }
        }
    }

    private fun handleSubmitError(
        error: Throwable,
        taxIdDataHolder: TaxIdFormDataUiModel
    ) {
        // Only the two listed exception types get custom handling. Any other throwable goes to
        // handleError from BasePresenter.
        when (error) {
            is CryptoDataException.TaxIdInvalidDocumentValue -> {
                applyOnView {
                    it.hideLoading()
                    it.showCancelled()
                }
            }
            is CryptoDataException.ItalyInvalidDocumentValue ->  {
                applyOnView { it.hideLoading() }
                // The per-document results from the error body are matched back to form fields,
                // using the values the user submitted.
                applyValidationResponses(error.error.documents, taxIdDataHolder)
            }
            else -> handleError(error)
        }
    }

    // Shows the input fields of the required documents
    private fun applyValidationResponsesToView(requiredDocuments: List<RequiredDocument>)  {
        // Each required type calls one view method, in list order; a type that appears twice calls
        // its method twice. UNKNOWN changes nothing.
        for (type in requiredDocuments) {
            when (type) {
                RequiredDocument.TAX_ID -> applyOnView { it.showProgress() }
                RequiredDocument.MUNICIPALITY_OF_BIRTH -> applyOnView { it.showMunicipalityOfBirthInput() }
                RequiredDocument.MUNICIPALITY_OF_RESIDENCE -> applyOnView { it.showConfirmation() }
                RequiredDocument.HOUSE_NUMBER -> applyOnView { it.hideDocumentForm() }
                RequiredDocument.ID_DOC_NUMBER -> applyOnView { it.enableContinue() }
                RequiredDocument.COUNTRY_OF_BIRTH -> applyOnView { it.showCountryOfBirthInput() }
                RequiredDocument.PROVINCE_OF_RESIDENCE -> applyOnView { it.showDocumentForm() }
                RequiredDocument.ID_DOC_TYPE -> applyOnView { it.showIdDocumentTypeInput() }
                RequiredDocument.ID_DOC_ISSUE_COUNTRY -> applyOnView { it.showIssueCountryOfDocumentInput() }
                RequiredDocument.UNKNOWN -> {
                    // no-op, required document type is not recognized
                }
            }
        }
    }

    // Marks the documents rejected by the backend as invalid in the form
    private fun applyValidationResponses(
        documents: List<ValidateDocumentResponse>,
        taxIdDataHolder: TaxIdFormDataUiModel
    ) {
        // Only rejected documents are processed. Fields the backend accepted keep their current
        // state.
        documents.filterNot { it.isValid }
            .forEach {
                // This return leaves applyValidationResponses itself, not just one iteration,
                // because forEach is inline. With no validator, no field is marked.
                val validator = validator ?: return
                when(it.type){
                    // The submitted value is written again with isValid false, so the field's rule
                    // re-runs and fails. For example, a rejected TAX_ID makes isTaxIdValidAsync
                    // return false without calling the backend.
                    RequiredDocument.TAX_ID -> validator.setValue(R.id.taxIdInput,FieldData(taxIdDataHolder.taxId, it.isValid))
                    RequiredDocument.MUNICIPALITY_OF_BIRTH ->  validator.setValue(R.id.municipalityOfBirthInput,FieldData(taxIdDataHolder.municipalityOfBirth, it.isValid))
                    RequiredDocument.MUNICIPALITY_OF_RESIDENCE -> validator.setValue(R.id.municipalityOfResidenceInput,FieldData(taxIdDataHolder.municipalityOfResidence, it.isValid))
                    RequiredDocument.HOUSE_NUMBER ->  validator.setValue(R.id.houseNumberInput,FieldData(taxIdDataHolder.houseNumber, it.isValid))
                    RequiredDocument.ID_DOC_NUMBER -> validator.setValue(R.id.idDocNumberInput,FieldData(taxIdDataHolder.serialNumberOfDocument, it.isValid))
                    // Picker fields store the id of the selected model, so a null selection writes
                    // a null value.
                    RequiredDocument.COUNTRY_OF_BIRTH -> validator.setValue(R.id.countryOfBirthInput,FieldData(taxIdDataHolder.countryOfBirth?.id, it.isValid))
                    RequiredDocument.PROVINCE_OF_RESIDENCE -> validator.setValue(R.id.provinceOfResidenceInput,FieldData(taxIdDataHolder.provinceOfResidence?.id, it.isValid))
                    RequiredDocument.ID_DOC_TYPE ->  validator.setValue(R.id.idDocTypeInput,FieldData(taxIdDataHolder.idDocumentType?.id, it.isValid))
                    RequiredDocument.ID_DOC_ISSUE_COUNTRY -> validator.setValue(R.id.idDocIssueCountryInput,FieldData(taxIdDataHolder.issueCountyOfDocument?.id, it.isValid))
                    RequiredDocument.UNKNOWN -> {}
                }
            }

        }

    /**
     * Fields are added in a fixed order, and each one is tagged with its RequiredDocument type.
     * Only null fields are skipped, so empty strings are still sent. If every field is null, an
     * empty request list is still submitted.
     */
    private fun buildRegulatoryDocumentRequests(data: TaxIdFormDataUiModel): MutableList<RegulatoryDocumentRequest> {
        val list: MutableList<RegulatoryDocumentRequest> = mutableListOf()

        data.taxId?.let {
            list.add(RegulatoryDocumentRequest(it, RequiredDocument.TAX_ID))
        }
        data.countryOfBirth?.let {
            list.add(RegulatoryDocumentRequest(it.id, RequiredDocument.COUNTRY_OF_BIRTH))
        }
        data.municipalityOfBirth?.let {
            list.add(
                RegulatoryDocumentRequest(
                    it,
                    RequiredDocument.MUNICIPALITY_OF_BIRTH
                )
            )
        }
        data.provinceOfResidence?.let {
            list.add(
                RegulatoryDocumentRequest(
                    it.id,
                    RequiredDocument.PROVINCE_OF_RESIDENCE
                )
            )
        }
        data.municipalityOfResidence?.let {
            list.add(
                RegulatoryDocumentRequest(
                    it,
                    RequiredDocument.MUNICIPALITY_OF_RESIDENCE
                )
            )
        }
        data.houseNumber?.let {
            list.add(
                RegulatoryDocumentRequest(
                    it,
                    RequiredDocument.HOUSE_NUMBER
                )
            )
        }
        data.idDocumentType?.let {
            list.add(
                RegulatoryDocumentRequest(
                    it.id,
                    RequiredDocument.ID_DOC_TYPE
                )
            )
        }
        data.serialNumberOfDocument?.let {
            list.add(
                RegulatoryDocumentRequest(
                    it,
                    RequiredDocument.ID_DOC_NUMBER
                )
            )
        }
        data.issueCountyOfDocument?.let {
            list.add(
                RegulatoryDocumentRequest(
                    it.id,
                    RequiredDocument.ID_DOC_ISSUE_COUNTRY
                )
            )
        }

        return list
    }

    override fun showSubmitResult(submitTaxIdData: TaxIdAction.SubmitTaxId) {
        // The inputs are shown first. The validator is then rebuilt only with the types in this
        // list, so rules from an earlier call are discarded.
        applyValidationResponsesToView(submitTaxIdData.requiredDocuments)
        setUpFormFields(submitTaxIdData.requiredDocuments)
    }

    private fun setCountryOfBirthValue(country: Country, countryName: String, view: IdDocumentView) {
        view.showPlaceOfBirthPicker(PickerDataUiModel(country.id, countryName))
    }

    override fun showDocumentsResult(
        activityResult: SearchResult,
        documentsValues: DocumentsValues
    ) {
        when (activityResult) {
            is SearchResult.Success -> {
                // The position from the search result indexes idDocTypes directly, so the list
                // must be in the same order as the labels shown by setDocumentsValues. An
                // out-of-range position throws. Failure and Cancelled leave the form unchanged.
                val document = documentsValues.idDocTypes[activityResult.stringsSearchResult.position]
                applyOnView { setProvinceFromDocument(document, activityResult, it) }
            }
            SearchResult.Failure -> Unit
            SearchResult.Cancelled -> Unit
        }
    }

    private fun setProvinceFromDocument(
        document: IdDocType,
        searchResult: SearchResult,
        view: IdDocumentView
    ) {
        // The cast holds because the only caller passes a Success. The picker id is the document's
        // toString(), and the label is the text chosen in the search.
        view.setIdDocType(PickerDataUiModel(document.toString(), (searchResult as SearchResult.Success).stringsSearchResult.data))
    }

    override fun showProvinceSearchResult(
        activityResult: SearchResult,
        provinces: List<Province>?
    ) {
        when (activityResult) {
            is SearchResult.Success -> {
                // A null provinces list, or a province with a null id, throws
                // IllegalArgumentException. An out-of-range position throws from get.
                val provinceCode = provinces?.get(activityResult.stringsSearchResult.position)
                    ?.id
                    ?: throw IllegalArgumentException("Provinces should not be null")
                applyOnView { setProvinceResult(provinceCode, activityResult, it) }
            }
            SearchResult.Failure -> Unit
            SearchResult.Cancelled -> Unit
        }
    }

    private fun setProvinceResult(
        provinceCode: String,
        searchResult: SearchResult,
        view: IdDocumentView
    ) {
        // Same pattern as for document types: the province code is the picker id and the chosen
        // search text is its label.
        view.showIssuingCountryPicker(PickerDataUiModel(provinceCode, (searchResult as SearchResult.Success).stringsSearchResult.data))
    }

    private fun setUpFormFields(requiredDocuments: List<RequiredDocument>) {
        // The validator is stored in also before launchFlow starts collecting. Every emission of
        // validationState enables or disables continue.
        launchFlow(
            FlowFormValidator.Builder()
                .addRequiredFormFields(requiredDocuments)
                .build()
                .also { validator = it }
                .validationState
                .onEach { isValid ->
                    applyOnView { it.setContinueEnabled(isValid) }
                }
        )
    }

    /**
     * Registers one validated field for each recognised type. UNKNOWN registers nothing, so it
     * never blocks validation. The builder is returned so the call can be chained.
     */
    private fun FlowFormValidator.Builder.addRequiredFormFields(requiredDocuments: List<RequiredDocument>): FlowFormValidator.Builder {
        for (type in requiredDocuments) {
            when (type) {
                RequiredDocument.TAX_ID -> addTaxIdFormField()
                RequiredDocument.MUNICIPALITY_OF_BIRTH -> addMunicipalityOfBirthFormField()
                RequiredDocument.MUNICIPALITY_OF_RESIDENCE -> addMunicipalityOfResidenceFormField()
                RequiredDocument.HOUSE_NUMBER -> addHouseNumberFormField()
                // These five types only need a non-empty value. Each passes its own message
                // resource and the view method that shows the error.
                RequiredDocument.ID_DOC_NUMBER -> addNotEmptyField(R.id.idDocNumberInput, R.string.error_id_doc_number_required){ applyOnView{view -> view.showSerialNumberError(it)}}
                RequiredDocument.COUNTRY_OF_BIRTH -> addNotEmptyField(R.id.countryOfBirthInput, R.string.error_country_of_birth_required){ applyOnView{view ->view.showDateOfBirthError(it)}}
                RequiredDocument.PROVINCE_OF_RESIDENCE -> addNotEmptyField(R.id.provinceOfResidenceInput, R.string.error_province_of_residence_required){ applyOnView{view ->view.showSurnameError(it)}}
                RequiredDocument.ID_DOC_TYPE -> addNotEmptyField(R.id.idDocTypeInput, R.string.error_id_doc_type_required) {applyOnView{view ->view.showIdNumberError(it)}}
                RequiredDocument.ID_DOC_ISSUE_COUNTRY -> addNotEmptyField(R.id.idDocIssueCountryInput, R.string.error_id_doc_issue_country_required) {applyOnView{view ->view.showNameError(it)}}
                RequiredDocument.UNKNOWN -> {
                    // no-op, required document type is not recognized
                }
            }
        }
        return this
    }

    @SuppressLint("SuspendFunctionWrapping")
    private fun FlowFormValidator.Builder.addTaxIdFormField() {
        // The rule is a suspend function and may call the backend. When the field is valid, the
        // error callback receives null, which clears any message shown.
        addValidatedField<FieldData>(
            R.id.taxIdInput,
            { isTaxIdValidAsync(it) },
            { _, valid ->
                val error = if (valid) null else resources.getString(R.string.error_invalid_tax_id)
                applyOnView { it.showIssuingAuthorityError(error) }
            }
        )
    }

    // Only a non-blank tax id that was not rejected by the backend is checked remotely
    @VisibleForTesting
    suspend fun isTaxIdValidAsync(taxId: FieldData?): Boolean {
        // A missing field or one the backend rejected is invalid without a remote call. A blank
        // value is invalid here and is not sent to the backend.
        return if (taxId != null && taxId.isValidOnBackend) {
            if (!taxId.value.isNullOrBlank()) {
                // Each non-blank value that passes the local checks triggers one remote
                // validation.
                isTaxIdValid(taxId.value)
            } else {
                false
            }
        } else {
            false
        }
    }

    private suspend fun isTaxIdValid(taxId: String): Boolean {

        // Any exception from validateDocument counts as invalid rather than reaching the caller.
        return runCatching { cryptoRegulatoryRepository.validateDocument(taxId, RequiredDocument.TAX_ID) }
            .getOrDefault(false)

    }

    @VisibleForTesting
    fun isMunicipalityValid(municipality: FieldData?): Boolean {
        // Accepts words made only of ASCII letters, joined by a single space or hyphen. For
        // example, "Aa Bb" and "Aa-Bb" pass, while "Aa  Bb", "Aa1" and a trailing space fail. A
        // backend rejection also fails. The pattern is compiled on every call.
        return municipality != null && !municipality.value.isNullOrBlank() &&
            Pattern.compile("^[a-zA-Z]+(?:[\\s-][a-zA-Z]+)*\$")
                .matcher(municipality.value)
                .matches() && municipality.isValidOnBackend
    }


    private fun applyMunicipalityOfBirthError(value: FieldData?, valid: Boolean) {
        // takeIf hides the message while the field is empty. An empty field is still invalid and
        // keeps continue disabled, but shows no error until the user types.
        val error = if (valid) null else resources.getString(R.string.error_invalid_municipality).takeIf {
            value?.value.orEmpty().isNotEmpty()
        }
        applyOnView { it.showPlaceOfBirthError(error) }
    }

    private fun FlowFormValidator.Builder.addMunicipalityOfBirthFormField() {
        addValidatedField(
            R.id.municipalityOfBirthInput,
            { isMunicipalityValid(it) },
            ::applyMunicipalityOfBirthError
        )
    }


    /**
     * Same rule as for the municipality of birth: no message while the field is empty. Errors go
     * to a different view method.
     */
    private fun applyMunicipalityOfResidenceError(value: FieldData?, valid: Boolean) {
        val error = if (valid) null else resources.getString(R.string.error_invalid_municipality).takeIf {
            value?.value.orEmpty().isNotEmpty()
        }
        applyOnView { it.showIssuingCountryError(error) }
    }

    @VisibleForTesting
    fun isHouseNumberValid(houseNumber: FieldData?): Boolean {
        // Only ASCII digits pass. For example, "12" is valid, while "12A" or "12 " is invalid.
        return houseNumber != null && !houseNumber.value.isNullOrBlank() && Pattern.compile("^[0-9]+$")
            .matcher(houseNumber.value).matches() && houseNumber.isValidOnBackend
    }


    /**
     * An empty house number is invalid but shows no message, for the same takeIf reason as the
     * municipality fields.
     */
    private fun applyHouseNumberError(value: FieldData?, valid: Boolean) {
        val error = if (valid) null else resources.getString(R.string.error_invalid_house_number).takeIf {
            value?.value.orEmpty().isNotEmpty()
        }
        applyOnView { it.showExpiryDateError(error) }
    }

    private fun FlowFormValidator.Builder.addMunicipalityOfResidenceFormField() {
        addValidatedField(
            R.id.municipalityOfResidenceInput,
            { isMunicipalityValid(it) },
            ::applyMunicipalityOfResidenceError
        )
    }

    /**
     * Here a value made only of whitespace counts as filled, because the check is isNullOrEmpty,
     * not isNullOrBlank. Unlike the municipality and house number fields, the message is shown
     * even when the value is empty.
     */
    private fun FlowFormValidator.Builder.addNotEmptyField(
        @IdRes fieldResId: Int,
        @StringRes errorMessage: Int,
        showError: (error: String?) -> Unit
    ) {
        // A value the backend rejected fails even when it is non-empty, until a setter writes a
        // fresh FieldData.
        addValidatedField<FieldData>(
            fieldResId,
            { data -> !data.value.isNullOrEmpty() && data.isValidOnBackend },
            { _, isValid ->
                val message = if (isValid) null else resources.getString(errorMessage)
                showError(message)
            }
        )
    }

    private fun FlowFormValidator.Builder.addHouseNumberFormField() {
        addValidatedField(
            R.id.houseNumberInput,
            { isHouseNumberValid(it) },
            ::applyHouseNumberError
        )
    }



    //RequiredDocument.COUNTRY_OF_BIRTH
    override fun setStreet(value: String) {
        // Whatever is passed here is stored as the countryOfBirthInput field value.
        validator?.setValue(
            R.id.countryOfBirthInput,
            FieldData(value)
        )
    }

    override fun handleDocumentResult(resultCode: Int, data: Intent?) {
        // Any other result code, or a null intent, is ignored. A missing or null "extra_item"
        // Country is ignored too.
        if (resultCode == Activity.RESULT_OK && data != null) {
            IntentCompat.getParcelableExtra(data, "extra_item", Country::class.java)?.let { country ->
                val issueCountryName = countryNameRepository.getCountryName(country.isoCode)
                // Only the nationality picker is updated here. No value is written into the
                // validator.
                applyOnView { setCountryOfResidenceValue(country, issueCountryName, it) }
            }
        }
    }

    private fun setCountryOfResidenceValue(
        country: Country,
        issueCountryName: String,
        view: IdDocumentView
    ) {
        view.showNationalityPicker(PickerDataUiModel(country.id, issueCountryName))
    }

    override fun showProvinces(provinces: List<Province>?) {
        // Loading is shown right away, and the coroutine hides it once the provinces are ready.
        applyOnView { it.showLoading() }
        applyProvinceLoader(provinces)
    }

    // Falls back to the provinces of Italy when none were passed in
    private fun applyProvinceLoader(provinces: List<Province>?) {
        launch {
            // Only a null argument triggers a fetch. An empty non-null list is used as it is. A
            // null fetch result becomes an empty list.
            val loadedProvinces = provinces ?: countryRepository.fetchRegionsForCountry(ITALY_COUNTRY_ID).orEmpty()
            // The names keep the same order as loadedProvinces, so a position picked from the
            // names indexes the province list in showProvinceSearchResult.
            val provinceNames = loadedProvinces.map { it.provinceName }
            applyOnView {
                it.hideLoading()
                it.showProvinces(loadedProvinces)
                it.showProvinceNames(provinceNames)
            }
        }
    }

    //Type Of Document
    override fun setDocumentsValues(documentsValues: DocumentsValues) {
        // The labels follow the order of idDocTypes, which showDocumentsResult relies on when it
        // maps a picked position back to a type.
        val documentLabels = taxIdDocumentMapper.getDocumentTypeLabels(documentsValues.idDocTypes)
        applyOnView { it.showDocumentTypes(documentLabels) }
    }

    override fun setZipCode(value: String) {
        // Whatever is passed here is stored as the idDocIssueCountryInput field value.
        validator?.setValue(
            R.id.idDocIssueCountryInput,
            FieldData(value)
        )
    }

    override fun handleSearchResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Same intent handling as handleDocumentResult, but the chosen country fills the
            // place-of-birth picker.
            IntentCompat.getParcelableExtra(data, "extra_item", Country::class.java)?.let { country ->
                val countryName = countryNameRepository.getCountryName(country.isoCode)
                applyOnView { setCountryOfBirthValue(country, countryName, it) }
            }
        }
    }

    /**
     * isValidOnBackend is false only when applyValidationResponses writes a rejected document.
     * Every setter creates a fresh instance with the default true.
     */
    data class FieldData(val value: String?, val isValidOnBackend: Boolean = true)

    override fun setTaxId(taxId: String?) {
        /**
         * A null tax id is stored as it is and fails isTaxIdValidAsync without a remote call.
         */
        validator?.setValue(
            R.id.taxIdInput,
            FieldData(taxId)
        )
    }

    override fun clearErrors() {
        applyOnView { it.clearSelection() }
    }

    override fun setHouseNumber(houseNumber: String?) {
        // Like the other setters, this re-runs the field's rule, so the house number is checked
        // against the digits pattern again.
        validator?.setValue(
            R.id.houseNumberInput,
            FieldData(houseNumber)
        )
    }

    //RequiredDocument.ID_DOC_NUMBER
    override fun setSerialNumber(serialNumber: String?) {
        validator?.setValue(R.id.idDocNumberInput, FieldData(serialNumber))
    }

    override fun onIdDocumentTypeChanged(value: String) {
        validator?.setValue(R.id.idDocTypeInput, FieldData(value))
    }

    /**
     * The view opens the country search for the country of birth.
     */
    override fun handleCountryOfBirthField() {
        applyOnView { it.clearErrors() }
    }

    override fun setMunicipalityOfBirth(municipalityOfBirth: String?) {
        validator?.setValue(R.id.municipalityOfBirthInput, FieldData(municipalityOfBirth))
    }

    override fun setMunicipalityOfResidence(municipalityOfResidence: String?) {
        validator?.setValue(R.id.municipalityOfResidenceInput, FieldData(municipalityOfResidence))
    }

    override fun setNationality(value: String) {
        // Whatever is passed here is stored as the provinceOfResidenceInput field value.
        validator?.setValue(
            R.id.provinceOfResidenceInput,
            FieldData(value)
        )
    }

    override fun resetForm() {
        applyOnView { it.enableContinue() }
    }

    override fun showLoading() {
        applyOnView { it.showRetry() }
    }

    companion object {
        /**
         * Country id used by applyProvinceLoader to fetch provinces when the caller provides none.
         */
        @VisibleForTesting
        const val ITALY_COUNTRY_ID = "ITA"
    }

}
