/*
 * Shows a stage item's name as the text of a summary row label and sets that label visible on
 * every bind.
 */
package app.match.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding3.SummaryRowBinding
import app.matches.actions.ListItem

internal class StageViewHolder(
    private val binding: SummaryRowBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindStage(stage: ListItem.StageItem) {
        with(binding.label) {
            text = stage.name
            visibility = View.VISIBLE
        }
    }
}
