/*
 * Shows each auto deposit as a card whose content is a details list built from a second binding,
 * with a horizontal tag row and a stop button. The fragment passes in a fixed list;
 * onCreateViewHolder inflates both layouts and the holder's bind fills them for one item. A stop
 * click goes out through OnTorviDexStopListener with the item's id and a display name.
 */
package com.fenretia.wallet.deposit.ui.torvidex.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import torvidex.model.TorviDexUiModel
import com.fenretia.wallet.components.tag.TagUiModel
import ui.binding.CardWithDisclaimerBinding
import ui.binding.DetailsListBinding
import tag.ui.TagListAdapter

/**
 * The list is only read, never changed, so showing new data means building a new adapter.
 */
class TorviDexAdapter(
    private val autoDeposits: List<TorviDexUiModel>,
    private val onStopClicked: OnTorviDexStopListener
) : RecyclerView.Adapter<TorviDexAdapter.TorviDexViewHolder>() {

    override fun onBindViewHolder(holder: TorviDexViewHolder, position: Int) {
        holder.bind(autoDeposits[position])
    }

    /**
     * There is one view type, so every holder inflates the same pair of layouts, and the card is
     * the holder's root view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorviDexViewHolder {
        val autoBinding = DetailsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val binding = CardWithDisclaimerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TorviDexViewHolder(
            autoBinding,
            binding,
            onStopClicked
        )
    }

    override fun getItemCount() = autoDeposits.size


    inner class TorviDexViewHolder(
        private val autoBinding: DetailsListBinding,
        private val binding: CardWithDisclaimerBinding,
        private val onStopClicked: OnTorviDexStopListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sends the currency id as the name when the currency has no name, so the listener always
         * gets a string to show.
         */
        private fun onStopButtonClicked(torviDex: TorviDexUiModel, view: View) {
            onStopClicked.onStopTorviDex(torviDex.id, torviDex.currency.name ?: torviDex.currency.id)
        }

        /**
         * A new tag adapter and horizontal layout manager are made on each bind instead of being
         * reused from the recycled holder.
         */
        private fun bindTags(tags: List<TagUiModel>) {
            if (tags.isNotEmpty()) {
                val tagListAdapter = TagListAdapter()
                // A recycled holder may have hidden the list for an item without tags
                autoBinding.itemList.visibility = View.VISIBLE
                autoBinding.itemList.adapter = tagListAdapter

                autoBinding.itemList.layoutManager =
                    LinearLayoutManager(autoBinding.itemList.context, LinearLayoutManager.HORIZONTAL, false)

                tagListAdapter.submitTags(tags)
            } else {
                // Hides the row so an item without notices shows no empty space; a null notices
                // list comes here too through orEmpty.
                autoBinding.itemList.visibility = View.GONE
            }
        }

        /**
         * Every field is set again on each call because the holder may still show a previous
         * item's values.
         */
        fun bind(torviDex: TorviDexUiModel) {
            binding.view.apply {
                autoBinding.genericItem.setTitle(torviDex.currency.name)
                autoBinding.genericItem.reset()
                autoBinding.genericItem.setImageResource(torviDex.currency.currencyImage)
                autoBinding.secondDetailsItem.setRightLabel(torviDex.balanceThresholds)
                autoBinding.firstDetailsItem.setRightLabel(torviDex.torviDexAmount)
                autoBinding.thirdDetailsItem.setRightLabel(torviDex.paymentMethod)
                bindTags(torviDex.notices.orEmpty())

                // The listener is replaced on each bind, so a click always reports the item bound
                // last.
                autoBinding.button.setOnButtonClickedListener { onStopButtonClicked(torviDex, it) }

                // The details layout goes inside the card, and the card is then shown in its
                // disabled state.
                setContent(autoBinding.root)
                setCardEnabledState(false)
            }
        }
    }

    /**
     * Implemented by TorviDexListFragment, which passes the request on to its presenter.
     */
    interface OnTorviDexStopListener {
        fun onStopTorviDex(id: Long, currencyName: String)
    }
}
