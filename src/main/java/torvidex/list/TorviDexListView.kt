/*
 * View contract for the automatic deposit list: the list or an empty state, a stop confirmation
 * and a success message.
 */
package torvidex.list

import torvidex.model.TorviDexUiModel
import deposit.verification.DepositView

interface TorviDexListView : DepositView {

    fun showAutoDeposits(autoDeposits: List<TorviDexUiModel>)

    fun showEmptyState()

    fun showStopTorviDexConfirmation(id: Long, currencyName: String)

    fun showStopSuccess(message: String)
}
