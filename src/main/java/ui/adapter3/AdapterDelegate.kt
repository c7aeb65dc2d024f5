/*
 * The contract for one kind of item in a RecyclerView list. It claims positions, supplies an
 * identity and content for diffing, creates and binds its holders, and receives attach, detach and
 * recycle events.
 */
package ui.adapter3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface AdapterDelegate {
    fun isForItem(
        items: List<Any>,
        position: Int
    ): Boolean

    fun getItemId(item: Any): Any

    fun getItemContent(item: Any): Any

    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    fun onViewAttached(holder: RecyclerView.ViewHolder)

    fun onViewDetached(holder: RecyclerView.ViewHolder)

    fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        items: List<Any>,
        position: Int,
        payloads: MutableList<Any>
    )

    fun onViewRecycled(holder: RecyclerView.ViewHolder)
}
