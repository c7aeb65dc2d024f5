/*
 * Shows one block per standings round, each with an optional section title and a table of team
 * rows. Lists passed to submitTeams go to an AsyncListDiffer, which diffs them off the main thread
 * and then updates currentList. Item count and binding both read that list, so they stay in step.
 * A tap in any table is passed out through the onTeamClicked callback given to the constructor.
 */
package app.ui.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.tablestandings.TableStandingsItem
import app.binding3.TableStandingsBinding
import tortarel.LeagueStandingUiModel

internal class TeamStandingsAdapter(
    private val onTeamClicked: (TableStandingsItem.Row) -> Unit
) : RecyclerView.Adapter<TeamStandingsAdapter.TeamViewHolder>() {

    /**
     * Because this adapter is passed in, the differ can dispatch insert, remove and change
     * notifications to it once a diff finishes.
     */
    private var differ = AsyncListDiffer(this, TeamDiffCallback)

    fun submitTeams(newItems: List<LeagueStandingUiModel>) {
        differ.submitList(newItems)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TeamViewHolder(
            binding = TableStandingsBinding.inflate(inflater, parent, false),
            onTeamClicked = onTeamClicked
        )
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    internal class TeamViewHolder constructor(
        private val binding: TableStandingsBinding,
        private val onTeamClicked: (TableStandingsItem.Row) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * An empty roundName hides the header. A recycled holder must be set back to VISIBLE
         * before its new title is shown.
         */
        fun bind(item: LeagueStandingUiModel) {
            // Section headers
            if (item.roundName.isEmpty()) {
                binding.sectionHeader.visibility = View.GONE
            } else {
                binding.sectionHeader.visibility = View.VISIBLE
                binding.sectionHeader.setTitle(item.roundName)
            }

            // Rows
            binding.tableStandings.setItems(item.standingItems)
            // The listener is reassigned on each bind, and the table hands the tapped row straight
            // to the adapter's callback.
            binding.tableStandings.setTeamSelectedListener { selectedTeam -> onTeamClicked.invoke(selectedTeam) }
        }
    }

    private object TeamDiffCallback : DiffUtil.ItemCallback<LeagueStandingUiModel>() {

        /**
         * Rounds are matched by roundName, so two rounds with the same name are treated as one
         * item when diffing.
         */
        override fun areItemsTheSame(
            oldItem: LeagueStandingUiModel,
            newItem: LeagueStandingUiModel
        ): Boolean =
            oldItem.roundName == newItem.roundName

        override fun areContentsTheSame(
            oldItem: LeagueStandingUiModel,
            newItem: LeagueStandingUiModel
        ): Boolean =
            oldItem == newItem
    }
}
