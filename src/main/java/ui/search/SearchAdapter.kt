/*
 * Lists State items in a searchable RecyclerView on top of the shared legacy SearchAdapter. Each
 * row shows the item's display name and reports a click to the given listener. The base class does
 * the filtering, and it asks QueryFilter whether each item matches the query.
 */
package ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import app.bindings.list.TextLayoutBinding
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter as BaseSearchAdapter
import wallet.model.State

class SearchAdapter(
    list: MutableList<State>,
    context: Context,
    private val itemClickListener: BaseSearchAdapter.SearchListener<State>
) : BaseSearchAdapter<State>(list, context) {

    override fun getFilter(): Filter = QueryFilter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read from the differ's current list, so positions refer to the list the base
        // class last submitted to it, not to the list passed to the constructor.
        val item = differ.currentList[position]
        (holder as ItemViewHolder).bind(item, itemClickListener)
    }

    private inner class QueryFilter : SearchFilter() {

        /**
         * codeName is compared as given, but displayName is uppercased first. For example, query
         * "NEW" matches displayName "New York", while "new" can only match through codeName.
         */
        override fun matches(item: State, query: String) =
            item.codeName.contains(query) || item.displayName.uppercase().contains(query)
    }

    private inner class ItemViewHolder(private val binding: TextLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: State, listener: BaseSearchAdapter.SearchListener<State>) {
            binding.text.text = item.displayName
            // Click listener registration as instrumented by the AppDynamics runtime
            com.appdynamics.eumagent.runtime.c_2.C(binding.root) { onItemClick(listener, item, it) }
        }

        private fun onItemClick(listener: BaseSearchAdapter.SearchListener<State>, item: State, view: View) {
            listener.onItemSelected(item)
        }
    }
}
