/*
 * Declares what a presenter can ask of the screen when a user applies for a physical prepaid card:
 * moving between steps, opening links and dialogs, showing delivery, fee, currency and phone data,
 * and enabling inputs. It extends ProgressErrorView, so an implementation must also cover that
 * interface's members.
 */
package com.fenretia.wallet.prepaid.ui.apply.physical

import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardDeliveryOption2 as PrepaidCardDeliveryOption
import app.prepaidcard.PrepaidCardFeeConfiguration
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.ReviewAndDetailsConfiguration
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import app.validation.ValidationState
import app.auth3.ProgressErrorView

interface ApplyPhysicalCardPresenterView : ProgressErrorView {

    fun showNextScreen()
    fun showConfirmation()
    fun showSuccess()

    fun openUrl(url: String)
    fun openWebPage(url: String)

    fun dismissDialog()
    fun showDeliveryOptions(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        roundedListViewUiModel: List<GarteTorUiModel>
    )
    /**
     * Both currency and fee are nullable, so implementations must handle a call with either value
     * absent.
     */
    fun showCardCurrency(cardCurrency: String?)
    fun showFee(fee: PrepaidCardFeeConfiguration?)

    fun showDeliveryFields(
        fields: List<PrepaidCardAddressFieldUiModel>,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress
    )

    fun navigateBack()
    fun clearInputErrors()
    fun updateDeliveryAddressConfig(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration)
    fun setButtonEnabled(isEnabled: Boolean)
    /**
     * The country code id is nullable, so implementations must accept a call without one.
     */
    fun setCountryCode(countryCodeId: String?)
    fun setTermsEnabled(isTermsAndConditionsEnabled: Boolean)
    fun showPhoneNumberState(phoneNumberState: ValidationState)

    /**
     * This is redeclared from ProgressErrorView without a body, so every implementer must still
     * provide it.
     */
    override fun showLoading()
    fun showPrepaidCardConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel)
    fun showDeliveryAddressConfiguration(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration)
    fun showReviewAndDetailsConfig(reviewAndDetailsConfiguration: ReviewAndDetailsConfiguration)
    fun showDeliveryOptionConfig(deliveryOptionConfig: PrepaidCardDeliveryOption)
    /**
     * The phone number may be null, but the prefix below may not.
     */
    fun showPhoneNumber(phoneNumber: String?)
    fun showPhonePrefix(phonePrefix: String)

}
