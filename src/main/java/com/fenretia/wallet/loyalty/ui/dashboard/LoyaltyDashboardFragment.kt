/*
 * Hosts the loyalty dashboard: a toolbar, a balance header and a ViewPager with earn, spend and
 * history tabs, all driven by a presenter through LoyaltyDashboardView. A LoyaltyConfig arrives
 * through the newInstance arguments, saved state or updateConfig. It is read in onViewCreated, and
 * each onResume rebuilds the tab adapter from it, selects its tab and hands it to
 * presenter.loadDashboard. Tabs are found by fragment class rather than by fixed position, so
 * lookups stay correct after the redeem tab is removed and later positions shift. The config is
 * the shared state: setTab and the url reset change it, and onSaveInstanceState writes it back
 * under the same key the arguments use.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.R
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.gui.components.R as CR
import com.fenretia.wallet.gui.utils.resetTopInset
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyDashboardBinding
import com.fenretia.wallet.loyalty.ui.earn.LoyaltyEarnPointsFragment
import com.fenretia.wallet.loyalty.ui.history.LoyaltyHistoryFragment
import com.fenretia.wallet.loyalty.ui.spend.LoyaltySpendPointsFragment
import activityresult.getOptionalBoolean
import app.model5.LoyaltyConfig
import app.model5.LoyaltyTab
import app.resources2.ColorResources
import app.resources7.ResourceIds
import app.resources7.SingleResourceId
import app.resources7.ViewIds
import app.ui.util.getThemeColor
import legal.WebViewConfig
import ui.adapter.FragmentTabsAdapter
import welsavik.WebNavigator
import navigation.UserProfileFlow
import javax.inject.Inject
import kotlin.reflect.KClass

class LoyaltyDashboardFragment :
    InjectableLoyaltyDashboardFragment<LoyaltyDashboardView,
            LoyaltyDashboardPresenter,
            FragmentLoyaltyDashboardBinding>(),
    LoyaltyDashboardView,
    LoyaltyEarnPointsFragment.Callback {

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @param loyaltyConfig Represents configuration about what should be shown on loyalty dashboard.
         * If param is null, default [LoyaltyConfig] is created.
         * @param shouldShowBackArrow Represents whether toolbar should show profile icon or back arrow.
         * By default, profile icon is shown.
         * @return New instance of loyalty dashboard fragment.
         */
        fun newInstance(
            loyaltyConfig: LoyaltyConfig? = null,
            shouldShowBackArrow: Boolean = false
        ): LoyaltyDashboardFragment {
            val fragment = LoyaltyDashboardFragment()
            // Both keys are read back later: the config in onViewCreated, and the back-arrow flag
            // lazily through showBackArrow. A null config is stored as null and replaced by a
            // default LoyaltyConfig in onViewCreated.
            fragment.arguments = bundleOf(
                "LOYALTY_DASHBOARD_CONFIG" to loyaltyConfig,
                "EXTRA_SHOW_BACK_ARROW" to shouldShowBackArrow
            )
            return fragment
        }
    }

    override val presenterClass: Class<LoyaltyDashboardPresenter> =
        LoyaltyDashboardPresenter::class.java

    /**
     * Rebuilt on every onResume by setupFragments. hasTab, tabIndex, selectTab and removeRedeemTab
     * all read it, so calling any of them before the first onResume throws because the lateinit is
     * unset.
     */
    private lateinit var fragmentAdapter: FragmentTabsAdapter

    @Inject
    lateinit var userProfileFlow: UserProfileFlow

    @Inject
    lateinit var webViewFlow: WebNavigator

    /**
     * Returns the shared BindingInflater object, which forwards to the generated inflate.
     */
    override fun createViewBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentLoyaltyDashboardBinding = BindingInflater

    // Stores loyalty dashboard config which contains url to be opened on earn tab and tab which is selected.
    private var config: LoyaltyConfig = LoyaltyConfig()

    /**
     * Read from the arguments on first access and then cached, so later changes to the arguments
     * are not seen.
     */
    private val showBackArrow by lazy {
        getOptionalBoolean(arguments, "EXTRA_SHOW_BACK_ARROW")
    }

    override fun setTab(tab: LoyaltyTab) {
        // Only changes the stored config. The pager moves to this tab when setupViewPager next
        // reads config.tab on onResume, and the choice survives recreation through
        // onSaveInstanceState.
        config = config.copy(tab = tab)
    }

    override fun showBackNavigation() {
        viewBinding.toolbar.apply {
            navigationContentDescription = getString(R.string.abc_action_bar_up_description)
            navigationIcon = getToolbarIcon(CR.drawable.ic_ui_arrow_left_android)
            // Back leaves the whole screen by finishing the host activity, rather than popping a
            // fragment.
            setNavigationOnClickListener { requireActivity().finish() }
        }
    }

    override fun showProfileNavigation() {
        viewBinding.toolbar.apply {
            navigationContentDescription = getString(CR.string.action_profile)
            navigationIcon = getToolbarIcon(CR.drawable.ic_ui_profile)
            // Unlike back navigation, the click does not act directly; it is handed to the
            // presenter.
            setNavigationOnClickListener { presenter.onProfileClicked() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The order matters. The adapter must exist before setupViewPager attaches it and selects
        // a tab. setupFragments also clears the url first, so loadDashboard always receives a
        // config whose url is null.
        setupFragments()
        setupViewPager()
        presenter.loadDashboard(config, showBackArrow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarMenu()
        with(viewBinding) {
            header.tvBalance.setText(ResourceIds.loyalty_my_points)
        }
        // Saved state wins over arguments, so a tab chosen before recreation is kept; with neither
        // present, a default LoyaltyConfig is used. This runs before onResume, so the first
        // adapter build sees the restored value.
        config = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "LOYALTY_DASHBOARD_CONFIG", LoyaltyConfig::class.java)
        }
            ?: arguments?.let {
                BundleCompat.getParcelable(it, "LOYALTY_DASHBOARD_CONFIG", LoyaltyConfig::class.java)
            }
                    ?: LoyaltyConfig()
        viewBinding.coordinatorLayout.resetTopInset()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the arguments, so onViewCreated restores from either source the
        // same way.
        outState.putParcelable("LOYALTY_DASHBOARD_CONFIG", config)
    }

    /**
     * Earn-tab callback. If the redeem tab was removed, selectTab falls back to position 0.
     */
    override fun onFinished() = selectTab(LoyaltyTab.REDEEM)


    override fun removeRedeemTab() {
        // indexOfFirst yields -1 when the spend fragment is absent, which is why the removal is
        // guarded by hasRedeem. With items [earn, spend, history], redeemIndex is 1, and history
        // moves to position 1.
        val redeemIndex = tabIndex(LoyaltyTab.REDEEM)
        val hasRedeem = hasTab(LoyaltyTab.REDEEM)
        if (hasRedeem) {
            fragmentAdapter.items.removeAt(redeemIndex)
            // The adapter is told about the removal so that the pager and the mediator-driven tab
            // titles update.
            fragmentAdapter.notifyItemRemoved(redeemIndex)
        }
    }

    override fun openUserProfile() {
        with(userProfileFlow) { startUserProfile(requireActivity()) }
    }

    override fun hideAccountBalance() {
        // INVISIBLE keeps the view's layout space, so the header does not shift when the balance
        // is hidden.
        viewBinding.header.tvAccountBalance.isInvisible = true
    }

    override fun showAccountBalance(formattedPoints: String) {
        with(viewBinding.header.tvAccountBalance) {
            isVisible = true
            text = formattedPoints
        }
    }

    override fun openWebPage(url: String) = with(webViewFlow) {
        launchInput(
            from = requireActivity(),
            input = WebViewConfig(
                uri = Uri.parse(url),
                title = getString(ResourceIds.loyalty_open_terms_and_conditions),
                forceSession = true
            ),
        )
    }

    /**
     * The adapter is set before selectTab so that setCurrentItem has items to land on; the tabs
     * are built afterwards from the same adapter.
     */
    private fun setupViewPager() = with(viewBinding) {
        val tab = config.tab
        viewPager.adapter = fragmentAdapter
        selectTab(tab) // highlight proper tab
        setupTabs()
    }

    private fun setupToolbarMenu(){
        viewBinding.toolbar.apply {
            inflateMenu(SingleResourceId.menu_logout)
            // Returns true only for logout, which consumes the click; any other item returns false
            // and is left unhandled here.
            setOnMenuItemClickListener { item ->
                when(item.itemId){
                    ViewIds.action_logout -> {
                        presenter.onMenuActionClicked()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun setupFragments() {
        // A new adapter, with fresh fragment instances built from the current config, replaces the
        // previous one on each resume. Item order sets the starting positions: earn 0, spend 1,
        // history 2.
        fragmentAdapter = FragmentTabsAdapter(childFragmentManager, lifecycle).apply {
            items = mutableListOf(
                LoyaltyEarnPointsFragment.newInstance(config.url),
                LoyaltySpendPointsFragment.newInstance(config.points),
                LoyaltyHistoryFragment.newInstance()
            )
        }
        // Reset the url once it has been handed to the earn tab.
        config = config.copy(url = null)
    }

    /**
     * Method checks if passed [tab] tab is already loaded.
     */
    private fun hasTab(tab: LoyaltyTab): Boolean {
        // Matches by exact runtime class, so a subclass of a tab fragment would not count as that
        // tab.
        return fragmentAdapter.items.any { it::class == tabFragmentClass(tab) }
    }

    /**
     * Methods scrolls using ViewPager and selects tab fragment for passed item.
     * Also checks if passed tab is available.
     * If tab isn't available selects first tab.
     *
     * @param tab Which tab should be selected.
     */
    private fun selectTab(tab: LoyaltyTab) {
        // Passing false turns off the smooth scroll, so the pager jumps straight to the tab.
        // Example: with redeem removed, selectTab(REDEEM) finds no match and lands on position 0,
        // the earn tab.
        viewBinding.viewPager.setCurrentItem(if (hasTab(tab)) tabIndex(tab) else 0, false)
    }

    private fun setupTabs() {
        // Titles are chosen by each item's class, so they stay correct after removeRedeemTab
        // shifts positions; an unknown class gets an empty title.
        TabLayoutMediator(
            viewBinding.header.tlTabLayout,
            viewBinding.viewPager
        ) { tab, position ->
            tab.text =
                when (fragmentAdapter.items[position]::class) {
                    LoyaltyEarnPointsFragment::class -> getString(ResourceIds.loyalty_earn_tab)
                    LoyaltySpendPointsFragment::class -> getString(ResourceIds.loyalty_spend_tab)
                    LoyaltyHistoryFragment::class -> getString(ResourceIds.loyalty_history_tab)
                    else -> ""
                }
        }.attach()
        // Every tab selection, including pager swipes that the mediator mirrors onto the tabs,
        // reports its position to the presenter.
        setTabListener()
    }

    // One listener for the fragment: the tab layout adds a listener it already holds only once,
    // so each onResume does not add another.
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The library's callback allows a null tab, and in that case the presenter receives a
            // null position.
            presenter.onTabPositionChanged(tab?.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private fun setTabListener() =
        viewBinding.header.tlTabLayout.addOnTabSelectedListener(tabSelectedListener)

    private fun tabFragmentClass(tab: LoyaltyTab): KClass<out Fragment> {
        // The when is exhaustive over LoyaltyTab, so a new tab value needs a mapping here. REDEEM
        // maps to the spend fragment.
        return when (tab) {
            LoyaltyTab.EARN -> LoyaltyEarnPointsFragment::class
            LoyaltyTab.REDEEM -> LoyaltySpendPointsFragment::class
            LoyaltyTab.HISTORY -> LoyaltyHistoryFragment::class
        }
    }

    /**
     * Returns the tab fragment's current position, or -1 when it is not in the adapter; callers
     * check hasTab before using the result.
     */
    private fun tabIndex(tab: LoyaltyTab): Int {
        val predicate =
            fragmentAdapter.items.indexOfFirst { it::class == tabFragmentClass(tab) }
        return predicate
    }

    fun updateConfig(loyaltyConfig: LoyaltyConfig?) {
        // A null argument keeps the current config. A non-null one replaces it fully, including
        // its tab and url, and the next onResume builds from it.
        config = loyaltyConfig ?: config
    }

    /**
     * Applies the compatible theme color tint on the toolbar icon (back/profile).
     * @param drawableResId Resource ID of the toolbar icon.
     * @return Drawable with applied theme color.
     */
    private fun getToolbarIcon(@DrawableRes drawableResId: Int): Drawable? =
        ContextCompat.getDrawable(requireContext(), drawableResId)?.apply {
            // A null drawable skips the tint and leaves the toolbar without an icon. The tint
            // colour is resolved from the current theme on each call.
            DrawableCompat.setTint(
                this,
                requireContext().getThemeColor(ColorResources.toolbarIconColor)
            )
        }
}
