package Ch

import app.p2p.sendmoney.SendMoneyBaseView

/**
 * Presenter contract of the fiat amount screen: the shared send-money calls plus the clicks of the
 * deposit, verify-account and add-card buttons.
 */
interface AmountContentView : SendMoneyBaseView<AmountContentPresenterView, AmountContentViewStateFiat> {
    fun showError()
    fun showNextStep()
    fun showProgress()
}
