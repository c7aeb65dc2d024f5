package Ch

import app.p2p.sendmoney.SendMoneyBaseView

/**
 * Presenter contract of the fiat amount screen: the shared send-money calls plus the clicks of the
 * deposit, verify-account and add-card buttons.
 */
interface AmountContentFiatPresenterContract : SendMoneyBaseView<AmountContentFiatView, AmountContentViewStateFiat> {
    fun showError()
    fun showNextStep()
    fun showProgress()
}
