/*
 * Row holder for ViewState.Statistic items: each bind passes the item's level header configuration
 * to the binding's levelsHeader view.
 */
package jalratra.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.LevelsHeaderBinding
import app.ui.state.ViewState

/**
 * The statistic row: the user's level header.
 */
internal class DetailsViewHolder(
    private val binding: LevelsHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewState.Statistic) {
        binding.levelsHeader.bind(item.levelHeaderConfiguration)
    }
}
