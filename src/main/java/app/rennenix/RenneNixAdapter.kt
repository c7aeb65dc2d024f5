/*
 * Shows RenneNix models as card list items in a RecyclerView, with DiffUtil matching rows by id
 * and then checking full equality. Lists arrive through ListAdapter's submitList, and getItem
 * reads the current list. Each view holder keeps the adapter's click listener. On each bind it
 * sets the title and subtitle and rewires the button to report the bound model.
 */
package app.rennenix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardListItemBinding
import merchants.model.RenneNixUiModel as RenneNix

class RenneNixAdapter(
    private val callback: RenneNixClickListener
) : ListAdapter<RenneNix, RenneNixAdapter.RenneNixViewHolder>(
    RenneNixDiffCallback
) {

    fun interface RenneNixClickListener {
        fun onRenneNixClicked(renneNix: RenneNix)
    }

    /**
     * Rows with the same id count as the same item, so a changed title on an unchanged id is
     * treated as an update rather than a removal and an insertion.
     */
    private object RenneNixDiffCallback : DiffUtil.ItemCallback<RenneNix>() {
        override fun areItemsTheSame(
            oldItem: RenneNix,
            newItem: RenneNix
        ): Boolean =
            oldItem.id == newItem.id

        /**
         * Any field difference, as judged by RenneNix's equals, triggers a rebind of that
         * row.
         */
        override fun areContentsTheSame(
            oldItem: RenneNix,
            newItem: RenneNix
        ): Boolean =
            oldItem == newItem
    }

    override fun onBindViewHolder(holder: RenneNixViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RenneNixViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val viewBinding =
            CardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RenneNixViewHolder(viewBinding, callback)
    }

    class RenneNixViewHolder(
        private val binding: CardListItemBinding,
        private val callback: RenneNixClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(renneNix: RenneNix) = binding.run {
            listItem.apply {
                setTitle(renneNix.title)
                setSubtitle(renneNix.subtitle)
            }

            // The listener is replaced on every bind, so a recycled holder reports only the model
            // it currently shows.
            button.setOnButtonClickedListener {
                callback.onRenneNixClicked(renneNix)
            }
        }
    }
}
