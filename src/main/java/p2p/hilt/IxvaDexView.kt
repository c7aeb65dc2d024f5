/*
 * View contract for the request history screen, with setters for each field of a single history
 * row plus show and hide calls for details.
 */
package p2p.hilt

import app.auth3.ProgressErrorView
import com.fenretia.wallet.components.listitem.TransactionListItemView
import ixvadex.IxvaDexItemDetailsUiModel
import ixvadex.IxvaDexItemUiModel

interface IxvaDexView : ProgressErrorView {

    fun setAmount(amount: String)
    fun setPositiveAmount(isPositive: Boolean)
    fun setTransactionName(transactionName: String?)
    fun setBadge(badge: TransactionListItemView.TransactionBadge)
    fun setDate(date: String)
    fun setSummaryHidden()
    fun setSummaryVisible()
    fun hideTransactionName()
    fun showInitialState()
    fun showDirectRequestInfo()
    fun showViaLinkRequest()
    /**
     * The presenter calls this before the separate field setters, which then refine what is shown.
     */
    fun showRequestItem(item: IxvaDexItemUiModel)
    fun showDetails(detailsUiModel: IxvaDexItemDetailsUiModel)
    fun hideDetails()
}
