/*
 * Renders payment instruments as cards with optional disclaimers, and uses ListAdapter diffing to
 * update them. The adapter passes its one click listener to each view holder it creates. On each
 * bind, the holder builds a new instrument selection view from the item's balance model and sets
 * it as the card content. Instrument taps and disclaimer taps then go back through that listener
 * along with the bound item.
 */
package app.balance4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.card.CardWithDisclaimerView
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import payment.confirmation.PaymentInstrumentUiModel
import ui.bindings.CardWithDisclaimerBinding

internal class BalanceOptionGroupAdapter(
    onBalanceOptionGroupClicks: BalanceOptionGroupClicks
) : ListAdapter<PaymentInstrumentUiModel, BalanceOptionGroupAdapter.BalanceOptionGroupViewHolder>(
    ItemDiffCallback
) {
    /**
     * Kept so that onCreateViewHolder can hand the same listener to every holder.
     */
    private val clicks = onBalanceOptionGroupClicks

    override fun onBindViewHolder(holder: BalanceOptionGroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceOptionGroupViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val viewBinding = CardWithDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BalanceOptionGroupViewHolder(viewBinding, clicks)
    }

    /**
     * Rows are matched by id and redrawn only when equals reports a change, so an item whose id
     * changes is treated as removed and re-added.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<PaymentInstrumentUiModel>() {
        override fun areItemsTheSame(
            oldItem: PaymentInstrumentUiModel,
            newItem: PaymentInstrumentUiModel
        ) = (oldItem.id == newItem.id)

        override fun areContentsTheSame(
            oldItem: PaymentInstrumentUiModel,
            newItem: PaymentInstrumentUiModel
        ) = (oldItem == newItem)
    }

    class BalanceOptionGroupViewHolder(
        private val binding: CardWithDisclaimerBinding,
        onBalanceOptionsGroupClicks: BalanceOptionGroupClicks
    ) : RecyclerView.ViewHolder(binding.root) {
        private val clicks = onBalanceOptionsGroupClicks

        fun bind(item: PaymentInstrumentUiModel) {
            bindDisclaimer(item)
            // A new selection view is built on every bind and passed to the card as its content.
            binding.cardView.setContent(MethodInstrumentSelectionView(binding.root.context).apply {
                setIcon(item.selectBalanceInstrumentUiModel.image)
                setTitle(item.selectBalanceInstrumentUiModel.balanceTitle)
                setSubtitle(item.selectBalanceInstrumentUiModel.balanceSubtitle)
                // The subtitle is shown only when its text has at least one character.
                setSubtitleVisible(item.selectBalanceInstrumentUiModel.balanceSubtitle.isNotEmpty())
                setLimitVisible(false)
                setInfoButtonVisible(false)
                isEnabled = item.selectBalanceInstrumentUiModel.isEnabled
                // Inside apply, isEnabled is the new view's flag that was just set, so the card's
                // enabled state follows the item's flag.
                binding.cardView.setCardEnabledState(isEnabled)
                // The lambda captures this bind's item, so a tap reports the model that was bound
                // to the row.
                setOnClickListener {
                    clicks.onInstrumentClicked(item)
                }
            })
        }

        // Shows the disclaimer, with a clickable link only when one is provided
        private fun bindDisclaimer(item: PaymentInstrumentUiModel) {
            // A null disclaimer reaches hideDisclaimer through the elvis, so a recycled holder
            // does not keep the previous item's disclaimer.
            item.selectBalanceInstrumentUiModel.disclaimer?.let { disclaimer ->
                if (disclaimer.learnMoreLink != null) {
                    // The disclaimer type is mapped by its id to the card view's own
                    // DisclaimerType.
                    binding.cardView.setDisclaimerWithLink(
                        disclaimerText = disclaimer.text,
                        disclaimerLink = disclaimer.learnMoreLink,
                        disclaimerType = CardWithDisclaimerView.DisclaimerType.fromId(disclaimer.type.id),
                        onClickListener = { clicks.onDisclaimerClicked(item) }
                    )
                } else {
                    binding.cardView.setDisclaimerWithType(disclaimer.text, CardWithDisclaimerView.DisclaimerType.fromId(disclaimer.type.id))
                }
            } ?: binding.cardView.hideDisclaimer()
        }
    }

    /**
     * Implemented by the host to handle taps, and both callbacks receive the bound item.
     */
    interface BalanceOptionGroupClicks {
        fun onInstrumentClicked(paymentInstrumentUiModel: PaymentInstrumentUiModel)
        fun onDisclaimerClicked(paymentInstrumentUiModel: PaymentInstrumentUiModel)
    }
}
