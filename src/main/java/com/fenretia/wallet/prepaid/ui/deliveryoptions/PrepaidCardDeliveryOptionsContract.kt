/*
 * Declares what the delivery options presenter must offer its view: rendering the card
 * configuration and the delivery fee for either express or standard delivery, reacting to a picked
 * or typed phone number, handling the continue action, and producing an option copy that carries a
 * phone number.
 */
package com.fenretia.wallet.prepaid.ui.deliveryoptions

import app.mvp.MvpPresenter
import app.prepaid.input.PhoneNumberResult
import app.prepaidcard.PrepaidCardDeliveryOption2
import app.prepaidcard.PrepaidCardFeeConfiguration

/**
 * The contract defines how the [MvpPresenter] should interact with the view implementing [PrepaidCardDeliveryOptionsView].
 */
interface PrepaidCardDeliveryOptionsContract : MvpPresenter<PrepaidCardDeliveryOptionsView> {
    fun showFees(fees: List<PrepaidCardFeeConfiguration>, isExpressDelivery: Boolean)
    fun showDeliveryOptions(deliveryOptionsConfig: PrepaidCardDeliveryOption2, isExpressDelivery: Boolean)
    fun onPhoneNumberResult(result: PhoneNumberResult)
    fun onContinueButtonClick(deliveryOptionsConfig: PrepaidCardDeliveryOption2, isExpressDelivery: Boolean)
    fun onPhoneNumberChanged(fullPhoneNumber: String)
    fun withDeliveryPhoneNumber(deliveryOptionsConfig: PrepaidCardDeliveryOption2, phoneNumber: String): PrepaidCardDeliveryOption2
}
