/*
 * Declares the presenter side of the lite account details form: an MvpPresenter bound to a
 * SignupDetailsView, with entry points for setup, one show call per form field, results coming
 * back through resultCode and Intent, and navigation. Only method shapes are given here; the
 * implementing class decides what each does.
 */
package signup.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityresult.ResultStatus
import app.mvp.MvpPresenter
import com.solvibex.skrillpayments.v2.data.model.me.LiteCustomer
import country.DialPrefixResult
import app.model.OccupationUiModel
import legal.LegalDisclosure

interface LiteAccountDetailsContract : MvpPresenter<SignupDetailsView> {

    fun init(isStartedFromLiteDashboard: Boolean)

    /**
     * savedInstanceState is nullable, so implementations must handle a first start with nothing
     * saved.
     */
    fun initializeWithSavedState(savedInstanceState: Bundle?, predefinedMobileNumber: String)

    fun showFirstName(value: String)

    fun showLastName(value: String)

    fun showMobileNumber(mobileNumber: String)

    fun showPhoneCountry(value: String)

    fun showEmailAddress(value: String)

    fun showDateOfBirth(date: String)

    fun showDatePicked(year: Int, month: Int, dayOfMonth: Int)

    fun showAddress(value: String)

    fun showCity(value: String)

    fun showPostcode(value: String)

    fun showStreet(value: String)

    fun showCryptoCheckResult(result: ResultStatus, hasScheduledSendCrypto: Boolean, isEnabledCryptoExchange: Boolean)

    /**
     * occupation may be null while the customer itself is required.
     */
    fun showCustomerDetails(liteCustomer: LiteCustomer, occupation: OccupationUiModel?)

    fun handleActivityResult(resultCode: Int, data: Intent?)

    fun showLoading()

    fun hideKeyboard()

    fun navigateToNext()

    fun launchSettings(context: Context)

    fun showError()
    fun showProgress()
    fun showValidationResult(result: DialPrefixResult)
    fun handleFormResult(resultCode: Int, data: Intent?)
    fun showAgreementUrl(agreementUrl: LegalDisclosure)
}
