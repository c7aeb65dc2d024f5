/*
 * Binds IndexedValue strings into text rows of a filterable search list. Rows come from
 * differ.currentList, the items currently shown. Each item keeps its original index, so a click
 * reports that index through the listener. Filtering is a case-insensitive substring match.
 */
package com.fenretia.wallet.risk.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import app.bindings.list.TextLayoutBinding
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
class StringsSearchAdapter(
    list: List<IndexedValue<String>>,
    context: Context,
    stringsListener: SearchAdapter.SearchListener<Pair<String, Int>>
) :
    SearchAdapter<IndexedValue<String>>(list, context) {

    private val searchListener = stringsListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With the list [Alpha, Beta, Gamma] and the query "ga", row 0 holds Gamma, so a click on
        // it reports (Gamma, 2).
        val item = differ.currentList[position]
        (holder as StringViewHolder).bind(item.value, item.index, searchListener)
    }

    /**
     * Each call returns a new filter.
     */
    override fun getFilter(): Filter {
        return StringFilter()
    }

    private class StringViewHolder(private val binding: TextLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: String,
            position: Int,
            listener: SearchAdapter.SearchListener<Pair<String, Int>>
        ) = with(binding) {
            text.text = item
            root.setOnClickListener {
                listener.onItemClick(Pair(item, position))
            }
        }
    }

    private inner class StringFilter : SearchFilter() {

        override fun matches(item: IndexedValue<String>, query: String): Boolean {
            // ignoreCase is true, so "GA" and "ga" match the same items. An empty query matches
            // every item.
            return item.value.contains(query, true)
        }
    }
}
