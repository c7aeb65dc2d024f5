package moneytransfer

/**
 * Adds loading and error states to the shared transfer view.
 */
interface MoneyTransferFlowView :
    MoneyTransferViewContract {

    fun showLoading()

    fun showError()
}
