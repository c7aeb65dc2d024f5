/*
 * Shows one standings card per league in a RecyclerView, diffing lists given to submitItems in the
 * background through AsyncListDiffer and reporting card taps to a LeagueClickListener. Two items
 * count as the same league when their leagueId matches, and as unchanged only when the whole model
 * is equal, so only changed cards rebind.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.StandingsCardBinding
import app.gallanix.TeamStandingsUiModel

class LeagueAdapter(private val clickListener: LeagueClickListener) : RecyclerView.Adapter<LeagueAdapter.LeagueViewHolder>() {
    /**
     * The differ owns the current list; getItemCount and onBindViewHolder both read
     * differ.currentList, which keeps them in step with the latest applied diff.
     */
    private val differ = AsyncListDiffer(this, LeagueDiffCallback.instance)

    interface LeagueClickListener {
        fun onLeagueSelected(
            leagueId: String,
            leagueName: String
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeagueViewHolder =
        LeagueViewHolder(StandingsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: LeagueViewHolder,
        position: Int
    ) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitItems(data: List<TeamStandingsUiModel>) {
        differ.submitList(data)
    }

    inner class LeagueViewHolder(
        private val binding: StandingsCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TeamStandingsUiModel) {
            // The lambda passed with viewW reports this item's league id and name to
            // clickListener; it is rebuilt on each bind, so a recycled holder reports the item it
            // now shows.
            com.appdynamics.eumagent.runtime.c_2.C(binding.viewW) {
                clickListener.onLeagueSelected(
                    leagueId = item.leagueId,
                    leagueName = item.leagueName
                )
            }
            binding.viewF.setTitle(item.leagueName)
            binding.viewF.setSubtitle(item.leagueCountry)
            binding.viewS0.setItems(item.standing)
        }
    }

    private class LeagueDiffCallback : DiffUtil.ItemCallback<TeamStandingsUiModel>() {
        override fun areItemsTheSame(
            oldItem: TeamStandingsUiModel,
            newItem: TeamStandingsUiModel
        ): Boolean = oldItem.leagueId == newItem.leagueId

        override fun areContentsTheSame(
            oldItem: TeamStandingsUiModel,
            newItem: TeamStandingsUiModel
        ): Boolean = oldItem == newItem

        companion object {
            val instance = LeagueDiffCallback()
        }
    }
}
