/*
 * Hosts the rate-alert creation screen: a content switcher above a ViewPager2 whose two pages are
 * the target-rate and daily-rate setup fragments, each built from the same RateAlertConfiguration
 * read from this fragment's arguments. Once the view exists, presenter.init is called, and the
 * pager and switcher are only built when showTabItems is invoked. Both controls report to the
 * presenter. Switcher taps go to selectTab with the item id, and swipes go to onPageSelected with
 * the page index. The presenter can move the pager through setSelectedTab and relabel the switcher
 * through updateTabItems.
 */
package com.fenretia.wallet.ralvilor.ui.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import activityresult.getRequiredParcelable
import com.fenretia.wallet.ralvilor.databinding.FragmentRalviLorCreateBinding
import com.fenretia.wallet.ralvilor.ui.create.model.RateAlertTabItem
import com.fenretia.wallet.ralvilor.ui.setup.dailyrate.RalviLorDailyRateFragment
import com.fenretia.wallet.ralvilor.ui.setup.targetrate.RalviLorTargetRateFragment
import app.filters.ContentSwitcherItem
import ralvilor.RateAlertConfiguration
import ratealertscreate.BaseRalviLorFragment
import ralvilor.create.RateAlertCreatePresenter
import ralvilor.create.RateAlertCreateView
import app.ralvilor.RalviLorStrings

class RalviLorCreateFragment :
    BaseRalviLorFragment<RateAlertCreateView, RateAlertCreatePresenter, FragmentRalviLorCreateBinding>(),
    RateAlertCreateView {

    companion object {
        /**
         * Key under which newInstance stores the configuration and the lazy configuration property
         * reads it back.
         */
        private const val ARGUMENT_CONFIGURATION = "ARGUMENT_CONFIGURATION"

        /**
         * Passing the configuration through the arguments bundle lets it survive fragment
         * recreation, which a constructor parameter would not.
         */
        fun newInstance(configuration: RateAlertConfiguration): RalviLorCreateFragment =
            RalviLorCreateFragment().apply {
                arguments = bundleOf(ARGUMENT_CONFIGURATION to configuration)
            }
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRalviLorCreateBinding =
        FragmentRalviLorCreateBinding::inflate
    override val viewModelClass: Class<RateAlertCreatePresenter> = RateAlertCreatePresenter::class.java
    override val layoutId: Int = RalviLorStrings.createLayout

    /**
     * Read from the arguments on first access, which is when the adapter creates a page, and
     * cached after that.
     */
    private val configuration: RateAlertConfiguration by lazy {
        arguments.getRequiredParcelable<RateAlertConfiguration>(ARGUMENT_CONFIGURATION)
    }

    /**
     * The adapter is attached before the switcher is filled and wired, so a tab tap always has a
     * pager to act on.
     */
    override fun showTabItems(tabItems: List<ContentSwitcherItem>) {
        setupPager()
        setupTabs(tabItems)
    }

    override fun updateTabItems(tabItems: List<ContentSwitcherItem>) {
        viewBinding.switcher.setItems(tabItems)
    }

    /**
     * ViewPager2 fires onPageSelected when the position changes, so this also reaches
     * presenter.onPageSelected through the callback set in setupPager.
     */
    override fun setSelectedTab(position: Int) {
        viewBinding.pager.setCurrentItem(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.init()
    }

    private fun setupTabs(tabItems: List<ContentSwitcherItem>) {
        updateTabItems(tabItems)
        viewBinding.switcher.setItemSelectedListener { presenter.selectTab(it.itemId) }
    }

    private fun setupPager() {
        // The pages are child fragments of this fragment, so their state is kept and restored
        // together with this screen.
        viewBinding.pager.adapter = RalviLorPagerAdapter(childFragmentManager, lifecycle)
        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(position)
            }
        })
    }

    private inner class RalviLorPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * findByPosition uses first, so it throws for a position that no entry has. Positions 0
         * and 1 match TARGET_RATE and DAILY_RATE, so this holds while getItemCount equals the
         * entry count.
         */
        override fun createFragment(position: Int): Fragment =
            when (RateAlertTabItem.findByPosition(position)) {
                RateAlertTabItem.TARGET_RATE -> RalviLorTargetRateFragment.newInstance(configuration)
                RateAlertTabItem.DAILY_RATE -> RalviLorDailyRateFragment.newInstance(configuration)
            }

        override fun getItemCount() = RateAlertTabItem.entries.size
    }

}
