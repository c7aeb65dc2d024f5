package com.fenretia.wallet.withdraw.ui.options

import com.fenretia.wallet.withdraw.ui.options.model.WithdrawOptionItem
import app.mvp.MvpPresenter
import app.plaid.TorteBexStatus
import app.withdraw.WithdrawOption
import withdrawresult.WithdrawOptionResult

/**
 * Presenter actions for the options screen. withdrawOption in showOptionResult is nullable, so a
 * result can be shown without a matched option.
 */
internal interface WithdrawOptionsScreen : MvpPresenter<WithdrawOptionsRouter> {
  fun init()
  fun showEditRequest(withdrawOption: WithdrawOptionItem.Instrument)
  fun showOptionResult(withdrawOption: WithdrawOption?, result: WithdrawOptionResult)
  fun showPaymentMethodSelection(selectedItem: WithdrawOptionItem, withdrawOptions: List<WithdrawOption>)

  fun showPlaidResult(plaidResult: TorteBexStatus)
  fun showInstrumentOptions(instrumentId: Long, instrumentIdentifier: String, withdrawOptions: List<WithdrawOption>)
  fun showCardSelection(selectedItem: WithdrawOptionItem, withdrawOptions: List<WithdrawOption>)
  fun showLoading()
  fun hideLoading()
}
