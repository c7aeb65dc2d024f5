/*
 * Declares the calls that drive a signup details screen, extending ProgressErrorView. They fill in
 * prefilled values, mark each field valid or invalid, toggle the submit button, and switch among
 * result states such as success, retry, cancelled and network error.
 */
package signup.view

import com.fenretia.wallet.commons.api.model.Country
import app.auth3.ProgressErrorView
import app.model.OccupationUiModel
import legal.LegalDisclosure

interface SignupDetailsView : ProgressErrorView {

    fun showSummary()

    fun showDialog()

    fun showMobileNumberField(mobileNumber: String)

    fun showDialPrefix(dialPrefix: String)

    fun showBirthDate(dateOfBirth: String)

    fun showNext()

    fun showReview()

    fun finishScreen()

    fun setButtonEnabled(enable: Boolean)

    fun dismissDialog()

    fun goBack()

    fun showEmptyState()

    fun requestFocus()

    /**
     * Each set*Valid method takes one boolean for its form field, so validity is reported field by
     * field.
     */
    fun setNameValid(isValid: Boolean)

    fun setPhoneValid(isValid: Boolean)

    fun setEmailValid(isValid: Boolean)

    fun setDateValid(isValid: Boolean)

    fun setAddressValid(isValid: Boolean)

    fun resetForm()

    fun enableSubmit()

    fun clearErrors()

    /**
     * The override keyword means ProgressErrorView already declares this method; here it is only
     * redeclared.
     */
    override fun hideLoading()

    fun hideErrorMessage()

    fun showCompleted()

    fun showWarning()

    fun showAlert()

    fun showRetry()

    fun showCancelled()

    fun showNetworkError()

    fun showOptionalFields(isUsCustomer: Boolean, shouldCollectNationality: Boolean, shouldCollectOccupation: Boolean)

    fun showOccupation(occupation: OccupationUiModel)

    /**
     * The translated name is passed alongside the Country rather than derived from it by the view.
     */
    fun showCountry(country: Country, countryTranslatedName: String)

    fun showTermsPrompt()

    fun showTermsUrl(agreementUrl: LegalDisclosure)

    fun showPrivacyUrl(agreementUrl: LegalDisclosure)

    fun showSuccess()

    fun showRequestResult(requestCode: Int, isHasScheduledSendCrypto: Boolean, isEnableCryptoExchange: Boolean)

    fun setCryptoExchangeVisible(isCryptoExchangeEnabled: Boolean)
}
