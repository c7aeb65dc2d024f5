/*
 * Lists the calls the on-the-way presenter makes to fill in the damaged-card replacement screen
 * and to move to the activation or help screens. Progress and error display come from
 * ProgressErrorView.
 */
package com.fenretia.wallet.prepaid.ui.ontheway

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardActivateConfiguration
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardReplacementOnTheWayModel

interface PrepaidCardIsOnTheWayDamagedView : ProgressErrorView {
    fun showReplacementModel(replacementOnTheWayModel: PrepaidCardReplacementOnTheWayModel)
    fun showDeliveryDate(deliveryDate: String)
    fun showDeliveryAddress(deliveryAddress: String)
    /**
     * The argument is a string resource id, not the text itself.
     */
    fun showDisclaimer(@StringRes disclaimerText: Int)
    fun setupActionButton()
    fun setTitle(cardBrand: String)
    fun showConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel)
    fun openActivateCard(activateCardConfiguration: PrepaidCardActivateConfiguration)
    fun openHelpCenter()
}
