/*
 * Adds a loading state and a single PaymentInstrument detail display to the money-transfer view
 * contract.
 */
package moneytransfer

import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument

interface MoneyTransferInstrumentsViewState : MoneyTransferViewContract {

    fun showLoadingState()

    fun showInstrumentDetails(instrument: PaymentInstrument)
}
