/*
 * Lists occupation names in a RecyclerView with text filtering. The filter keeps items whose name,
 * uppercased with Locale.ROOT, contains the query. Rows are bound from the differ's current list,
 * so positions refer to the rows shown. A tap on a row passes its item to the supplied listener.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import app.bindings.list.TextLayoutBinding
import app.model.OccupationUiModel
import java.util.Locale

class OccupationSearchAdapter(
    list: List<OccupationUiModel>,
    context: Context,
    private val itemClickListener: SearchAdapter.SearchListener<OccupationUiModel>
) : SearchAdapter<OccupationUiModel>(list, context) {

    private inner class OccupationFilter : SearchAdapter<OccupationUiModel>.SearchFilter() {

        override fun matches(item: OccupationUiModel, query: String): Boolean {
            // The query is not changed here, so "Teacher" becomes "TEACHER" and matches "TEACH"
            // but not "teach".
            return item.name.uppercase(Locale.ROOT).contains(query)
        }
    }

    override fun getFilter(): Filter {
        // Returns a new filter instance on every call.
        return OccupationFilter()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: TextLayoutBinding =
            TextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder.
        val viewHolder = holder as ItemViewHolder
        // Reads the differ's list, not the constructor list, so the position matches the filtered
        // rows on screen.
        val item = differ.currentList[position]
        viewHolder.bind(item, itemClickListener)
    }

    private class ItemViewHolder(private val binding: TextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: OccupationUiModel,
            listener: SearchAdapter.SearchListener<OccupationUiModel>
        ) {
            binding.text.text = item.name

            // Click listener registered through the AppDynamics instrumentation
            c_2.C(binding.root) {
                listener.onItemClick(item)
            }
        }
    }
}
