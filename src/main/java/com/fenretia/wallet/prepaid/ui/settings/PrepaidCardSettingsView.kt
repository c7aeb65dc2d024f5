/*
 * Lists the callbacks the settings presenter uses to drive the screen. They show the action list
 * and open the prepaid tab, the damaged card replacement screen, the DCC FAQ, the delivery address
 * form, the cancel confirmation dialog and the cancellation reasons screen. Progress and error
 * display come from ProgressErrorView.
 */
package com.fenretia.wallet.prepaid.ui.settings

import app.auth3.ProgressErrorView
import app.model5.PrepaidCardConfiguration
import app.prepaidcard.PrepaidCardCancellationUiModel
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.prepaidcard.PrepaidCardSettingsUiModel

interface PrepaidCardSettingsView : ProgressErrorView {
    fun openPrepaidConfiguration(prepaidConfiguration: PrepaidCardConfiguration)
    fun showActions(actions: List<PrepaidCardSettingsUiModel>)
    fun showReplaceDamaged(replacementInformationConfiguration: PrepaidCardReplacementInformationConfiguration)
    fun openDccFaq()
    /**
     * The implementation keeps replacementInformationConfig until the address result returns,
     * because handleDeliveryResult expects it back with that result.
     */
    fun showReplacementDelivery(
        replacementInformationConfig: PrepaidCardReplacementInformationConfiguration,
        deliveryAddressUiModel: PrepaidCardOldDeliveryAddressConfiguration
    )

    fun showConfirmDialog()
    fun showCancellationReasons(cancellationReasons: PrepaidCardCancellationUiModel)
}
