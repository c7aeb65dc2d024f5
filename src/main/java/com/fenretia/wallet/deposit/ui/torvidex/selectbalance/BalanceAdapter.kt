/*
 * Renders a list of BalanceUiModel items as selectable cards and forwards taps to the
 * BalanceClicksListener its owner supplies. Each holder puts a MethodInstrumentSelectionView into
 * the card with the item's icon and title. A tap on that view reports the currency id, and a tap
 * on the disclaimer link reports the TorviDex id with a display name. ListAdapter applies list
 * updates, using BalanceDiffCallback to compare items.
 */
package com.fenretia.wallet.deposit.ui.torvidex.selectbalance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.balance.BalanceUiModel
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import databinding.CardWithDisclaimerBinding

/**
 * Every view holder this adapter creates shares this one listener instance.
 */
internal class BalanceAdapter(
    private val onBalanceClicksListener: BalanceClicksListener
) : ListAdapter<BalanceUiModel, BalanceAdapter.BalanceViewHolder>(BalanceDiffCallback) {

    override fun onBindViewHolder(holder: BalanceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return BalanceViewHolder(
            binding = CardWithDisclaimerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onBalanceOptionsGroupClicks = onBalanceClicksListener
        )
    }

    class BalanceViewHolder(
        private val binding: CardWithDisclaimerBinding,
        private val onBalanceOptionsGroupClicks: BalanceClicksListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun bindOptions(uiModel: BalanceUiModel) {
            // Items without a disclaimer skip setDisclaimer. Its listener is the only path to
            // onTorviDexSelected.
            val disclaimer = uiModel.disclaimer ?: return
            binding.cardWithDisclaimer.setDisclaimerWithLink(
                disclaimerText = disclaimer.disclaimer,
                disclaimerLink = disclaimer.disclaimerLink,
                disclaimerType = disclaimer.disclaimerType,
                onClickListener = { handleTorviDexClick(uiModel) })
        }

        fun bind(uiModel: BalanceUiModel) {
            bindOptions(uiModel)
            // Each bind builds a new selection view and sets it as the card content. A recycled
            // holder therefore never keeps the previous item's icon, title or click listener.
            binding.cardWithDisclaimer.setContent(MethodInstrumentSelectionView(binding.root.context).apply {
                setIcon(uiModel.image)
                setTitle(uiModel.title)
                setInfoButtonVisible(false)
                setLimitVisible(false)

                isEnabled = uiModel.isEnabled

                // Inside apply, isEnabled is the selection view's own property, set on the line
                // above. The card's enabled look therefore follows uiModel.isEnabled.
                binding.cardWithDisclaimer.setCardEnabledState(isEnabled)
                setOnClickListener { handleCurrencyClick(uiModel) }
            })
        }

        private fun handleCurrencyClick(uiModel: BalanceUiModel) {
            onBalanceOptionsGroupClicks.onCurrencySelected(uiModel.currencyId)
        }

        private fun handleTorviDexClick(uiModel: BalanceUiModel) {
            // Nothing is reported when torviDexId is null. The name falls back to the id: with
            // currencyTitle null and currencyId "EUR", the listener receives "EUR".
            uiModel.torviDexId?.let {
                onBalanceOptionsGroupClicks.onTorviDexSelected(it, uiModel.currencyTitle ?: uiModel.currencyId)
            }
        }
    }

    private object BalanceDiffCallback : DiffUtil.ItemCallback<BalanceUiModel>() {

        /**
         * Identity is full equality, so changing any field makes DiffUtil treat the item as
         * removed and a new one inserted, not as updated in place.
         */
        override fun areItemsTheSame(oldItem: BalanceUiModel, newItem: BalanceUiModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BalanceUiModel, newItem: BalanceUiModel): Boolean {
            return oldItem == newItem
        }
    }

    internal interface BalanceClicksListener {

        fun onCurrencySelected(currencyCode: String)
        fun onTorviDexSelected(torviDexId: Long, currencyName: String)
    }
}
