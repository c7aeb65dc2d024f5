/*
 * Presenter-side contract for the send-money flow, bound through MvpPresenter to a view type V
 * limited to SendMoneyView. VS is the state type accepted by showState.
 */
package app.p2p.sendmoney

import app.mvp.MvpPresenter
import app.p2p.recipient.Recipient2
import app.p2p.sender.AccountBalance
import java.math.BigDecimal

interface SendMoneyBaseView<V : SendMoneyView, VS> : MvpPresenter<V> {

    fun showState(state: VS)
    fun showError(message: String)
    fun showConfirmation(senderData: AccountBalance, recipient: Recipient2)
    fun showRetry()
    fun showMessage(message: String?)
    /**
     * amount may be null, while the min and max bounds are always given.
     */
    fun showAmountLimitError(amount: BigDecimal?, minAmount: BigDecimal, maxAmount: BigDecimal)
    fun showSenderAccountInfo(senderAccountId: Long, recipient: Recipient2)
    fun hideLoading()
    fun showSenderConfirmation(senderData: AccountBalance, recipient: Recipient2)
}
