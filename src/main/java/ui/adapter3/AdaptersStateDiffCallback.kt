/*
 * Feeds DiffUtil by comparing two AdaptersState snapshots. Each item's delegate, looked up in its
 * own state, supplies the id and content that are compared.
 */
package ui.adapter3

import androidx.recyclerview.widget.DiffUtil

class AdaptersStateDiffCallback(
    private val oldState: AdaptersState,
    private val newState: AdaptersState
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldState.data.size

    override fun getNewListSize(): Int = newState.data.size

    /**
     * Each side uses its own state's delegate, so an item whose delegate changed matches only if
     * both ids still compare equal.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItemId = oldState.getAdapterForItem(oldItemPosition)
            .getItemId(oldState.data[oldItemPosition])
        val newItemId = newState.getAdapterForItem(newItemPosition)
            .getItemId(newState.data[newItemPosition])
        return oldItemId == newItemId
    }

    /**
     * With the default getItemContent this compares the items themselves by equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldState.getAdapterForItem(oldItemPosition)
            .getItemContent(oldState.data[oldItemPosition])
        val new = newState.getAdapterForItem(newItemPosition)
            .getItemContent(newState.data[newItemPosition])
        return old == new
    }
}
