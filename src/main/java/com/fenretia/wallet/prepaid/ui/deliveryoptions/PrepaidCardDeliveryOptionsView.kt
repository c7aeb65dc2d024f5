/*
 * Lists what the delivery options screen renders or does when the presenter asks: the phone number
 * as shown, selected or split into prefix and number, the fee row with title, carrier, amount text
 * and drawable resource, the card configuration, deposit info and navigation to review. Progress
 * and errors come from ProgressErrorView.
 */
package com.fenretia.wallet.prepaid.ui.deliveryoptions

import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.ReviewAndDetailsConfiguration
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositConfiguration as DepositInfo

/**
 * Defines how the view should respond to the data presented by [PrepaidCardDeliveryOptionsContract].
 */
interface PrepaidCardDeliveryOptionsView : ProgressErrorView {
    fun showPhoneNumber(phoneNumber: String)
    fun showMobileNumber(prefix: String, phoneNumber: String)
    fun showNoExpressFee()
    fun showConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel)
    fun showDeliveryFee(title: String, subtitle: String, deliveryFee: String, drawable: Int)
    fun showDepositInfo(depositConfig: DepositInfo)
    fun navigateToReview(reviewAndDetailsConfig: ReviewAndDetailsConfiguration)
    fun showSelectedPhoneNumber(phoneNumber: String)
}
