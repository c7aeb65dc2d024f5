/*
 * Declares the presenter contract for applying for a physical prepaid card, bound through
 * MvpPresenter to an ApplyPhysicalCardPresenterView. Callers pass in the delivery address, apply
 * info model, terms and consent check states, phone data and screen configurations. The contract
 * fixes only these method shapes, not the order in which they are called.
 */
package com.fenretia.wallet.prepaid.ui.apply.physical

import action.ActionType
import app.address.result.DeliveryAddressResult
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.ReviewAndDetailsConfiguration
import app.validation.ValidationState

interface PrepaidCardApplyPhysicalContract : MvpPresenter<ApplyPhysicalCardPresenterView> {

    fun showApplyReview(
        deliveryAddress: PrepaidCardDeliveryAddress,
        cardPin: String?,
        applyInfoModel: PrepaidCardApplyInfoModel,
    )

    fun openPersonalDataSharing(personalDataSharingUrl: String?)

    fun setTermsChecked(isChecked: Boolean)
    fun setConsentChecked(isChecked: Boolean)

    fun showApplyResult(result: DeliveryAddressResult)

    /**
     * Unlike showApplyReview, the address here may be null, and a phone ValidationState is passed
     * instead of a card PIN.
     */
    fun showCardApplyReview(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        phoneNumberState: ValidationState
    )

    fun showApplyInfoWithTerms(cardApplyInfoModel: PrepaidCardApplyInfoModel, isTermsAndConditionsEnabled: Boolean)

    fun showDeliveryAddressConfig(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration)
    fun showPhoneNumber(phoneNumber: String?)
    fun showReviewAndDetails(reviewAndDetailsConfig: ReviewAndDetailsConfiguration)
    fun showPhoneVerification(phoneCode: String, phoneNumberSuffix: String, requiredActions: List<ActionType>)
    /**
     * Takes the same three values as showPhoneVerification but in another order: actions, suffix,
     * then code.
     */
    fun showPhoneActions(requiredActions: List<ActionType>, phoneNumberSuffix: String, phoneCode: String)

}
