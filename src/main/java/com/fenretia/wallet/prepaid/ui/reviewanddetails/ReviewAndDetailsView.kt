/*
 * Callbacks the presenter uses to update the review screen. They fill the review list and three
 * fee rows, show an error dialog, and navigate to card details, personal info or the help center.
 * Progress display comes through ProgressErrorView.
 */
package com.fenretia.wallet.prepaid.ui.reviewanddetails

import app.prepaidcard.PrepaidCardErrorDialogUiModel
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import app.auth3.ProgressErrorView
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
internal interface ReviewAndDetailsView : ProgressErrorView {
    fun showRoundedListView(roundedListViewUiModel: List<GarteTorUiModel>)
    fun showDeliveryFee(deliveryFeeAmount: String)
    fun openPersonalInfo(personalInfo: PrepaidCardPersonalInfoConfiguration)
    fun openCardDetails(cardId: String)
    fun showMessageDialog(dialogUiModel: PrepaidCardErrorDialogUiModel)
    fun openHelpCenter()
    fun showCardApplicationFee(cardApplicationFeeAndAmount: String)
    fun showTotalFee(totalFeeAmount: String)
}
