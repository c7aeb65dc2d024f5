/*
 * Screen that shows money-transfer limits as three swipeable tabs. start() puts MoneyTransferData
 * into the intent, and onCreate reads it back and hands it to the presenter's loadLimits.
 * showLimits, from the view interface, receives the limit models and the tab to open. It wraps
 * each model in a MoneyTransferLimitFragment and installs the fragments in LimitsPagerAdapter on
 * the ViewPager2. Only then does it call setupTabs to link the tab strip to the pager.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import annotations.MethodMarker
import app.auth3.NextStep
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferLimitsBinding
import strings.StringIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class MoneyTransferLimitsActivity :
    MoneyTransferLimitsHiltActivity<MoneyTransferLimitsView, MoneyTransferLimitsContract>(),
    MoneyTransferLimitsView {

    override val presenterClass: Class<MoneyTransferLimitsContract> = MoneyTransferLimitsContract::class.java

    override fun getAuthenticationType(): NextStep = NextStep.PIN

    private lateinit var dataBinding: ActivityMoneyTransferLimitsBinding
    private lateinit var fragmentAdapter: LimitsPagerAdapter

    private fun setupTabs(selectedTabPosition: Int) {
        fun configureTab(tab: TabLayout.Tab, position: Int) {
            // Titles follow page order; any position past 2 gets an empty title.
            tab.text = when (position) {
                0 -> getString(StringIds.limitsFirstTab)
                1 -> getString(StringIds.limitsSecondTab)
                2 -> getString(StringIds.limitsThirdTab)
                else -> ""
            }
        }

        with(dataBinding) {
            // attach() needs the pager's adapter to be set already, which is why setupTabs runs
            // after the adapter is assigned in showLimits.
            TabLayoutMediator(
                tabs.tlTabLayout,
                pager,
                ::configureTab
            ).attach()
            // For example, selectedTabPosition 1 opens the second tab, which shows the second
            // model in the list.
            pager.currentItem = selectedTabPosition
        }
    }

    override fun setUpToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setUpToolbar(toolbarLayoutId, includeBackButton)
        // Runs after the base setup, so the tinted close icon is the one applied last.
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            this.getThemeColor(ColorResources.toolbarIconTint)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated before setUpToolbar, which is given the toolbar id from this
        // layout.
        dataBinding = bindContentView(ActivityMoneyTransferLimitsBinding::inflate)
        setUpToolbar(R.id.toolbar, true)

        // Read with the same key that start() writes, so the activity must be launched through
        // start().
        val transferData =
            this.getRequiredParcelableExtra<MoneyTransferData>(
                ARG_MONEY_TRANSFER_DATA,
                MANDATORY_EXTRA_MESSAGE
            )

        presenter.loadLimits(transferData)
    }

    override fun showLimits(limitsUiModelList: List<MoneyTransferLimitUiModel>, selectedLimitsPosition: Int) {
        // Requires at least three models: indexes 0 to 2 are read directly, and any further model
        // is not shown.
        fragmentAdapter = LimitsPagerAdapter(supportFragmentManager, lifecycle).also {
            it.items = listOf(
                MoneyTransferLimitFragment.newInstance(limitsUiModelList[0]),
                MoneyTransferLimitFragment.newInstance(limitsUiModelList[1]),
                MoneyTransferLimitFragment.newInstance(limitsUiModelList[2])
            )
        }

        dataBinding.pager.adapter = fragmentAdapter

        setupTabs(selectedLimitsPosition)
    }

    companion object {
        private const val ARG_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val MANDATORY_EXTRA_MESSAGE =
            "Missing mandatory extra! Did you start the activity using start()"

        @MethodMarker
        fun start(activity: Activity, moneyTransferData: MoneyTransferData) {
            val intent = Intent(activity, MoneyTransferLimitsActivity::class.java).apply {
                putExtra(ARG_MONEY_TRANSFER_DATA, moneyTransferData)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Serves a fixed list of fragments that already exist; createFragment returns the instance at
     * that position rather than building a new one.
     */
    class LimitsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        var items: List<Fragment> = ArrayList()

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment = items[position]

        /**
         * Must agree with getItemId, because FragmentStateAdapter uses it to decide whether a
         * saved page still belongs to the current items.
         */
        override fun containsItem(itemId: Long): Boolean {
            return items.any {
                it.hashCode().toLong() == itemId
            }
        }

        // Each page is identified by the hash code of its fragment
        override fun getItemId(position: Int): Long {
            return items[position].hashCode().toLong()
        }
    }
}
