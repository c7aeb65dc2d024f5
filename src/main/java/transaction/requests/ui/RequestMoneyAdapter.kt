/*
 * Shows a list of request-money items in a RecyclerView and reports taps with the item's details
 * model. The view holder fills each TransactionListItemView with a PENDING badge and the amount
 * and date from the row model. It then passes the summary's RequestMethod to private helpers,
 * which choose the name, the type label and the icon. Direction IN marks the amount positive and
 * OUT marks it negative.
 */
package transaction.requests.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resource.ResourceIdsSecondary
import app.ui.util.ViewClickHelper
import com.fenretia.wallet.components.listitem.TransactionListItemView
import consent.type.Direction
import consent.type.RequestMethod
import com.fenretia.wallet.gui.components.ComponentResources
import ixvadex.IxvaDexItemDetailsUiModel
import ixvadex.IxvaDexItemUiModel
import app.binding4.TransactionListItemBinding

class RequestMoneyAdapter(
    private val requestMoneyList: List<IxvaDexItemUiModel>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RequestMoneyAdapter.RequestMoneyViewHolder>() {

    /**
     * Row taps deliver only the details model, not the whole list item.
     */
    interface OnItemClickListener {
        fun onItemClick(details: IxvaDexItemDetailsUiModel)
    }

    /**
     * This is an inner class, so bind can call the adapter's private helpers. The holder still
     * keeps its own listener reference.
     */
    inner class RequestMoneyViewHolder(
        private val binding: TransactionListItemBinding,
        private val onItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(requestMoneyModel: IxvaDexItemUiModel) {
            with(binding.transactionListItemView) {
                // Every row gets the PENDING badge, whatever the item's data.
                setBadge(TransactionListItemView.TransactionBadge.PENDING)
                setAmount(requestMoneyModel.rowUiModel.amount)
                // A null displayDetail becomes an empty name. setName uses this name only for the
                // TO and BY methods.
                setName(
                    itemView = this,
                    summaryTranslationKey = requestMoneyModel.detailsUiModel.summary.translationKey,
                    name = requestMoneyModel.detailsUiModel.summary.displayDetail ?: ""
                )
                setType(this, requestMoneyModel.detailsUiModel.summary.translationKey)
                setImage(this, requestMoneyModel.detailsUiModel.summary.translationKey)
                setDirection(this, requestMoneyModel.detailsUiModel.direction)
                setDate(requestMoneyModel.rowUiModel.date)
                // The click listener is replaced on each bind, so a recycled view reports the item
                // currently bound to it.
                ViewClickHelper.setClickListener(this) {
                    onItemClickListener.onItemClick(requestMoneyModel.detailsUiModel)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RequestMoneyViewHolder,
        position: Int
    ) {
        holder.bind(requestMoneyList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequestMoneyViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding: TransactionListItemBinding =
            TransactionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RequestMoneyViewHolder(binding, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return requestMoneyList.size
    }

    /**
     * TO and BY share the send icon, and VIA_LINK gets the request icon. A null or other method
     * leaves the image unchanged, so a recycled row can keep the icon of an earlier item.
     */
    private fun setImage(
        itemView: TransactionListItemView,
        summaryTranslationKey: RequestMethod?
    ) {
        when (summaryTranslationKey) {
            RequestMethod.REQUEST_MONEY_TO, RequestMethod.REQUEST_MONEY_BY -> {
                itemView.setImageResource(ComponentResources.drawable.ic_transaction_send)
            }

            RequestMethod.REQUEST_MONEY_VIA_LINK -> {
                itemView.setImageResource(ComponentResources.drawable.ic_transaction_request_money)
            }
            else -> {}
        }
    }

    /**
     * Maps IN to a positive amount and OUT to a negative amount.
     */
    private fun setDirection(itemView: TransactionListItemView, direction: Direction) {
        when (direction) {
            Direction.IN -> itemView.setIsPositiveAmount(true)
            Direction.OUT -> itemView.setIsPositiveAmount(false)
        }
    }

    private fun setName(
        itemView: TransactionListItemView,
        summaryTranslationKey: RequestMethod?,
        name: String
    ) {
        // For VIA_LINK, a fixed resource name is shown instead of the display detail, even when
        // displayDetail is set.
        with(itemView) {
            when (summaryTranslationKey) {
                RequestMethod.REQUEST_MONEY_TO, RequestMethod.REQUEST_MONEY_BY -> setTransactionName(
                    name
                )

                RequestMethod.REQUEST_MONEY_VIA_LINK -> setTransactionName(ResourceIdsSecondary.requestMoneyViaLinkName)
                else -> {

                }
            }
        }
    }

    private fun setType(
        itemView: TransactionListItemView,
        summaryTranslationKey: RequestMethod?
    ) {
        with(itemView) {
            // TO and VIA_LINK both use requestMoneyType, and only BY gets requestMoneyByType. Null
            // leaves the previous type text in place.
            when (summaryTranslationKey) {
                RequestMethod.REQUEST_MONEY_TO -> setTransactionType(ResourceIdsSecondary.requestMoneyType)
                RequestMethod.REQUEST_MONEY_BY -> setTransactionType(ResourceIdsSecondary.requestMoneyByType)
                RequestMethod.REQUEST_MONEY_VIA_LINK -> setTransactionType(
                    ResourceIdsSecondary.requestMoneyType
                )
                else -> {

                }
            }
        }
    }
}
