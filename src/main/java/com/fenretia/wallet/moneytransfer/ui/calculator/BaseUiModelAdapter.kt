/*
 * Shared RecyclerView adapter for MethodItem lists. Every row inflates the same summary-row layout
 * with a selectable background, and subclasses only turn that binding into a view holder. It
 * clears and refills the very list passed to its constructor, so any other holder of that list
 * sees the changes.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.setSelectableBackground
import app.layout.binding.SummaryRowBinding

abstract class BaseUiModelAdapter<T : MethodItem, VH : RecyclerView.ViewHolder>(
    private val uiModels: MutableList<T>
) : RecyclerView.Adapter<VH>() {

    fun replaceItems(items: List<T>) {
        uiModels.clear()
        uiModels.addAll(items)
        // Full refresh: every row is rebound, with no diffing or item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return uiModels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = SummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setSelectableBackground()
        return createViewHolder(binding)
    }

    abstract fun createViewHolder(binding: SummaryRowBinding): VH
}
