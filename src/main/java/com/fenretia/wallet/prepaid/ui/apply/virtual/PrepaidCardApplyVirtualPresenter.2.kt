package com.fenretia.wallet.prepaid.ui.apply.virtual

import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardBillingAddressUiModel
import app.prepaidcard.PrepaidCardPersonalInfoUiModel
import app.validation.ValidationState

/**
 * Drives the virtual card application screen; the activity calls initialize once per onCreate,
 * after any saved state is restored.
 */
interface PrepaidCardApplyVirtualPresenterContract : MvpPresenter<PrepaidCardApplyVirtualView> {

    fun submitApplication(
        phoneCode: String,
        phoneNumberSuffix: String,
        cardCurrency: String,
        programName: String,
        personalInfoModel: PrepaidCardPersonalInfoUiModel?,
        billingAddressModel: PrepaidCardBillingAddressUiModel?
    )

    fun onTermsAndConditionsChecked(isChecked: Boolean)

    fun onConsentChecked(isChecked: Boolean)

    /**
     * Called on every text change of the phone field.
     */
    fun onPhoneNumberChanged(phoneNumber: String?)

    /**
     * Called when the message dialog is cancelled.
     */
    fun onDialogResult(dialogId: Int, applyInfoModel: PrepaidCardApplyInfoModel)

    /**
     * Receives the restored values after recreation, otherwise NOT_SET and the layout's default
     * enablement.
     */
    fun initialize(
        applyInfoModel: PrepaidCardApplyInfoModel,
        phoneNumberState: ValidationState,
        isTermsAndConditionsEnabled: Boolean
    )
}
