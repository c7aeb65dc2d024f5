package com.fenretia.wallet.prepaid.ui.personalinfo

import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardBillingAddressConfiguration
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState

/**
 * The personal info screen as PrepaidCardPersonalInfoContract drives it. Progress and the general
 * error come from ProgressErrorView.
 */
interface PrepaidCardPersonalInfoView : ProgressErrorView {

    fun showFields(fieldsList: List<PrepaidCardFieldState>)

    fun navigateToApplyVirtual(applyInfoModel: PrepaidCardApplyInfoModel)

    fun showMissingDetailsSheet()

    fun showInvalidDetailsSheet()

    /** Opens the country search over range for the field at searchPos. */
    fun launchCountrySearch(range: List<String>, searchPos: Int)

    /** A null errorText clears the error of the field at pos. */
    fun showFieldError(errorText: String?, pos: Int)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun navigateToBillingAddress(billingAddressConfig: PrepaidCardBillingAddressConfiguration)
}
