package jalratra.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.ContentSwitcherBinding2
import app.ui.state.ViewState
import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.adapter.JalraTraStaticAdapter

/**
 * The market filters. A tapped market is reported with onPredictionFilterSelected, which the
 * screen turns into a market filter change.
 */
internal class ContentSwitcherViewHolder(
    private val binding: ContentSwitcherBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewState.Markets, listener: JalraTraStaticAdapter.ItemListener) {
        with(binding.switcher) {
            setItems(item.filters)
            setItemSelectedListener { filter ->
                listener.onPredictionFilterSelected(filter.itemId)
            }
        }
    }
}
