/*
 * Shows one league, identified by an id passed in the launch intent, as three tabs: overview,
 * matches and standings. onCreate builds the pager and toolbar, then asks the presenter for
 * tournaments and league data. The presenter answers through the LeagueView methods, which switch
 * between the error container and the pager, tabs and card, or fill the tournament bottom sheet.
 * Tournament choices, tab changes and retries go back to the presenter.
 */
package com.fenretia.wallet.elsato.ui.league

import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.auth3.NextStep
import app.binding3.TabbedPagerBinding
import app.matches.bindToolbarTitle
import app.offers.ElsaToErrorUiModel
import app.resources2.ColorResources
import app.resources6.StringResources
import app.resources6.ViewResourceIds
import app.ui.util.getThemeColor
import annotations.MethodMarker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.snowflakes.leagesinfocard.LeaguesInfoCardView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import com.fenretia.wallet.elsato.ui.league.matches.CydeToFragment
import com.fenretia.wallet.elsato.ui.league.overview.LeagueOverviewFragment
import com.fenretia.wallet.elsato.ui.league.standings.TortaRelFragment
import ui.pager.FragmentItemsAdapter as TabsPagerAdapter
import adapters.TournamentSheetAdapter
import league.tournament.ui.LeagueTournamentBottomSheetUiModel

class LeagueActivity : LeagueActivityBase<LeagueView, LeagueView2>(), LeagueView, TournamentSheetAdapter.Listener, LeagueOverviewFragment.Callback {

    companion object {
        /**
         * Key written by start and startOrResume and read back by readLeagueId.
         */
        private const val EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID"

        @MethodMarker
        fun start(from: Activity, leagueId: String) {
            val intent = Intent(from, LeagueActivity::class.java).apply {
                putExtra(EXTRA_LEAGUE_ID, leagueId)
            }
            from.startActivity(intent)
        }

        @MethodMarker
        fun startOrResume(from: Activity, leagueId: String) {
            val intent = Intent(from, LeagueActivity::class.java).apply {
                putExtra(EXTRA_LEAGUE_ID, leagueId)
                // With CLEAR_TOP, any activities above an existing LeagueActivity in the task are
                // removed before the intent is delivered.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            from.startActivity(intent)
        }
    }

    private lateinit var binding: TabbedPagerBinding
    /**
     * Read on first use. A missing extra becomes an empty string rather than null, so loadLeague
     * and the fragments always receive a non-null id.
     */
    private val leagueId: String by lazy { readLeagueId() }
    private val pagerAdapter: TabsPagerAdapter by lazy { createPagerAdapter() }
    /**
     * Created once per activity instance and reused. showTournamentInfo replaces only its adapter.
     */
    private val tournamentSheet =
        BottomSheetWithRecyclerViewDialogFragment.newInstance<TournamentSheetAdapter.Item>(
            title = StringResources.tournamentSheetTitle
        )
    /**
     * Matches the LeagueView2 type argument given to LeagueActivityBase.
     */
    override val viewModelClass: Class<LeagueView2> = LeagueView2::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every setup call below reads the lateinit binding and would
        // throw if it were unset.
        binding = bindContentView(TabbedPagerBinding::inflate)

        setupRetryButton()
        setupViewPager()
        setupToolbar(ViewResourceIds.leagueToolbar, false)
        // This runs after the pager and toolbar exist, so the view callbacks the presenter
        // triggers find a ready layout.
        presenter.reloadTournaments()
        presenter.loadLeague(leagueId)
    }

    override fun onEmpty() = presenter.refresh()
    override fun showLeagueInfo(leagueViewState: LeaguesInfoCardView.LeagueViewState) = binding.leaguesInfoCard.setUiModel(leagueViewState)

