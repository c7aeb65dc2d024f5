/*
 * Shows a list of SelectorItem titles in a RecyclerView and tracks which rows the user has
 * selected, with an icon shown on each selected row. A row click goes from the view holder's
 * listener back into the adapter. The adapter toggles that position under the current mode,
 * redraws the rows affected and then tells the caller whether any selection remains. Selection is
 * kept as adapter positions, so it is tied to the current list order.
 */
package app.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.purpose.SelectionMode
import app.purpose.SelectorItem
import app.ui.binding.ListItemWithIconBinding

class SelectionAdapter(private val onItemClicked: (enableButton: Boolean) -> Unit) : ListAdapter<SelectorItem, SelectionAdapter.SelectionViewHolder>(SelectionAdapter.ItemDiffCallback) {

    /**
     * Shared by click handling, binding and the getters; being a set, a position can never be held
     * twice.
     */
    private val selectedPositions = mutableSetOf<Int>()
    /**
     * Stays multi-selection until setSelectionMode is called.
     */
    private var selectionMode = SelectionMode.MULTI_SELECTION

    /**
     * Maps each stored position through getItem, in the set's insertion order.
     */
    fun getSelectedItems(): List<SelectorItem> {
        return selectedPositions.map {
            getItem(it)
        }
    }

    /**
     * Returns the live mutable set itself, so later clicks change what the caller holds.
     */
    fun getSelectedIndexes() = selectedPositions

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.title, position, selectedPositions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemWithIconBinding.inflate(inflater, parent, false)

        // The mode is read at click time, so a later setSelectionMode also applies to holders
        // already created.
        return SelectionViewHolder(binding) {
            when (selectionMode) {
                SelectionMode.MULTI_SELECTION -> toggleMultiSelection(it)
                SelectionMode.SINGLE_SELECTION -> toggleSingleSelection(it)
            }

            // Reports true while at least one position is selected, for example to enable a
            // button.
            onItemClicked(selectedPositions.isNotEmpty())
        }
    }

    /**
     * Flips only the clicked position and leaves every other selection as it is.
     */
    private fun toggleMultiSelection(position: Int): Set<Int> {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }

        notifyItemChanged(position)
        return selectedPositions
    }

    /**
     * Keeps at most one position. With {2} selected, clicking 5 clears the set, redraws 2, adds 5
     * and redraws 5; clicking 5 again empties the set and redraws 5.
     */
    private fun toggleSingleSelection(position: Int): Set<Int> {
        if (selectedPositions.isNotEmpty()) {
            val selectedPosition = selectedPositions.first()
            if (position == selectedPosition) {
                selectedPositions.remove(selectedPosition)
            } else {
                selectedPositions.clear()
                notifyItemChanged(selectedPosition)
                selectedPositions.add(position)
            }
        } else {
            selectedPositions.add(position)
        }

        notifyItemChanged(position)
        return selectedPositions
    }

    /**
     * Adds to the current selection without clearing it and without checking the mode.
     */
    fun selectPositions(positionsList: List<Int>) {
        positionsList.forEach {
            selectedPositions.add(it)
            notifyItemChanged(it)
        }
    }

    /**
     * The same id means the same row for change animations; full equality decides whether it must
     * be redrawn.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<SelectorItem>() {

        override fun areItemsTheSame(oldItem: SelectorItem, newItem: SelectorItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SelectorItem, newItem: SelectorItem): Boolean {
            return oldItem == newItem
        }

    }

    class SelectionViewHolder(private val binding: ListItemWithIconBinding,
                              private val onCLick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set again on every bind so that a recycled holder reports its current
         * position.
         */
        fun bind(text: String, position: Int, selectedIndexes: Set<Int>) {
            binding.listItem.setTitle(text)

            // GONE must be set explicitly because recycled holders may still show the icon from an
            // earlier row.
            binding.icon.visibility = if (selectedIndexes.contains(position)) View.VISIBLE else View.GONE

            binding.root.setOnClickListener {
                onCLick(position)
            }
        }

    }

    fun setSelectionMode(newSelectionMode: SelectionMode) {
        selectionMode = newSelectionMode
    }
}
