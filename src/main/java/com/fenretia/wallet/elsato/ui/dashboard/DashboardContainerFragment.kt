/*
 * Hosts a three-page tabbed container whose behaviour is driven by a presenter: the presenter's
 * init call, made after the toolbar and menu are set up, answers through showContent, hideContent
 * or showError. showContent fills a pager adapter with three child fragments, links the pager to
 * the tabs through a mediator and reports tab selections back to the presenter. The toolbar's
 * navigation icon and info menu item also report to the presenter, which can in turn toggle the
 * info item and return the pager to its first page. Outside callers can pass a date to the first
 * page.
 */
package com.fenretia.wallet.elsato.ui.dashboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import app.fragment.state.FragmentItemsAdapter
import app.resources2.ColorResources
import app.resources6.MiscIds
import app.resources6.StringResources
import app.resources6.ViewResourceIds
import app.ui.util.getThemeColor
import annotations.MethodMarker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.elsato.databinding.FragmentDashboardContainerBinding
import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment
import com.fenretia.wallet.elsato.ui.dashboard.games.GamesFragment
import com.fenretia.wallet.elsato.ui.dashboard.jalratra.JalraTraFragment
import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.JalraTraNewFragment
import com.fenretia.wallet.elsato.ui.settings.ElsaToSettingsActivity
import navigation.UserProfileFlow
import elsato.presenter.MvpFragment
import elsato.presenter.PanelView
import elsato.presenter.ElsaToPresenter
import elsato.presenter.ElsaToView

class DashboardContainerFragment : MvpFragment<ElsaToView, ElsaToPresenter, FragmentDashboardContainerBinding>(),
    ElsaToView,
    PanelView {

    /**
     * Lazy, so the adapter is built on first use, when the child fragment manager and lifecycle
     * are available; one instance serves the fragment's whole life.
     */
    private val pagerAdapter: FragmentItemsAdapter by lazy { createPagerAdapter() }

    private fun createPagerAdapter(): FragmentItemsAdapter = FragmentItemsAdapter(
        fm = childFragmentManager,
        lifecycle = lifecycle
    )

    /**
     * Must be assigned before hideContent runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userProfileFlow: UserProfileFlow

    override val presenterClass: Class<ElsaToPresenter>
        get() = ElsaToPresenter::class.java

    override fun showContent() {
        // Page order is relied on elsewhere: index 0 is read by applyDateOfInterest, and
        // configureTab labels positions 0, 1 and 2 in this same order.
        pagerAdapter.items = listOf(
            DashboardFragment.newInstance(),
            JalraTraNewFragment.newInstance(),
            GamesFragment.newInstance()
        )

        with(viewBinding.pager) {
            adapter = pagerAdapter
            currentItem = 0
            // Swiping is off, so pages change only by tapping a tab or by code setting
            // currentItem, as onPanelClosed does.
            isUserInputEnabled = false
        }
        // The mediator calls configureTab once per page to label its tab; attach comes after the
        // adapter is set so the tab count matches the three pages.
        TabLayoutMediator(viewBinding.tabs, viewBinding.pager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        viewBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gives a null position, which is passed to the presenter unchanged.
                presenter.onTabSelected(tab?.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun hideContent() {
        userProfileFlow.startUserProfile(requireActivity())
    }

    override fun showError() {
        ElsaToSettingsActivity.start(requireActivity())
    }

    override fun showMatches() {
        (pagerAdapter.items[1] as? JalraTraFragment)?.scrollToTop()
    }

    override fun setPanelVisible(isVisible: Boolean) {
        // findItem returns null when the inflated menu has no info item, and then the visibility
        // change is skipped.
        viewBinding.toolbar.menu.findItem(ViewResourceIds.info)?.isVisible = isVisible
    }

    override fun onPanelClosed() {
        viewBinding.pager.currentItem = 0
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardContainerBinding
        get() = FragmentDashboardContainerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupMenu()
        // Called last so the toolbar, its menu and the view binding exist before presenter
        // callbacks such as setPanelVisible reach them.
        presenter.init()
    }

    private fun setupToolbar() {
        with(viewBinding) {
            toolbar.setNavigationContentDescription(getString(ComponentResources.string.action_profile))
            toolbar.navigationIcon = loadProfileIcon()
            toolbar.setNavigationOnClickListener { onNavigationClick() }
            title.setText(StringResources.elsaToTitle)
        }
    }

    private fun loadProfileIcon(): Drawable? = ContextCompat.getDrawable(
        requireContext(),
        ComponentResources.drawable.ic_ui_profile
    )?.also {
        // The tint colour is resolved from the current theme, so the icon follows the theme active
        // when the view is created.
        DrawableCompat.setTint(it, requireContext().getThemeColor(ColorResources.profileIconTint))
    }

    private fun onNavigationClick() {
        // The navigation icon's click is handled by the presenter as a close action.
        presenter.onCloseClicked()
    }

    private fun setupMenu() {
        with(viewBinding.toolbar) {
            inflateMenu(MiscIds.miscId)
            setOnMenuItemClickListener { handleMenuItem(it) }
        }
    }

    /**
     * Returns true only for the info item, marking the click consumed; any other id returns false,
     * leaving the toolbar to its default handling.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewResourceIds.info -> {
                presenter.onInfoClicked()
                true
            }

            else -> false
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            // Positions beyond 2 get an empty label; with three pages none occur.
            0 -> getString(StringResources.tabFootballTitle)
            1 -> getString(StringResources.tabJalraTraTitle)
            2 -> getString(StringResources.tabGamesTitle)
            else -> ""
        }
    }

    companion object {

        @MethodMarker
        fun newInstance(dateOfInterest: String?): DashboardContainerFragment =
            DashboardContainerFragment().apply {
                // The date is stored under a fixed key, and a null date is stored as a null value.
                arguments = bundleOf("EXTRA_DATE_OF_INTEREST" to dateOfInterest)
            }
    }

    fun applyDateOfInterest(dateOfInterest: String?) {
        // If no pages are set yet or the first page is not a DashboardFragment, the cast yields
        // null and the date is dropped.
        val dashboardFragment = pagerAdapter.items.firstOrNull() as? DashboardFragment
        dashboardFragment?.setDateOfInterest(dateOfInterest)
    }
}
