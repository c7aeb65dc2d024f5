/*
 * Hosts a three-page dashboard in a pager with a tab strip and a profile toolbar, acting as the
 * view for its presenter. onViewCreated sets up the toolbar and calls presenter.init(), which asks
 * this fragment to run setupViews and fill the pages, then passes the date from its arguments to
 * the first page. Tab selections go to the presenter, which may call back refreshJalraTra. A
 * profile click makes the same round trip to startUserProfile.
 */
package com.fenretia.wallet.elsato.ui.dashboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.elsato.databinding.FragmentFootballDashboardContainerBinding
import com.fenretia.wallet.elsato.ui.dashboard.football.FootballDashboardFragment
import com.fenretia.wallet.elsato.ui.dashboard.games.GamesFragment
import com.fenretia.wallet.elsato.ui.dashboard.jalratra.JalraTraFragment
import attributes.FootballDashboardColors
import javax.inject.Inject
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import mvp.DashboardTabsListener
import mvp.FootballDashboardContainerPresenterContract
import mvp.FootballDashboardContainerView
import pager.DashboardPagerAdapter
import navigation.UserProfileFlow
import strings.FootballDashboardStrings
import util.resolveThemeColor

class FootballDashboardContainerFragment :
    BaseMvpFragment<
        FootballDashboardContainerView,
        FootballDashboardContainerPresenterContract,
        FragmentFootballDashboardContainerBinding
        >(),
    DashboardTabsListener,
    FootballDashboardContainerView {

    @Inject
    lateinit var userProfileFlow: UserProfileFlow

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFootballDashboardContainerBinding =
        FragmentFootballDashboardContainerBinding::inflate

    // Built on first access with the child fragment manager and this fragment's lifecycle, so the
    // pages are child fragments of this container.
    private val pagerAdapter: DashboardPagerAdapter by lazy {
        DashboardPagerAdapter(
            childFragmentManager,
            lifecycle
        )
    }

    override val presenterClass: Class<FootballDashboardContainerPresenterContract> =
        FootballDashboardContainerPresenterContract::class.java

    // Forwards only when the first item is a FootballDashboardFragment; firstOrNull and the safe
    // cast make this a no-op when items is empty or holds another type.
    fun setDateOfInterest(dateOfInterest: String?) {
        (pagerAdapter.items.firstOrNull() as? FootballDashboardFragment)?.setDateOfInterest(
            dateOfInterest
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.tvPlayGamesDescription.setText(FootballDashboardStrings.description)
        // init leads to setupViews, so it has to run before setDateOfInterest reads the first
        // pager item. The key read here must match the one written in newInstance.
        presenter.init()
        setDateOfInterest(arguments?.getString("EXTRA_DATE_OF_INTEREST"))
    }

    // If getDrawable yields null, the safe call skips tinting and null becomes the navigation
    // icon.
    private fun buildProfileIcon(): Drawable? = ContextCompat.getDrawable(
        requireContext(),
        com.fenretia.wallet.gui.components.R.drawable.ic_ui_profile
    )?.apply {
        DrawableCompat.setTint(
            this,
            resolveThemeColor(
                requireContext(),
                FootballDashboardColors.ProfileIcon,
            )
        )
    }

    private fun setupToolbar() {
        binding.toolbarDashboard.apply {
            navigationContentDescription = getString(com.fenretia.wallet.gui.components.R.string.action_profile)
            navigationIcon = buildProfileIcon()
            setNavigationOnClickListener {
                presenter.onProfileClicked()
            }
        }
    }

    override fun startUserProfile() {
        userProfileFlow.startUserProfile(requireActivity())
    }

    // Index 1 is JalraTraFragment only in the order set by setupViews; any other type is skipped by
    // the safe cast.
    override fun refreshJalraTra() {
        (pagerAdapter.items[1] as? JalraTraFragment)?.refreshVotes()
    }

    override fun selectFirstTab() {
        binding.vpDashboard.currentItem = 0
    }

    override fun setupViews() {
        // This order fixes the tab positions. The titles below, index 1 in refreshJalraTra and the
        // presenter's FIRST_PAGE and LAST_PAGE all depend on it.
        pagerAdapter.items = listOf(
            FootballDashboardFragment.newInstance(),
            JalraTraFragment.newInstance(),
            GamesFragment.newInstance()
        )

        binding.vpDashboard.apply {
            adapter = pagerAdapter
            currentItem = 0
            // Swiping is turned off, so pages change only through the tab strip, whose selections
            // also reach the presenter below.
            isUserInputEnabled = false
        }

        TabLayoutMediator(
            binding.tlDashboard, binding.vpDashboard
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = when (position) {
                0 -> getString(FootballDashboardStrings.discoverGames)
                1 -> getString(FootballDashboardStrings.jalraTra)
                2 -> getString(FootballDashboardStrings.games)
                else -> ""
            }
        }.attach()

        binding.tlDashboard.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab passes a null position, which matches neither page the presenter
                // checks.
                presenter.onTabPositionChanged(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Not used
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Not used
            }
        })
    }

    companion object {

        /**
         * The date goes into the arguments bundle, which the fragment framework restores on
         * re-creation. onViewCreated reads it back under the same key; a null date is stored as
         * null.
         */
        @JvmStatic
        fun newInstance(dateOfInterest: String?): FootballDashboardContainerFragment {
            return FootballDashboardContainerFragment().apply {
                arguments = bundleOf(
                    "EXTRA_DATE_OF_INTEREST" to dateOfInterest
                )
            }
        }
    }
}
