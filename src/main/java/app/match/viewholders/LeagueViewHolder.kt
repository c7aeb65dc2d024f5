package app.match.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ListItemImageBinding
import app.image.setTintedDrawableRes
import app.matches.actions.ListItem
import app.altavex.AltaVexListener
import app.resources2.ColorResources
import com.fenretia.wallet.gui.components.R

internal class LeagueViewHolder(
    private val binding: ListItemImageBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        league: ListItem.LeagueItem,
        contentCallback: AltaVexListener
    ) {
        binding.listItem.setTitle(league.name)
        // Only items with an arrow set the subtitle, the chevron and the click handler. Arrowless
        // items hide the chevron and clear the subtitle and the click handler.
        if (league.isArrowVisible) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setTintedDrawableRes(
                drawableResId = R.drawable.ic_ui_arrow_right,
                colorAttr = ColorResources.chevronTint
            )
            binding.listItem.setSubtitle(league.country)
            binding.itemContainer.setOnClickListener {
                contentCallback.onLeagueSelected(league)
            }
        } else {
            binding.icon.visibility = View.GONE
            binding.listItem.setSubtitle("")
            binding.itemContainer.setOnClickListener(null)
        }
    }
}
