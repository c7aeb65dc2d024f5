/*
 * Shows the member's levels as three swipeable tabs, one each for base, true and VIP benefits,
 * with skeleton placeholders while loading. onCreate inflates the layout, attaches the pager
 * adapter and tab titles, then calls presenter.init(). The presenter drives the screen through the
 * LevelsView methods. showLevels builds one fragment per level from the data holder, then reports
 * the current level back to the presenter.
 */
package com.fenretia.wallet.levels.ui.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.levels.databinding.ActivityLevelsBinding
import app.res2.ResourceIds
import app.res2.ViewIds
import activityresult.ParsingResultContract
import activityresult.bindContentView
import app.vip.levels.VipLevelType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.levels.ui.levelbase.BaseLevelFragment
import com.fenretia.wallet.levels.ui.leveltrue.TrueLevelFragment
import com.fenretia.wallet.levels.ui.levelvip.VipLevelFragment
import levels3.LevelsDataHolder
import ui.pager2.FragmentItemsAdapter

class LevelsActivity : InjectableLevelsActivity<LevelsView, LevelsPresenter>(), LevelsView {

    /**
     * Created lazily on first access, which happens in onCreate, so it binds to this activity's
     * fragment manager and lifecycle.
     */
    private val pagerAdapter by lazy { createPagerAdapter() }

    override val presenterClass: Class<LevelsPresenter> = LevelsPresenter::class.java

    private lateinit var binding: ActivityLevelsBinding

    private fun createPagerAdapter(): FragmentItemsAdapter = FragmentItemsAdapter(supportFragmentManager, lifecycle)

    /**
     * Titles follow the order in which showLevels fills the adapter: 0 is base, 1 is true and 2 is
     * VIP. Any other position gets an empty title.
     */
    private fun attachTabs() {
        TabLayoutMediator(
            binding.toolbarLayout.tlTabLayout,
            binding.pager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = when (position) {
                0 -> getString(ResourceIds.levelsTabBase)
                1 -> getString(ResourceIds.levelsTabTrue)
                2 -> getString(ResourceIds.levelsTabVip)
                else -> ""
            }
        }.attach()
    }

    /**
     * Both skeleton placeholders are toggled together, and hideProgress reverses this.
     */
    override fun showProgress() {
        binding.skeletonTwo.visibility = View.VISIBLE
        binding.skeletonOne.visibility = View.VISIBLE
    }

    override val nextStep: NextStep get() = NextStep.PIN

    override fun hideProgress() {
        binding.skeletonTwo.visibility = View.GONE
        binding.skeletonOne.visibility = View.GONE
    }

    /**
     * Jumps straight to the page with no scroll animation. itemPosition uses the same 0 to 2 order
     * as the tabs.
     */
    override fun selectTab(itemPosition: Int) {
        binding.pager.setCurrentItem(itemPosition, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned first, because the pager and tab wiring below read binding.
        binding = bindContentView(BindingInflater)
        setUpToolbar(ViewIds.levelsToolbar, true)
        binding.pager.adapter = pagerAdapter
        attachTabs()

        // Called last so the pager and tabs already exist when the presenter starts working with
        // the view.
        presenter.init()
    }

    override fun showLevels(levelsDataHolder: LevelsDataHolder) {
        // If any of the three levels has no benefits entry, the method returns early, the pager
        // keeps its old pages and setMemberLevel is not called.
        val baseLevelBenefits = levelsDataHolder.levelsBenefits[VipLevelType.BASE]
        baseLevelBenefits ?: return

        val trueLevelBenefits = levelsDataHolder.levelsBenefits[VipLevelType.TRUE]
        trueLevelBenefits ?: return

        val vipLevelBenefits = levelsDataHolder.levelsBenefits[VipLevelType.VIP]
        vipLevelBenefits ?: return

        pagerAdapter.items = mutableListOf(
            BaseLevelFragment.newInstance(levelsDataHolder.levelsInfo, baseLevelBenefits),
            TrueLevelFragment.newInstance(levelsDataHolder.levelsInfo, trueLevelBenefits),
            VipLevelFragment.newInstance(
                levelsDataHolder.levelsInfo, vipLevelBenefits, levelsDataHolder.levelsVipLimits
            )
        )

        // The adapter is told its whole list changed. Only after the pages exist is the current
        // level passed to the presenter.
        pagerAdapter.notifyDataSetChanged()
        presenter.setMemberLevel(levelsDataHolder.levelsInfo.currentLevel)
    }

    /**
     * Lets a caller open this screen through the Activity Result API with no input, and hands the
     * returned result to the extractor given to the base class.
     */
    class ResultContract : ParsingResultContract<Unit, Intent?>(ResultOkIntentExtractor()) {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, LevelsActivity::class.java)
        }
    }

    companion object {
        @MethodMarker
        fun start(from: Activity) {
            from.startActivity(Intent(from, LevelsActivity::class.java))
        }
    }

}
