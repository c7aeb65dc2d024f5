package ui.recyclerview.callbacks

import androidx.recyclerview.widget.RecyclerView

/**
 * Interface to notify some classes about changes in the concrete view holder
 */
interface OnItemClearedListener {
    /**
     * Called with the view holder whose item was cleared, so listeners can update that one row.
     */
    fun onItemCleared(viewHolder: RecyclerView.ViewHolder)
}
