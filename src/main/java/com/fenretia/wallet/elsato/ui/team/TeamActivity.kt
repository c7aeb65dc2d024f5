/*
 * Hosts a team screen. It reads the team id and name from the launching Intent, builds a
 * three-page pager (overview, matches, players) switched by tabs, and asks the presenter to load
 * the team. The presenter answers through the TeamView methods: it fills or hides the header view
 * with name, country, a ranking tag and either a jersey or a flag image, and it sets the toolbar
 * title. Tab selections go to the presenter along with the team name. When GallaNixFragment
 * reports onFinished, the request goes through the presenter and comes back as selectMatchesTab.
 */
package com.fenretia.wallet.elsato.ui.team

import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.R as AppCompatR
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.auth3.NextStep
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.components.listitem.sport.createDrawable
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.elsato.databinding.ActivityTeamBinding
import com.fenretia.wallet.elsato.ui.team.matches.TeamMatchesFragment
import com.fenretia.wallet.elsato.ui.team.overview.GallaNixFragment
import com.fenretia.wallet.elsato.ui.team.players.TeamPlayersFragment
import ui.jersey.JerseyUiModel
import ui.pager.FragmentItemsAdapter
import app.resources6.StringResources
import app.resources6.ViewResourceIds
import sports.team.TeamInfoUiModel
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.matches.bindToolbarTitleText
internal class TeamActivity : TeamInjectActivity<TeamView, TeamPresenterContract>(), TeamView,
    GallaNixFragment.Listener {

    companion object {

        /**
         * These keys are written by start and read back by the lazy teamId and teamName
         * properties.
         */
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"
        private const val EXTRA_TEAM_NAME = "EXTRA_TEAM_NAME"

        @MethodMarker
        fun start(
            from: Activity,
            teamId: String,
            teamName: String
        ) {
            val intent = Intent(from, TeamActivity::class.java).apply {
                putExtra(EXTRA_TEAM_ID, teamId)
                putExtra(EXTRA_TEAM_NAME, teamName)
            }
            from.startActivity(intent)
        }
    }

    /**
     * This is lazy, so it is built on its first use in setupPager, which runs inside onCreate.
     */
    private val adapter: FragmentItemsAdapter by lazy {
        FragmentItemsAdapter(
            supportFragmentManager,
            lifecycle
        )
    }

    override val nextStep: NextStep
        get() = NextStep.PIN

    private lateinit var binding: ActivityTeamBinding

    /**
     * A missing extra gives an empty string instead of null. Both values are read on first use,
     * which is in setupPager, before loadTeam.
     */
    private val teamId: String by lazy { getOptionalStringExtra(EXTRA_TEAM_ID).orEmpty() }
    private val teamName: String by lazy { getOptionalStringExtra(EXTRA_TEAM_NAME).orEmpty() }

    override val presenterClass: Class<TeamPresenterContract>
        get() = TeamPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupPager and setupToolbar, because both touch its
        // views. loadTeam comes last, so presenter callbacks find the pager and header already
        // built.
        binding = bindContentView(ActivityTeamBinding::inflate)
        setupPager()
        setupToolbar(ViewResourceIds.toolbarLayout, false)
        presenter.loadTeam(teamId)
    }

    /**
     * This sets up the back arrow directly on the binding's toolbar. The icon is tinted with the
     * theme's toolbar icon color, and a tap finishes the Activity.
     */
    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        binding.toolbar.run {
            setNavigationContentDescription(getString(AppCompatR.string.abc_action_bar_up_description))
            setNavigationIcon(getTintedDrawable(ComponentsR.drawable.ic_ui_arrow_left_android))
            setNavigationOnClickListener {
                finish()
            }
        }
    }

    /**
     * The presenter calls this only when the team has no jersey but does have a flag resource.
     */
    override fun showPlaceholder(@DrawableRes flag: Int) = binding.salivTeamInfo.run {
        setIconSizeMedium()
        setImageResource(flag)
    }

    override fun hideTeamInfo() {
        binding.salivTeamInfo.isVisible = false
    }

    override fun showTitle(title: String) {
        binding.appBarLayout.bindToolbarTitleText(
            binding.toolbarTitle,
            title
        )
    }

    override fun selectMatchesTab() {
        // Index 1 is the TeamMatchesFragment page in the list built by setupPager.
        binding.viewPager.setCurrentItem(1)
    }

    override fun showTeamInfo(teamInfoUiModel: TeamInfoUiModel) = binding.salivTeamInfo.run {
        isVisible = true
        setTitle(teamInfoUiModel.name)
        setSubtitle(teamInfoUiModel.country)
        setTagText(teamInfoUiModel.ranking)
        setTagStatus(TagView.Status.FILLED_SECONDARY)
    }

    override fun showJersey(jersey: JerseyUiModel) = binding.salivTeamInfo.run {
        setIconSizeMedium()
        setImageDrawable(
            createDrawable(
                this@TeamActivity,
                40,
                40,
                jersey
            )
        )
    }

    private fun setupPager() {
        adapter.setItems(
            listOf(
                GallaNixFragment.newInstance(teamId, teamName),
                TeamMatchesFragment.newInstance(teamId),
                TeamPlayersFragment.newInstance(teamId)
            )
        )

        with(binding.viewPager) {
            adapter = this@TeamActivity.adapter
            setCurrentItem(0)
            // Swiping is turned off, so the page changes only through the tabs or
            // selectMatchesTab.
            isUserInputEnabled = false
        }

        // Tab titles follow the same order as the adapter items. Any position past 2 gets an empty
        // title.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = when (position) {
                0 -> getString(StringResources.overview)
                1 -> getString(StringResources.sports_corner_team_overview_matches)
                2 -> getString(StringResources.players)
                else -> ""
            }
        }.attach()

        addTabListener()
    }

    private fun addTabListener() = binding.tabLayout.addOnTabSelectedListener(object :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The tab may be null, so its position is passed on as a nullable Int.
            presenter.onTabSelected(tab?.position, teamName)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    })

    /**
     * This callback from GallaNixFragment goes to the presenter, which switches the pager to the
     * matches tab.
     */
    override fun onFinished() {
        presenter.onMatchesClicked()
    }

    /**
     * This returns null when getDrawable yields none. Otherwise it tints the drawable before
     * returning it.
     */
    private fun getTintedDrawable(@DrawableRes drawableResId: Int) =
        ContextCompat.getDrawable(this, drawableResId)?.also { drawable ->
            DrawableCompat.setTint(drawable, getThemeColor(ColorResources.toolbarIconColor))
        }
}
