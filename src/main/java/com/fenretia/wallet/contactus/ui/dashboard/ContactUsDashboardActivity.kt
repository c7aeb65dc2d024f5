/*
 * Hosts a three-tab contact screen (chatbot, call, message) in a ViewPager2 linked to a TabLayout.
 * onCreate inflates the layout, attaches the still-empty pager adapter, then hands the optional
 * string extra to the presenter's selectFragment. The tabs, fragments and current page are all set
 * up in selectPage, a MyCasesContainerView callback. The companion starters put a
 * DashboardOption's name under EXTRAS_KEY, or add no extra at all.
 */
package com.fenretia.wallet.contactus.ui.dashboard

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.auth3.NextStep as AuthMode
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.contactus.databinding.ActivityContactUsDashboardBinding
import com.fenretia.wallet.contactus.ui.callus.CallUsFragment
import com.fenretia.wallet.contactus.ui.chat.ChatbotFragment
import com.fenretia.wallet.contactus.ui.mycases.MessageUsFragment
import com.fenretia.wallet.gui.components.R
import entrypoint.EntryPoint
import tracking.ScreenTracked
import uiresources.StringResources

class ContactUsDashboardActivity : BaseMvpActivity<MyCasesContainerView, MyCasesContainerPresenter>(), MyCasesContainerView {

    /**
     * Assigned in onCreate before setupPager or selectPage read it.
     */
    private lateinit var binding: ActivityContactUsDashboardBinding

    /**
     * Created on first access in setupPager, and bound to the activity's fragment manager and
     * lifecycle so page fragments are added to and driven by the activity.
     */
    private val pagerAdapter by lazy {
        DashboardPagerAdapter(supportFragmentManager, lifecycle)
    }

    override val presenterClass: Class<MyCasesContainerPresenter> = MyCasesContainerPresenter::class.java

    override fun getAuthType(): AuthMode = AuthMode.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        setupPager()
        // Null when the screen was opened through start(), which sets no extra; the presenter
        // receives that null as is.
        val extrasKey = intent.getStringExtra(EXTRAS_KEY)
        presenter.selectFragment(extrasKey)
    }

    override fun selectPage(selectedPosition: Int) {
        // Position-to-title pairs; the mediator looks titles up with getOrNull, so a position with
        // no entry gets an empty tab label instead of throwing.
        val fms = listOf(
            0 to StringResources.tabChatbot,
            1 to StringResources.tabCallUs,
            2 to StringResources.tabMessageUs
        )

        TabLayoutMediator(binding.appBar.tlTabLayout, binding.viewPager) { tab, position ->
            tab.text = fms.getOrNull(position)?.let { getString(it.second) } ?: ""
        }.attach()

        // Items are assigned before currentItem is set so the requested position exists in the
        // adapter; fresh fragment instances also mean fresh hashCode-based item IDs.
        pagerAdapter.items = listOf(
            ChatbotFragment.newInstance(),
            CallUsFragment.newInstance(),
            MessageUsFragment.newInstance(EntryPoint.CONTACT_US_DASHBOARD)
        )
        pagerAdapter.notifyItemRangeChanged(0, pagerAdapter.items.size)
        binding.viewPager.currentItem = selectedPosition
    }

    private fun setupPager() = with(binding) {
        viewPager.adapter = pagerAdapter
    }

    /**
     * ViewPager2 adapter for dynamically updating fragments' collections at runtime.
     * Requires setting new value for list property "items" every time list of fragments changes.
     */
    class DashboardPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        var items: List<Fragment> = emptyList()

        /**
         * Matches by the same hashCode-derived ID that getItemId hands out, letting
         * FragmentStateAdapter tell which fragments it holds still belong to the current items
         * list after that list is replaced.
         */
        override fun containsItem(itemId: Long): Boolean {
            return items.find { fragment -> fragment.hashCode().toLong() == itemId } != null
        }

        override fun createFragment(position: Int): Fragment = items[position]

        override fun getItemCount(): Int = items.size

        override fun getItemId(position: Int): Long {
            return items[position].hashCode().toLong()
        }
    }

    companion object {

        private const val EXTRAS_KEY = "selected_fragment"

        @ScreenTracked
        fun start(from: Activity) {
            val starter = Intent(from, ContactUsDashboardActivity::class.java)
            from.startActivity(starter)
        }

        @ScreenTracked
        fun startWithOptionSelected(from: Activity, option: DashboardOption) {
            val extras = buildOptionBundle(option)
            val starter = Intent(from, ContactUsDashboardActivity::class.java)
            from.startActivity(starter.putExtras(extras))
        }

        private fun buildOptionBundle(option: DashboardOption) =
            bundleOf(EXTRAS_KEY to option.name)
    }
}
