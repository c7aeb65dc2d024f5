/*
 * Recycler adapter for the provider search list, which holds two kinds of entry: provider rows
 * shown as a generic list item and button rows shown as a button. getItemViewType picks the kind
 * from the entry's subtype, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the entry back to that subtype before binding. Every row reports a tap on its entry to the
 * listener passed in, and ProviderFilter decides which entries stay while searching.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import provider.details.ProviderDetails as ProviderDetailsUiModel
import app.binding2.ButtonBinding
import app.binding2.GenericListItemBinding
import app.image.setSelectableBackground
class WithdrawalProviderSearchAdapter(
    items: List<ProviderDetailsUiModel>,
    context: Context,
    private val searchListener: SearchAdapter.SearchListener<ProviderDetailsUiModel>
) : SearchAdapter<ProviderDetailsUiModel>(items, context) {

    companion object {
        /**
         * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any other
         * value there throws.
         */
        const val ITEM_VIEW_TYPE_PROVIDER = 1
        const val ITEM_VIEW_TYPE_BUTTON = 0
    }

    override fun getFilter(): Filter {
        return ProviderFilter()
    }

    /**
     * The when has no else, so these two subtypes cover every entry. For example, a
     * ProviderDetailsButton at position 3 gives type 0 and gets a ProviderButtonViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (differ.currentList[position]) {
            is ProviderDetailsUiModel.ProviderDetailsListItem -> ITEM_VIEW_TYPE_PROVIDER
            is ProviderDetailsUiModel.ProviderDetailsButton -> ITEM_VIEW_TYPE_BUTTON
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            ITEM_VIEW_TYPE_PROVIDER -> {
                val binding = GenericListItemBinding.inflate(inflater, parent, false)
                ProviderItemViewHolder(binding)
            }

            ITEM_VIEW_TYPE_BUTTON -> {
                val binding = ButtonBinding.inflate(inflater, parent, false)
                ProviderButtonViewHolder(binding)
            }

            else -> throw IllegalStateException("View type: $viewType not supported.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created for this position's view type, which came
        // from the same entry's subtype.
        val provider = differ.currentList[position]
        when (holder) {
            is ProviderItemViewHolder -> holder.bind(provider as ProviderDetailsUiModel.ProviderDetailsListItem, searchListener)
            is ProviderButtonViewHolder -> holder.bind(provider as ProviderDetailsUiModel.ProviderDetailsButton, searchListener)
        }
    }

    private class ProviderButtonViewHolder(
        private val binding: ButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProviderDetailsUiModel.ProviderDetailsButton, listener: SearchAdapter.SearchListener<ProviderDetailsUiModel>) {
            binding.button.setButtonTitle(item.name)
            // The tap reports the button entry itself, so the listener receives it the same way as
            // a provider row.
            binding.root.setOnClickListener { listener.onItemClick(item) }
            binding.root.setSelectableBackground()
        }
    }


    private class ProviderItemViewHolder(
        private val binding: GenericListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProviderDetailsUiModel.ProviderDetailsListItem, listener: SearchAdapter.SearchListener<ProviderDetailsUiModel>) {
            binding.item.setTitle(item.name)
            binding.root.setOnClickListener { listener.onItemClick(item) }
            binding.root.setSelectableBackground()
        }
    }

    private inner class ProviderFilter : SearchFilter() {

        /**
         * Button entries match any query, so they stay in the list while searching. List items
         * need a case-insensitive name match, so query "alp" keeps "Alpha Pay".
         */
        override fun matches(item: ProviderDetailsUiModel, query: String): Boolean =
            if(item is ProviderDetailsUiModel.ProviderDetailsListItem)
                item.name.contains(query, ignoreCase = true)
            else true
    }
}
