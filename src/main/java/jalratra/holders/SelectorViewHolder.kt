package jalratra.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.ContentSwitcherBinding3
import app.ui.state.ViewState
import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.adapter.JalraTraStaticAdapter

/**
 * The prediction filters. A tapped prediction is reported with onPredictionFilterCleared, which
 * the screen turns into a prediction filter change.
 */
internal class SelectorViewHolder(
    private val binding: ContentSwitcherBinding3
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewState.Predictions, listener: JalraTraStaticAdapter.ItemListener) {
        with(binding.contentSwitcher) {
            setItems(item.filters)
            setItemSelectedListener { filter ->
                listener.onPredictionFilterCleared(filter.itemId)
            }
        }
    }
}
