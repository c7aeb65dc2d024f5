/*
 * Declares the operations the virtual card apply presenter calls on its view: showing form
 * sections, fees, card configuration and error dialogs, toggling the confirm button and terms
 * checkbox, reporting phone validation results and opening other screens.
 * PrepaidCardApplyVirtualActivity implements it by writing to its bound layout or by starting
 * navigation.
 */
package com.fenretia.wallet.prepaid.ui.apply.virtual

import app.auth3.ProgressErrorView
import app.model5.PrepaidCardConfiguration
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardErrorDialogUiModel
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import app.validation.ValidationState

interface PrepaidCardApplyVirtualView : ProgressErrorView {

    fun navigateToPersonalInfo(personalInfoConfiguration: PrepaidCardPersonalInfoConfiguration)

    fun navigateToDashboard(prepaidConfiguration: PrepaidCardConfiguration)

    fun showDisclaimer()

    /**
     * The activity only stores this value and saves it across recreation; the presenter gets it
     * back through initialize.
     */
    fun setPhoneNumberState(phoneNumberState: ValidationState)

    fun clearPhoneNumberError()

    fun setPhonePrefix(phonePrefix: String)

    fun showErrorDialog(errorDialogUiModel: PrepaidCardErrorDialogUiModel)

    fun showCardConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel)

    fun setTermsAndConditionsEnabled(isTermsAndConditionsEnabled: Boolean)

    fun showPhoneNumberError()

    fun setCountryCodeId(countryCodeId: String?)

    fun setConfirmButtonEnabled(isEnabled: Boolean)

    fun showCardFee()

    fun openHelpCenter()

    fun showCardApplicationFeeAndAmount(cardApplicationFeeAndAmount: String)

    fun showTermsAndConditionsLink(url: String)

    fun resetTermsAndConditions()

    fun showFormFields()
}
