/*
 * Presents three membership levels (base, true, vip) as ViewPager2 pages with labelled tabs.
 * onCreate binds the layout and then notifies the presenter. showLevels builds the pager adapter
 * and its three fragments before reporting the current level through onLevelSelected.
 * setupViewPager and refreshTrueLevel both use that adapter, so they work only after showLevels
 * has built it. Activity results are forwarded to the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.levels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.levels.databinding.ActivityLevelsBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.levels.MemberLevel
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import levels3.LevelsDataHolder
class LevelsActivity : BaseMvpActivity<LevelsActivityView, LevelsPresenter2>(),
    LevelsActivityView {

    override val presenterClass = LevelsPresenter2::class.java
    override fun getAuthType() = AuthType.PIN

    private lateinit var dataBinding: ActivityLevelsBinding

    /**
     * Created only in showLevels; because it is lateinit, setupViewPager or refreshTrueLevel
     * throws if called before that.
     */
    private lateinit var fragmentAdapter: LevelsPagerAdapter

    override fun setupViewPager(itemPosition: Int) {
        dataBinding.viewPager.adapter = fragmentAdapter
        // The adapter is set first so the position is checked against its three pages, 0 to 2.
        dataBinding.viewPager.setCurrentItem(itemPosition)
        val tabLayout: TabLayout = dataBinding.included.tabLayout
        TabLayoutMediator(
            tabLayout,
            dataBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.level_base)
                    1 -> getString(R.string.level_true)
                    2 -> getString(R.string.level_vip)
                    else -> ""
                }
            }
        ).attach()
    }

    override fun showLevels(levelsDataHolder: LevelsDataHolder) {
        // If any of the three levels is missing, the method returns without building the adapter
        // or calling the presenter, so no pages appear.
        val base =
            levelsDataHolder.levels[MemberLevel.BASE] ?: return
        val aTrue =
            levelsDataHolder.levels[MemberLevel.TRUE] ?: return
        val vip = levelsDataHolder.levels[MemberLevel.VIP] ?: return
        fragmentAdapter = LevelsPagerAdapter(supportFragmentManager, lifecycle)
        fragmentAdapter.fragments = listOf(
            BaseLevelFragment.newInstance(levelsDataHolder.info, base),
            TrueLevelFragment.newInstance(levelsDataHolder.info, aTrue),
            VipLevelFragment.newInstance(levelsDataHolder.info, vip, levelsDataHolder.extra)
        )
        // The adapter exists by the time this runs, which setupViewPager depends on.
        presenter.onLevelSelected(levelsDataHolder.info.level)
    }

    override fun refreshTrueLevel() {
        // Relies on TrueLevelFragment sitting at index 1; reordering the list in showLevels would
        // make this cast throw ClassCastException.
        val fragment = fragmentAdapter.fragments[1]
        (fragment as TrueLevelFragment).refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards only the request and result codes; the result Intent is not passed on.
        presenter.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_levels)
        setupToolbar(R.id.toolbar, true)
        presenter.onViewCreated()
    }

    class LevelsPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        /**
         * Empty by default, so the pager shows zero items until showLevels assigns the list.
         */
        var fragments: List<Fragment> = ArrayList()

        /**
         * Item ids are the fragment instances' hash codes, which keeps this consistent with
         * getItemId; for example, assigning a list of new instances produces new ids, so the old
         * pages are dropped instead of reused.
         */
        override fun containsItem(itemId: Long): Boolean =
            fragments.firstOrNull { it.hashCode().toLong() == itemId } != null

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance rather than constructing a new fragment for each
            // position.
            return fragments[(position)]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }
    }

    companion object {

        @JvmStatic
        fun startLevels(from: Activity) {
            from.startActivity(Intent(from, LevelsActivity::class.java))
        }

        @JvmStatic
        fun startLevelsForResult(from: Activity, requestCode: Int) {
            from.startActivityForResult(Intent(from, LevelsActivity::class.java), requestCode)
        }
    }
}
