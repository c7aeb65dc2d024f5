/*
 * Shows league options as list rows and marks the row whose id equals the given favourite league
 * id by showing its icon. The adapter hands the favourite id and the click callback to every
 * holder it creates. Submitted lists are diffed with the callback object below. Each bound row
 * passes its league back to the caller through onItemClicked.
 */
package app.favourites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ListItemDividerBinding
import app.soccer.model.LeagueOptionUiModel
import com.appdynamics.eumagent.runtime.c_2

class FavouriteLeaguesAdapter(
    private val favouriteLeagueId: String,
    private val onItemClicked: (LeagueOptionUiModel) -> Unit
) : ListAdapter<LeagueOptionUiModel, FavouriteLeaguesAdapter.LeagueViewHolder>(FavouriteLeaguesAdapter.LeagueDiffCallback) {

    override fun onBindViewHolder(holder: LeagueViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueViewHolder {
        return LeagueViewHolder(
            ListItemDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            favouriteLeagueId,
            onItemClicked
        )
    }

    /**
     * Rows are matched by league id and redrawn only when the whole model differs by equality, so
     * a changed title with the same id updates in place rather than being removed and reinserted.
     */
    private object LeagueDiffCallback : DiffUtil.ItemCallback<LeagueOptionUiModel>() {
        override fun areItemsTheSame(oldItem: LeagueOptionUiModel, newItem: LeagueOptionUiModel): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: LeagueOptionUiModel, newItem: LeagueOptionUiModel): Boolean = oldItem == newItem
    }

    class LeagueViewHolder(
        private val binding: ListItemDividerBinding,
        private val favouriteLeagueId: String,
        private val onItemClicked: (LeagueOptionUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(leagueUi: LeagueOptionUiModel) {
            binding.listItem.setTitle(leagueUi.titleWithMatchesCount)
            binding.icon.visibility = if (leagueUi.id == favouriteLeagueId) {
                View.VISIBLE
            } else {
                View.GONE
            }
            c_2.C(binding.root) {
                onItemClicked(leagueUi)
            }
        }

    }
}
