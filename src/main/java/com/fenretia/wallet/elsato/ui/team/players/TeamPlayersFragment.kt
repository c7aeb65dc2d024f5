/*
 * Displays a team's players in a vertical list and switches between a skeleton loader, the list
 * and an image-with-description panel for errors or an empty result. newInstance stores the team
 * id in the arguments. When the view is created, the fragment attaches the adapter and asks the
 * presenter to load players for that id. The presenter then calls back through the TeamPlayersView
 * methods: showProgress and hideProgress toggle the skeleton and the list, showTeamPlayers passes
 * the data to the adapter, and the error and empty methods fill the panel. The error panel's
 * button repeats the same load.
 */
package com.fenretia.wallet.elsato.ui.team.players

import activityresult.getRequiredString
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.offers.ElsaToErrorUiModel
import chat.ui.model.ChatListItem
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.elsato.databinding.FragmentTeamPlayersBinding
import com.fenretia.wallet.elsato.ui.team.players.adapter.TeamPlayersAdapter
import elsato.team.injection.TeamPlayersActions
import elsato.team.injection.TeamPlayersCydeTo
import elsato.team.injection.TeamPlayersView

internal class TeamPlayersFragment :
    TeamPlayersCydeTo<TeamPlayersView, TeamPlayersActions, FragmentTeamPlayersBinding>(),
    TeamPlayersView {

    private val playersAdapter: TeamPlayersAdapter by lazy { TeamPlayersAdapter() }
    /**
     * Read lazily from the bundle written by newInstance, so it is first resolved in
     * onViewCreated, after the arguments are in place.
     */
    private val teamId by lazy { arguments.getRequiredString(EXTRA_TEAM_ID) }

    companion object {
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"

        /**
         * This is the only place in the code shown that puts EXTRA_TEAM_ID into the arguments; a
         * fragment created any other way has no team id to read.
         */
        fun newInstance(teamId: String) = TeamPlayersFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TEAM_ID, teamId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and layout manager are attached before the load starts, so any result
        // delivered to showTeamPlayers already has a list to fill.
        initRecyclerView()
        presenter.loadTeamPlayers(teamId)
    }

    private fun initRecyclerView() {
        val recyclerView = viewBinding.rvTeamPlayers
        recyclerView.apply {
            adapter = playersAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun showTeamPlayers(teamPlayers: List<ChatListItem>) {
        playersAdapter.submitData(teamPlayers)
    }

    /**
     * Hides both parts of the panel, so an earlier error or empty state does not stay visible
     * behind the skeleton.
     */
    override fun showProgress() {
        with(viewBinding) {
            skeletonLayout.clSkeletonContainer.visibility = View.VISIBLE
            rvTeamPlayers.visibility = View.GONE
            imageDescriptionLayout.imageDescription.visibility = View.GONE
            imageDescriptionLayout.buttonGroup.visibility = View.GONE
        }
    }

    override fun hideProgress() {
        with(viewBinding) {
            skeletonLayout.clSkeletonContainer.visibility = View.GONE
            rvTeamPlayers.visibility = View.VISIBLE
            imageDescriptionLayout.imageDescription.visibility = View.GONE
            imageDescriptionLayout.buttonGroup.visibility = View.GONE
        }
    }

    /**
     * Only the skeleton is hidden here; the list keeps whatever visibility it had, which is GONE
     * after showProgress.
     */
    override fun showErrorState(errorStateUiModel: ElsaToErrorUiModel) {
        with(viewBinding) {
            skeletonLayout.clSkeletonContainer.visibility = View.GONE

            imageDescriptionLayout.run {
                imageDescription.apply {
                    visibility = View.VISIBLE
                    setImage(errorStateUiModel.icon)
                    setTitle(errorStateUiModel.title)
                }
                buttonGroup.apply {
                    visibility = View.VISIBLE
                    setButtonGroupType(
                        ButtonConfig.SingleButtonConfig(errorStateUiModel.buttonText) {
                            // Retry repeats the load with the same team id, so the presenter's
                            // progress and result callbacks run again.
                            presenter.loadTeamPlayers(teamId)
                        }
                    )
                }
            }
        }
    }

    /**
     * Unlike the error state, this sets no button, so buttonGroup keeps its previous visibility
     * and text.
     */
    override fun showEmptyState(emptyStateUiModel: ElsaToErrorUiModel) {
        with(viewBinding) {
            skeletonLayout.clSkeletonContainer.visibility = View.GONE

            imageDescriptionLayout.run {
                imageDescription.apply {
                    visibility = View.VISIBLE
                    setImage(emptyStateUiModel.icon)
                    setTitle(emptyStateUiModel.title)
                }
            }
        }
    }

    /**
     * Provides the base class with the factory for the layout binding, taking the inflater, the
     * parent and the attach flag.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTeamPlayersBinding =
        FragmentTeamPlayersBinding::inflate
    override val bindingClass = TeamPlayersActions::class.java
}
