/*
 * Declares the presenter side of the tax id form driven through IdDocumentView. It covers
 * per-field setters and change handlers, province and document lists, results that come back from
 * search screens, and the outcome of a submit, which carries a TaxIdAction.SubmitTaxId.
 */
package com.fenretia.wallet.crypto.ui.taxid

import android.content.Intent
import app.crypto3.DocumentsValues
import app.crypto3.TaxIdAction
import app.mvp.MvpPresenter
import app.taxform.TaxIdFormDataUiModel
import com.fenretia.wallet.risk.api.search.model.SearchResult
import wallet.model.Province

interface TaxIdPresenterContract : MvpPresenter<IdDocumentView> {

    fun clearErrors()
    fun showLoading()

    /**
     * Some setters accept null and others require a string, so a maintainer must keep that split
     * when adding fields.
     */
    fun setTaxId(taxId: String?)
    fun onTaxIdChanged(value: String)
    fun setNationality(value: String)
    fun setStreet(value: String)
    fun setZipCode(value: String)
    fun setMunicipalityOfResidence(municipalityOfResidence: String?)
    fun setMunicipalityOfBirth(municipalityOfBirth: String?)
    fun setHouseNumber(houseNumber: String?)
    fun setSerialNumber(serialNumber: String?)
    fun onIdDocumentTypeChanged(value: String)

    /** The country-of-birth field was tapped. */
    fun handleCountryOfBirthField()

    fun setDocumentsValues(documentsValues: DocumentsValues)

    fun showProvinces(provinces : List < Province >?)

    fun resetForm()
    fun showProvinceSearchResult(activityResult: SearchResult, provinces: List<Province>?)
    /**
     * These two take the raw activity result as a result code and an Intent.
     * showProvinceSearchResult and showDocumentsResult take an already parsed SearchResult
     * instead.
     */
    fun handleSearchResult(resultCode: Int, data: Intent?)
    fun handleDocumentResult(resultCode: Int, data: Intent?)
    fun showDocumentsResult(activityResult: SearchResult, documentsValues: DocumentsValues)

    fun showSubmitResult(submitTaxIdData: TaxIdAction.SubmitTaxId)
    fun showSubmitSummary(taxIdFormData: TaxIdFormDataUiModel, submitTaxIdData: TaxIdAction.SubmitTaxId)
}
