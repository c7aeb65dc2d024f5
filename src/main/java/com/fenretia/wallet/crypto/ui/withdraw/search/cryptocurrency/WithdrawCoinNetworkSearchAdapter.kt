/*
 * Adapter for the coin-network search list, which mixes two row kinds: disclaimer text rows and
 * clickable coin-network rows. getItemViewType maps each item in differ.currentList to a view type
 * number. onCreateViewHolder inflates the matching binding for that number, and onBindViewHolder
 * casts the item to the type its holder expects. All three must therefore keep the same
 * number-to-type mapping. The query filter matches only coin-network rows.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter.SearchListener
import app.crypto.withdraw.WithdrawItem as SearchUiModel
import com.fenretia.wallet.gui.components.R
import app.binding2.CoinNetworkItemBinding
import cryptobinding.DisclaimerBinding
import app.fxrate.StringIds
import app.image.setSelectableBackground
class WithdrawCoinNetworkSearchAdapter(
    private val items: List<SearchUiModel>,
    context: Context,
    private val onItemClickListener: SearchListener<SearchUiModel>
) : SearchAdapter<SearchUiModel>(items, context) {

    override fun getFilter(): Filter = QueryFilter()

    /**
     * Disclaimer maps to 0 and CoinNetworkUiModel to 1. The when has no else branch, so a new
     * subtype of WithdrawItem stops compiling until it gets a view type here and a holder in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (differ.currentList[position]) {
        is SearchUiModel.CoinNetworkUiModel -> 1
        is SearchUiModel.Disclaimer -> 0
    }

    /**
     * Inflates a DisclaimerViewHolder for type 0 and a CoinNetworkViewHolder for type 1; any other
     * number throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            DisclaimerViewHolder(
                binding = DisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        1 -> {
            CoinNetworkViewHolder(
                binding = CoinNetworkItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        else -> throw IllegalArgumentException("Invalid view type")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = differ.currentList[position]
        // The holder's class decides the cast. If view types and holders drift apart, the cast
        // throws ClassCastException.
        when {
            holder is DisclaimerViewHolder -> holder.bindDisclaimer((item as SearchUiModel.Disclaimer).text)
            holder is CoinNetworkViewHolder -> holder.bind(
                item as SearchUiModel.CoinNetworkUiModel,
                onItemClickListener
            )
        }
    }

    private class DisclaimerViewHolder(
        private val binding: DisclaimerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Visibility is set to VISIBLE on every bind, whatever the layout's default is.
         */
        fun bindDisclaimer(disclaimer: String?) = with(binding.disclaimer) {
            text = disclaimer
            visibility = View.VISIBLE
        }
    }

    private class CoinNetworkViewHolder(
        private val binding: CoinNetworkItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener and selectable background are reset on every bind, so a recycled
         * holder always reports the item it currently shows.
         */
        fun bind(item: SearchUiModel.CoinNetworkUiModel, listener: SearchListener<SearchUiModel>) {
            // Items under active maintenance are shown disabled
            val enabled = item.maintenance?.isActive != true

            binding.coinNetworkItem.apply {
                setTitle(item.coinName)
                setSubtitle(item.coinDisplayCode)
                setTagLabel(context.resources.getString(StringIds.networkTagLabel, item.networkName))
                setCoinImage(item.coinDrawableId)
                setNetworkImage(R.drawable.ic_currency_default, item.networkImageUrl)
                setComponentEnabled(enabled)
            }

            with(binding.root) {
                setOnClickListener { listener.onItemClick(item) }
                setSelectableBackground()
            }
        }
    }

    private inner class QueryFilter : SearchFilter() {
        /**
         * Case-insensitive substring match on display code or coin name: query "ab" keeps a row
         * with display code "ABC". Disclaimers never match, so they drop out of any list the base
         * filter builds from matchesQuery.
         */
        override fun matchesQuery(item: SearchUiModel, query: String): Boolean = when (item) {
            is SearchUiModel.CoinNetworkUiModel -> item.coinDisplayCode.contains(
                query,
                true
            ) || item.coinName.contains(query, true)
            is SearchUiModel.Disclaimer -> false
        }
    }

    companion object
}
