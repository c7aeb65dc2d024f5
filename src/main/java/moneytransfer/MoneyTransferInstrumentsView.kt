/*
 * View-side contract for showing one selected instrument or an empty state, on top of
 * MoneyTransferPresenterBase.
 */
package moneytransfer

import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument

interface MoneyTransferInstrumentsView : MoneyTransferPresenterBase<MoneyTransferInstrumentsViewState> {

    fun showSelectedInstrument(instrument: PaymentInstrument)

    fun showNoInstruments()
}
