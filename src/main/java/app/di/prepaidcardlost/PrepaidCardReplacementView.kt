/*
 * Declares what the lost card presenter can ask its screen to do: progress and loading, fee and
 * deposit display, replacement and address screens, dialog dismissal and cancel confirmation.
 */
package app.di.prepaidcardlost

import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositConfiguration as DepositInfo

/**
 * Builds on ProgressErrorView, whose showProgress and hideProgress the presenter calls around each
 * repository request.
 */
interface PrepaidCardReplacementView : ProgressErrorView {
    override fun showLoading()
    fun showFeeAmount(feeCurrencyAndAmount: String)
    fun showDepositInfo(depositConfig: DepositInfo)
    fun dismissDialog()
    fun showCancelSuccess()
    fun hideLostCardMessage()
    fun showReplacementInfo(replacementInformationConfig: PrepaidCardReplacementInformationConfiguration)
    fun showDeliveryAddress(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration)
    fun showReplacementFee(replacementInformationConfig: PrepaidCardReplacementInformationConfiguration)
}
