/*
 * View for the transfer flow, adding showError to the shared view contract.
 */
package moneytransfer

interface MoneyTransferFlowView :
    MoneyTransferViewContract {

    override fun showLoading()

    fun showError()
}
