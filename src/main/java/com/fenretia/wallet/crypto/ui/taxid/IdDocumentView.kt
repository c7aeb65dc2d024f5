/*
 * Declares what an identity-document entry screen must offer its caller: loading and progress
 * states, pickers for provinces, nationality, countries, place of birth and document types, one
 * error setter per form field, form and field visibility, and the continue action. Because it
 * extends ProgressErrorView, one implementing object answers both contracts.
 */
package com.fenretia.wallet.crypto.ui.taxid

import app.auth3.ProgressErrorView
import app.taxform.PickerDataUiModel
import wallet.model.Province

interface IdDocumentView : ProgressErrorView {

    fun showProvinces(provinces: List<Province>)

    fun showDocumentForm()

    fun hideDocumentForm()

    /**
     * These are redeclared from ProgressErrorView. They have no body here, so every implementing
     * class must still provide them.
     */
    override fun hideLoading()

    override fun showLoading()

    fun navigateBack()

    fun showEmptyState()

    fun showRetry()

    fun showSuccess()

    fun setContinueEnabled(isEnabled: Boolean)

    override fun showProgress()

    fun clearErrors()

    fun showDocumentTypes(docTypes: List<String>)

    fun showNationalityPicker(pickerData: PickerDataUiModel)

    fun showIssuingCountryPicker(pickerData: PickerDataUiModel)

    fun setIdDocType(idDocType: PickerDataUiModel)

    fun showPlaceOfBirthPicker(pickerData: PickerDataUiModel)

    fun openDatePicker()

    //Erorrs

    fun showIdNumberError(errorMessage: String?)

    fun showIssuingCountryError(error: String?)

    fun showNameError(error: String?)

    fun showIssuingAuthorityError(errorMessage: String?)

    fun showSerialNumberError(error: String?)

    fun showPlaceOfBirthError(errorMessage: String?)

    fun showSurnameError(error: String?)

    fun showDateOfBirthError(errorMessage: String?)

    fun showExpiryDateError(errorMessage: String?)

    fun clearSelection()

    fun showProvinceNames(provinces: List<String>)

    fun showConfirmation()

    fun showCancelled()

    // Form fields shown on demand

    fun showCountryOfBirthInput()

    fun showIdDocumentTypeInput()

    fun showIssueCountryOfDocumentInput()

    fun showMunicipalityOfBirthInput()

    fun enableContinue()
}
