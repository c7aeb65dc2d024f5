/*
 * Fixes the presenter's view type to MoneyTransferFlowView and adds the steps for showing transfer
 * data and a transfer request.
 */
package moneytransfer

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument

interface MoneyTransferPresenterContract :
    MoneyTransferPresenterBase<MoneyTransferFlowView> {
    fun showTransferData(moneyTransferData: MoneyTransferData)
    fun showTransferRequest(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData)
}