    override fun getToolbarMode() = NextStep.PIN
    /**
     * The layout id and back-button flag are not read. The toolbar comes from the binding and
     * always gets the tinted arrow, which finishes the activity.
     */
    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        with(binding.toolbar) {
            navigationIcon = getTintedDrawable(ComponentResources.drawable.ic_ui_arrow_left_android)
            setNavigationOnClickListener(::onNavigateUp)

            binding.appBar.bindToolbarTitle(binding.title, binding.leaguesInfoCard.getLeagueTitleTextView())
        }
    }

    /**
     * Loading is shown only by moving the pager to index 1, the matches page. No visibility is
     * changed here.
     */
    override fun showLoading() = binding.viewPager.setCurrentItem(1)

    /**
     * Reverses showError: the error container is hidden and the pager, tabs and card are shown.
     */
    override fun hideLoading() {
        binding.container.visibility = View.GONE
        binding.viewPager.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        binding.card.visibility = View.VISIBLE
    }

    /**
     * The error's single button calls onErrorRetry, which reloads the league with the same id.
     */
    override fun showError(errorStateUiModel: ElsaToErrorUiModel) {
        binding.imageWithDescription.setImage(errorStateUiModel.icon)
        binding.imageWithDescription.setTitle(errorStateUiModel.title)
        binding.buttonGroup.setButtonGroupType(
            type = ButtonConfig.SingleButtonConfig(
                buttonText = errorStateUiModel.buttonText,
                listener = ::onErrorRetry
            )
        )
        binding.container.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.card.visibility = View.GONE
    }

    override fun showTournamentInfo(tournamentInfoList: List<LeagueTournamentBottomSheetUiModel>) {
        tournamentSheet.adapter = TournamentSheetAdapter(tournamentInfoList, this)

        // The sheet is shown only when it is not already added, so repeated calls refresh its list
        // instead of adding the fragment a second time.
        if (!tournamentSheet.isAdded) {
            tournamentSheet.show(supportFragmentManager, "BottomSheetWithRecyclerViewDialogFragment")
        }
    }

    override fun onTournamentSelected(tournament: LeagueTournamentBottomSheetUiModel) {
        presenter.selectTournament(id = tournament.id, name = tournament.name)
    }

    /**
     * This acts only while the sheet is visible: it closes the sheet and reloads tournaments.
     * Otherwise the call does nothing.
     */
    override fun showEmptyState() {
        if (tournamentSheet.isAdded) {
            tournamentSheet.dismiss()
            presenter.reloadTournaments()
        }
    }

    private fun createPagerAdapter(): TabsPagerAdapter = TabsPagerAdapter(
        fm = supportFragmentManager,
        lifecycle = lifecycle
    )

    /**
     * The list order sets the tab indexes: 0 is overview, 1 is matches and 2 is standings. The
     * title mapping below and the page index in showLoading rely on this order. Swiping is off, so
     * pages change only through tab taps or code.
     */
    private fun setupViewPager() {
        pagerAdapter.setItems(listOf(
            LeagueOverviewFragment.newInstance(leagueId),
            CydeToFragment.newInstance(leagueId),
            TortaRelFragment.newInstance()
        ))

        with(binding.viewPager) {
            adapter = pagerAdapter
            currentItem = 0
            isUserInputEnabled = false
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when(position) {
                0 -> getString(StringResources.leagueTabOverview)
                1 -> getString(StringResources.leagueTabMatches)
                2 -> getString(StringResources.leagueTabStandings)
                else -> ""
            }
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab may be null, so the presenter receives a nullable index.
                presenter.onTabChanged(tab?.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
    }

    /**
     * Returns null when the drawable cannot be loaded. Otherwise the toolbar icon color is applied
     * to the returned drawable.
     */
    private fun getTintedDrawable(@DrawableRes drawableResId: Int) =
        ContextCompat.getDrawable(this, drawableResId)?.apply {
            DrawableCompat.setTint(this, getThemeColor(ColorResources.toolbarIconColor))
        }

    private fun setupRetryButton() {
        // The info card's button asks the presenter to retry. The error screen's button instead
        // calls loadLeague directly.
        binding.leaguesInfoCard.setButtonWithImageClickListener(::onRetryClicked)
    }

    private fun readLeagueId() = getOptionalStringExtra(EXTRA_LEAGUE_ID).orEmpty()

    /**
     * The View parameter is unused. It exists so that this method can serve as a click-listener
     * reference.
     */
    private fun onNavigateUp(view: View) {
        finish()
    }
    private fun onRetryClicked(view: View) {
        presenter.onRetryRequested()
    }

    private fun onErrorRetry(view: View) {
        presenter.loadLeague(leagueId)
    }
}
