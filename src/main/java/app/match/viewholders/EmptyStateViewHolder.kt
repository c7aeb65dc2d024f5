/*
 * Shows a fixed empty-state illustration and subtitle, both set once in init, so this holder has
 * no bind step and looks the same on every reuse.
 */
package app.match.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.EmptyStateImageBinding
import app.resources6.StringResources
import com.fenretia.wallet.gui.components.R

internal class EmptyStateViewHolder(binding: EmptyStateImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.emptyStateImage.apply {
            setImageResource(R.drawable.ic_il_sports_football_empty)
            setSubtitle(resources.getString(StringResources.matchesEmptyScreen))
        }
    }
}
