/*
 * Binds a fixed list of OtherType entries to card list items and reports taps as the tapped
 * entry's key. The list is submitted once to an AsyncListDiffer built by DifferFactory, and both
 * the item count and binding read differ.currentList. Every view holder gets the same
 * onClickListener and calls it with item.key.
 */
package com.fenretia.wallet.belvolio.ui.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding2.CardListItemBinding
import app.model3.OtherType
import app.ui.util.onClick

/**
 * listDifferFactory defaults to DifferFactory and can be replaced to supply a different differ for
 * this adapter.
 */
class OtherTypesAdapter(items: List<OtherType>,
                        listDifferFactory: DifferFactory =
                                DifferFactory,
                        private val onClickListener: (String) -> Unit) :
        RecyclerView.Adapter<OtherTypesAdapter.OtherTypesViewHolder>()
{
    private var differ: AsyncListDiffer<OtherType> = listDifferFactory.createDiffer(this)

    init
    {
        // The first submitted list has no previous list to diff against, so currentList holds the
        // items as soon as this returns.
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: OtherTypesViewHolder, position: Int)
    {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherTypesViewHolder {
        val binding = CardListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return OtherTypesViewHolder(
                binding = binding,
                onClickListener = onClickListener
        )
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * DiffUtil.ItemCallback for creating an AsyncListDiffer when submitting new lists to adapter
     */
    private object OtherTypesItemCallback : DiffUtil.ItemCallback<OtherType>()
    {
        /**
         * Both checks use equality, so an entry with any changed field counts as removed and
         * inserted rather than changed.
         */
        override fun areItemsTheSame(oldItem: OtherType, newItem: OtherType): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: OtherType, newItem: OtherType): Boolean = oldItem == newItem
    }

    class OtherTypesViewHolder(
            private val binding: CardListItemBinding,
            private val onClickListener: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: OtherType) = binding.item.run {
            setTitle(item.label)
            setSecondTitle(item.amount)
            // Set again on every bind, so a recycled holder always reports the key of the item it
            // currently shows.
            binding.root.onClick { onClickListener(item.key) }
        }
    }

    /**
     * Object responsible for creating [AsyncListDiffer] with [OtherTypesItemCallback].
     */
    object DifferFactory
    {
        /**
         * Create an [AsyncListDiffer] instance for the [OtherTypesAdapter]
         * @param adapter adapter for which to create the differ
         * @return [AsyncListDiffer] instance
         */
        fun createDiffer(
                adapter: RecyclerView.Adapter<OtherTypesViewHolder>
        ): AsyncListDiffer<OtherType> =
                AsyncListDiffer(adapter, OtherTypesItemCallback)
    }
}
