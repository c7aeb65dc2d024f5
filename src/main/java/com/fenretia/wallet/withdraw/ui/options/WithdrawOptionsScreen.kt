/*
 * Presenter contract for the router. init starts it, and the other methods feed in user actions
 * and results from other flows, such as an edit request, a withdraw result, a Plaid status or a
 * chosen instrument, plus loading toggles.
 */
package com.fenretia.wallet.withdraw.ui.options

import app.withdraw.model.WithdrawListItem as WithdrawOptionItem
import app.mvp.MvpPresenter
import app.plaid.TorteBexStatus
import app.withdraw.WithdrawOption
import withdrawresult.WithdrawResult as WithdrawOptionResult

internal interface WithdrawOptionsScreen : MvpPresenter<WithdrawOptionsRouter> {
  fun init()
  fun showEditRequest(withdrawOption: WithdrawOptionItem.OptionItem)
  /**
   * The option may be null, so a result can arrive without a known WithdrawOption.
   */
  fun showOptionResult(withdrawOption: WithdrawOption?, result: WithdrawOptionResult)
  fun showPaymentMethodSelection(selectedItem: WithdrawOptionItem, withdrawOptions: List<WithdrawOption>)

  fun showPlaidResult(plaidResult: TorteBexStatus?)
  fun showInstrumentOptions(instrumentId: Long, instrumentIdentifier: String, withdrawOptions: List<WithdrawOption>)
  fun showCardSelection(selectedItem: WithdrawOptionItem, withdrawOptions: List<WithdrawOption>)
  fun showLoading()
  fun hideLoading()
}
