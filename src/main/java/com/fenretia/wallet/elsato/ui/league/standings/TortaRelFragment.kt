/*
 * Shows league standings and their legend in two vertical lists, driven by a presenter through the
 * TeamStandingsView callbacks. The presenter is started in onStart and init runs again in every
 * onResume and from the error button, so data reloads each time the screen comes back. Loading,
 * error, empty and content states work only by toggling the skeleton, the lists, the card and the
 * footer views; no call resets all of them, so the presenter's call order sets what ends up
 * visible. Tapping a team goes to presenter.onTeamSelected, which may come back through
 * navigateToTeam.
 */
package com.fenretia.wallet.elsato.ui.league.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters2.LegendListAdapter
import app.ui.adapters2.TeamStandingsAdapter
import annotations.MethodMarker
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.elsato.ui.team.TeamActivity
import app.binding3.CardScreenBinding
import app.offers.ElsaToErrorUiModel
import tortarel.LeagueStandingLegendUiModel
import tortarel.LeagueStandingUiModel
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import app.elsato.presentation.TeamStandingsPresenter
import app.elsato.presentation.TeamStandingsView

class TortaRelFragment : BaseMvpFragment<TeamStandingsView, TeamStandingsPresenter, CardScreenBinding>(), TeamStandingsView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CardScreenBinding =
        CardScreenBinding::inflate

    /**
     * Lazy so the adapter is created on first use and then kept for the fragment's life, across
     * recreated views.
     */
    private val standingsAdapter = lazy {
        TeamStandingsAdapter { presenter.onTeamSelected(it) }
    }

    private val legendAdapter = lazy { LegendListAdapter() }

    override val presenterClass: Class<TeamStandingsPresenter> = TeamStandingsPresenter::class.java

    override fun navigateToTeam(teamId: String, teamName: String) {
        TeamActivity.start(requireActivity(), teamId, teamName)
    }

    /**
     * Hides the lists, card and both footer views while the skeleton shows, so an earlier error or
     * empty footer goes away.
     */
    override fun showStandingsLoading() {
        with(viewBinding()) {
            cardHeader.skeletonContainer.isVisible = true
            firstRecyclerView.isVisible = false
            card.isVisible = false
            footer.imageDescription.isVisible = false
            footer.buttonGroup.isVisible = false
        }
    }

    /**
     * Shows the standings list and card again but leaves the footer as it is; showContent or
     * showError decides it.
     */
    override fun hideStandingsLoading() {
        with(viewBinding()) {
            cardHeader.skeletonContainer.isVisible = false
            firstRecyclerView.isVisible = true
            card.isVisible = true
        }
    }

    /**
     * Leaves the lists and card as they were; the retry button calls presenter.init, the same call
     * made in onResume.
     */
    override fun showError(errorStateUiModel: ElsaToErrorUiModel) {
        with(viewBinding()) {
            cardHeader.skeletonContainer.isVisible = false

            footer.imageDescription.apply {
                isVisible = true
                setImage(errorStateUiModel.icon)
                setTitle(errorStateUiModel.title)
            }

            footer.buttonGroup.apply {
                isVisible = true
                setButtonGroupType(
                    type = ButtonConfig.SingleButtonConfig(
                        buttonText = errorStateUiModel.buttonText,
                        listener = { presenter.init() }
                    )
                )
            }
        }
    }

    override fun showStandings(tortaRel: List<LeagueStandingUiModel>) {
        standingsAdapter.value.submitTeams(tortaRel)
    }

    override fun showLegend(legend: List<LeagueStandingLegendUiModel>) {
        legendAdapter.value.submitList(legend)
        // The legend list is shown only once entries arrive and is hidden again by hideLoading.
        viewBinding().secondRecyclerView.isVisible = true
    }

    /**
     * Affects only the legend list, not the standings list, which showLoading hides.
     */
    override fun hideLoading() {
        viewBinding().apply {
            secondRecyclerView.isVisible = false
        }
    }

    override fun showLoading() {
        viewBinding().apply {
            firstRecyclerView.isVisible = false
        }
    }

    override fun showContent() {
        with(viewBinding()) {
            footer.imageDescription.isVisible = false
            footer.buttonGroup.isVisible = false
        }
    }

    /**
     * Unlike showError, this also sets a description and shows no retry button.
     */
    override fun showEmptyState(emptyStateUiModel: ElsaToErrorUiModel) {
        viewBinding().footer.imageDescription.apply {
            isVisible = true
            setImage(emptyStateUiModel.icon)
            setTitle(emptyStateUiModel.title)
            setDescription(emptyStateUiModel.description)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclers()
    }

    /**
     * Detaches both adapters before the view goes away, so the lazily kept adapters, which outlive
     * the view, stop pointing at RecyclerViews that are being torn down.
     */
    override fun onDestroyView() {
        viewBinding().firstRecyclerView.adapter = null
        viewBinding().secondRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.init()
    }

    /**
     * Called from onViewCreated on every new view, so the kept adapters are attached again to
     * fresh RecyclerViews.
     */
    private fun setupRecyclers() {
        viewBinding().firstRecyclerView.apply {
            adapter = standingsAdapter.value
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        viewBinding().secondRecyclerView.apply {
            adapter = legendAdapter.value
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    companion object {
        @MethodMarker
        fun newInstance(): TortaRelFragment {
            return TortaRelFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs before the onResume call to presenter.init, since onStart always comes before
        // onResume.
        presenter.onStart()
    }
}
