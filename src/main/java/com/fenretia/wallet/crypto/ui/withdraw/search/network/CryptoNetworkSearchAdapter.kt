/*
 * Recycler adapter for the network search list. Each row shows a network's name and image with the
 * accessory icon hidden, and a tap reports that network to the listener given by the caller. Rows
 * are read from differ.currentList, and NetworkFilter supplies the match test that SearchAdapter's
 * SearchFilter relies on.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.network

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.components.R as componentsR
import app.crypto3.Network
import app.binding2.CoinNetworkItemBinding
import app.res.ids.IdResources
import app.image.setSelectableBackground
class CryptoNetworkSearchAdapter(
    items: List<Network>,
    context: Context,
    private val searchListener: SearchAdapter.SearchListener<Network>
) : SearchAdapter<Network>(items, context) {

    override fun getFilter(): Filter {
        return NetworkFilter()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CoinNetworkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NetworkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position indexes the differ's current list, not the items passed to the constructor, so
        // binding follows whatever list the differ holds at that moment.
        val network = differ.currentList[position]
        (holder as NetworkViewHolder).bind(network, searchListener)
    }

    private class NetworkViewHolder(private val binding: CoinNetworkItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Network, listener: SearchAdapter.SearchListener<Network>) {
            val coinItemView = binding.coinNetworkItem
            coinItemView.setTitle(item.name)
            coinItemView.setCoinImage(
                componentsR.drawable.ic_currency_default,
                item.imageUrl
            )
            // The shared coin item layout carries an accessory icon; it is hidden here so network
            // rows show only title and image.
            coinItemView.findViewById<ImageView>(IdResources.accessoryIcon).visibility = View.GONE
            // The listener is set again on every bind, so a recycled holder always reports the
            // item it now shows.
            binding.root.setOnClickListener { listener.onItemClick(item) }
            binding.root.setSelectableBackground()
        }
    }

    private inner class NetworkFilter : SearchFilter() {

        override fun matches(item: Network, query: String): Boolean {
            // Case-insensitive substring test: query "main" matches a name "Mainnet", and an empty
            // query matches every name.
            return item.name.contains(query, ignoreCase = true)
        }
    }
}
