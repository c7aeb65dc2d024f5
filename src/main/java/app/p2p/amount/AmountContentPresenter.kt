/*
 * Presenter contract for the amount screen, bound to its view and state.
 */
package app.p2p.amount

import app.p2p.sendmoney.SendMoneyBaseView

interface AmountContentPresenter : SendMoneyBaseView<AmountContentView, AmountViewStateCrypto>
