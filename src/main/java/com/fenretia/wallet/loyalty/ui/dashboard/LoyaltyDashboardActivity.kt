/*
 * Shows the loyalty dashboard as a ViewPager2 of earn, redeem and history fragments under a tab
 * strip, with the points value bound into the layout. onCreate restores the points, builds the
 * fragment adapter and then drives the presenter. initViews attaches that adapter to the pager and
 * selects the tab named in the intent, so it relies on onCreate having built the adapter first, or
 * the lateinit access throws. The presenter calls back into updatePoints and removeRedeemTab,
 * which edit the adapter's list in place and notify it.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.loyalty.R
import com.solvibex.skrillpayments.databinding.ActivityLoyaltyDashboardBinding as LoyaltyDashboardBinding
import com.fenretia.wallet.loyalty.ui.dashboard.contract.DashboardPresenter
import com.fenretia.wallet.loyalty.ui.dashboard.contract.DashboardView
import com.fenretia.wallet.loyalty.ui.earn.EarnFragment
import com.fenretia.wallet.loyalty.ui.history.HistoryFragment
import com.fenretia.wallet.loyalty.ui.spend.RedeemFragment
import com.fenretia.wallet.utils.getLongExtraOrDefault
import app.model5.LoyaltyTab
class LoyaltyDashboardActivity : BaseMvpActivity<DashboardView, DashboardPresenter>(), DashboardView {

    override val presenterClass: Class<DashboardPresenter> = DashboardPresenter::class.java

    private lateinit var fragmentAdapter: LoyaltyDashboardFragmentAdapter

    private lateinit var dataBinding: LoyaltyDashboardBinding
    /**
     * Current points, passed to each new RedeemFragment and saved across recreation by
     * onSaveInstanceState.
     */
    private var loyaltyPoints = 0L

    override fun getAuthType() = AuthType.PIN

    override fun initViews() {
        setupViewPager()
    }

    private fun setupViewPager() {
        val tab = getTabExtra(intent)
        dataBinding.viewPager.adapter = this.fragmentAdapter
        // Falls back to the first tab when the requested fragment is not in the list. For example,
        // REDEEM selects index 1 while it is present, and index 0 once removeRedeemTab has dropped
        // it.
        dataBinding.viewPager.currentItem = if (hasTab(tab)) findTabPosition(tab) else 0
        setupTabLayout()
    }

    /**
     * Matches on the exact runtime class. Returns -1 when no item matches, which is why callers
     * check hasTab first.
     */
    private fun findTabPosition(tabEnum: LoyaltyTab) =
        fragmentAdapter.items.indexOfFirst { it::class == getTabClass(tabEnum) }

    private fun setupTabLayout() {
        with(dataBinding) {
            val tabLayout = toolbarLayout.tlTabLayout
            val viewPager = dataBinding.viewPager
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The title is chosen from the fragment's class rather than its position. After the redeem
        // tab is removed, the history fragment at index 1 still gets the history title.
        tab.text = when (fragmentAdapter.items[position]::class) {
            EarnFragment::class -> getString(R.string.loyalty_tab_earn)
            RedeemFragment::class -> getString(R.string.loyalty_tab_redeem)
            HistoryFragment::class -> getString(R.string.loyalty_tab_history)
            else -> ""
        }
    }

    private fun initFragmentAdapter() {
        fragmentAdapter = LoyaltyDashboardFragmentAdapter(supportFragmentManager, lifecycle)
        fragmentAdapter.items = mutableListOf(
            EarnFragment.newInstance(),
            RedeemFragment.newInstance(loyaltyPoints),
            HistoryFragment.newInstance()
        )
    }

    override fun showBalance() {
        dataBinding.toolbarLayout.tvAccountBalance.visibility = View.VISIBLE
    }


    override fun hideBalance() {
        dataBinding.toolbarLayout.tvAccountBalance.visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_dashboard)

        enableActionBarBackButton(R.id.toolbar, true)
        title = ""

        // When saved state exists, its stored value wins and the intent extra is not read.
        loyaltyPoints = savedInstanceState?.getLong(EXTRA_LOYALTY_POINTS)
                ?: getLongExtraOrDefault(EXTRA_LOYALTY_POINTS, 0L)

        val pointsUpdated = intent.getBooleanExtra(EXTRA_IS_POINTS_UPDATED, false)

        // The adapter is built before the presenter is driven, because the view callbacks
        // updatePoints and removeRedeemTab read its items.
        initFragmentAdapter()

        presenter.run {
            setPointsUpdated(pointsUpdated)
            onViewCreated()
            setLoyaltyPoints(loyaltyPoints)
            loadPoints()
        }

        dataBinding.setLoyaltyPoints(loyaltyPoints)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loyalty_dashboard, menu)
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later intent reads see the new extras. With the SINGLE_TOP
        // and CLEAR_TOP flags from buildIntent, a running instance receives relaunches here
        // instead of being recreated.
        setIntent(intent)
        presenter.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_loyalty_info -> {
                presenter.onInfoClicked()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun getTabExtra(intent: Intent?): LoyaltyTab {
        val tab = intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_ACTIVE_TAB, LoyaltyTab::class.java) }
        // Throws IllegalStateException when the extra is absent. buildIntent always writes it,
        // defaulting to EARN.
        checkNotNull(tab)
        return tab
    }

    override fun updatePoints(loyaltyPoints: Long) {
        val pointsTabEnum = LoyaltyTab.REDEEM
        val pointsTabIndex = findTabPosition(pointsTabEnum)
        this.loyaltyPoints = loyaltyPoints
        dataBinding.setLoyaltyPoints(loyaltyPoints)

        // A fresh RedeemFragment carries the new points, so going from 0 to 500 swaps index 1 for
        // a new instance. The new instance gets a different hash-based item id, so the adapter
        // discards the old fragment and creates the new one.
        if (hasTab(pointsTabEnum)) {
            fragmentAdapter.items[pointsTabIndex] = RedeemFragment.newInstance(loyaltyPoints)
            fragmentAdapter.notifyItemChanged(pointsTabIndex)
        }
    }

    override fun openUrl(url: String) {
        navigator.webNavigator.openUrl(this, url, R.string.loyalty_web_title)
    }

    override fun removeRedeemTab() {
        val pointsTabEnum = LoyaltyTab.REDEEM
        val pointsTabIndex = findTabPosition(pointsTabEnum)
        // Removing the item shifts the later tabs left, moving history from 2 to 1. The
        // notification lets the attached TabLayoutMediator rebuild the tabs.
        if (hasTab(pointsTabEnum)) {
            fragmentAdapter.items.removeAt(pointsTabIndex)
            fragmentAdapter.notifyItemRemoved(pointsTabIndex)
        }
    }

    private fun getTabClass(tab: LoyaltyTab) = when (tab) {
        LoyaltyTab.EARN -> EarnFragment::class
        LoyaltyTab.REDEEM -> RedeemFragment::class
        LoyaltyTab.HISTORY -> HistoryFragment::class
    }

    private fun hasTab(tabEnum: LoyaltyTab) =
        fragmentAdapter.items.any { it::class == getTabClass(tabEnum) }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(EXTRA_LOYALTY_POINTS, loyaltyPoints)
    }

    /**
     * Holds prebuilt fragment instances. createFragment returns the stored instance rather than
     * constructing one.
     */
    private class LoyaltyDashboardFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
        var items: MutableList<Fragment> = ArrayList()

        override fun createFragment(position: Int) = items[position]
        override fun getItemCount() = items.size

        // Fragments are identified by their hash code
        override fun containsItem(itemId: Long) = items.any { it.hashCode().toLong() == itemId }
        /**
         * Item ids come from the instance hash code, which lets updatePoints signal a replacement
         * through a changed id. containsItem uses the same rule so the adapter can tell which
         * saved fragments still belong to the list.
         */
        override fun getItemId(position: Int) = items[position].hashCode().toLong()
    }

    companion object {
        private const val EXTRA_ACTIVE_TAB = "extra_open_tab"
        private const val EXTRA_LOYALTY_POINTS = "extra_loyalty_points"
        private const val EXTRA_IS_POINTS_UPDATED = "extra_points_updated"

        @JvmStatic
        @JvmOverloads
        fun buildIntent(
            from: Context,
            loyaltyPoints: Long? = null,
            isPointsUpdated: Boolean = false,
            activeTab: LoyaltyTab = LoyaltyTab.EARN,
        ): Intent {
            val intent = Intent(from, LoyaltyDashboardActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        EXTRA_LOYALTY_POINTS to loyaltyPoints,
                        EXTRA_IS_POINTS_UPDATED to isPointsUpdated,
                        EXTRA_ACTIVE_TAB to activeTab,
                    )
                )
                // Together with SINGLE_TOP, CLEAR_TOP reuses an existing dashboard on the back
                // stack, clears the screens above it and routes the intent to onNewIntent.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            from.startActivity(intent)
            return intent
        }
    }
}
