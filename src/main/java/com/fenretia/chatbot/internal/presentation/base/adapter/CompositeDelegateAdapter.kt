/*
 * Drives a RecyclerView from a list of delegates, each owning one view type. A delegate's index in
 * the shared state doubles as the view type, so creation, binding and the attach, detach and
 * recycle callbacks all go to the delegate picked for that position. New data replaces the state,
 * and the computed diff is dispatched so that only changed rows update.
 */
package com.fenretia.chatbot.internal.presentation.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.adapter3.AdapterDelegate
import ui.adapter3.AdaptersState
import ui.adapter3.AdaptersStateDiffCallback

internal open class CompositeDelegateAdapter(vararg adapters: AdapterDelegate) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var state = AdaptersState(adapters.toList())

    fun submitItems(data: List<Any>) {
        val newState = state.copy(data = data.toList())
        val diffResult = DiffUtil.calculateDiff(AdaptersStateDiffCallback(state, newState))
        // The state is replaced before dispatch so that the counts and bindings RecyclerView asks
        // for after the notifications read the new data.
        state = newState
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = state.data.size

    override fun getItemViewType(itemPosition: Int): Int = state.findAdapterIndex(itemPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        state.getAdapterAt(viewType).createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) = state.getAdapterAt(getItemViewType(position))
        .bindViewHolder(holder, state.data, position, payloads)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) =
        state.getAdapterAt(holder.itemViewType).onViewAttached(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) =
        state.getAdapterAt(holder.itemViewType).onViewDetached(holder)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) =
        state.getAdapterAt(holder.itemViewType).onViewRecycled(holder)

    companion object
}
