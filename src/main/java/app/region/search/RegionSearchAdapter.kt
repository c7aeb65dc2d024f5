/*
 * Shows a searchable list of prepaid card regions, one row per region, and reports a tapped row to
 * the listener given at construction. Filtering keeps the regions whose name contains the query,
 * ignoring case, and rows are bound from the list that the adapter's differ currently holds.
 */
package app.region.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import app.prepaidcard.PrepaidCardRegionUiModel
import app.ui.binding6.GenericListItemBinding
import app.ui.util.getThemeColor
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter.SearchListener

class RegionSearchAdapter(context: Context,
                          regions: List<PrepaidCardRegionUiModel>,
                          private val regionListener: SearchListener<PrepaidCardRegionUiModel>) :
        SearchAdapter<PrepaidCardRegionUiModel>(regions, context) {

    override fun getFilter(): Filter = RegionFilter()

    private inner class RegionFilter : SearchAdapter<PrepaidCardRegionUiModel>.SearchFilter() {
        // Case-insensitive substring test, so "ber" matches "Berlin" and "Bern", and an empty
        // query matches every region.
        override fun matches(item: PrepaidCardRegionUiModel, query: String) = item.regionName.contains(query, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RegionViewHolder(GenericListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position indexes the list differ currently holds, and the cast below holds because
        // onCreateViewHolder builds only RegionViewHolder for any view type.
        val region = differ.currentList[position]
        (holder as RegionViewHolder).bind(region, regionListener)
    }

    private class RegionViewHolder(private val binding: GenericListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(region: PrepaidCardRegionUiModel, listener: SearchListener<PrepaidCardRegionUiModel>) {
            binding.genericListItem.run {
                // Runs on every bind, so a recycled row gets its background, title and click
                // target replaced by this region's.
                setBackgroundColor(context.getThemeColor(androidx.appcompat.R.attr.selectableItemBackground))
                setTitle(region.regionName)
                setOnClickListener {
                    onItemClicked(listener, region, it)
                }
            }
        }

        private fun onItemClicked(listener: SearchListener<PrepaidCardRegionUiModel>,
                                  region: PrepaidCardRegionUiModel,
                                  view: View
        ) {
            listener.onItemSelected(region)
        }
    }
}
