/*
 * Shows a list of ActionItem cards, each with an icon, title and subtitle taken from resource ids.
 * Every tap passes the tapped item back to the lambda given to the constructor. Rows are diffed by
 * plain equals, so any change to an item replaces its row instead of updating it in place.
 */
package crypto.assets.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardListItemBinding
import app.crypto.favourite.ActionItem
import app.ui.util.setClickListener

class GenericListAdapter(private val clickListener: (ActionItem) -> Unit) :
    ListAdapter<ActionItem, GenericListAdapter.GenericViewHolder>(GenericDiffCallback) {

    private object GenericDiffCallback : DiffUtil.ItemCallback<ActionItem>() {
        /**
         * Identity and contents both use equals, so an edited item counts as a different item: the
         * row is removed and inserted again rather than animated as a change.
         */
        override fun areItemsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean = oldItem == newItem
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        with(getItem(position)) {
            holder.bind(this, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardListItemBinding.inflate(inflater, parent, false)
        return GenericViewHolder(binding)
    }

    class GenericViewHolder(private val binding: CardListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActionItem, clickListener: (ActionItem) -> Unit) {
            // The listener is set again on every bind and captures the current item, so a recycled
            // holder never reports the item it showed before.
            binding.card.setClickListener { clickListener(item) }
            binding.listItem.setImageResource(item.iconRes)
            binding.listItem.setTitle(item.titleRes)
            binding.listItem.setSubtitle(item.descriptionRes)
        }
    }
}
