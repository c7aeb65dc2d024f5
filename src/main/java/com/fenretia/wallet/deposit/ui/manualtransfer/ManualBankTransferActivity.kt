/*
 * Hosts the manual bank transfer screen, which is launched by one of the two start functions. It
 * reads an optional amount and a global-collect flag from the intent and passes both to the
 * presenter's startFlow. The presenter then answers through the view interface with one of three
 * outcomes: an empty state, a single bank detail shown without tabs, or a list shown as tabbed
 * pages titled by currency. Each bank detail becomes a ManualBankTransferFragment held in a
 * ViewPager2 adapter, and the adapter's page list is replaced as a whole each time. The screen
 * requires PIN authentication.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.deposit.databinding.ActivityManualBankTransferBinding
import com.fenretia.wallet.gui.components.R
import annotations.MethodMarker
import app.auth3.NextStep
import activityresult.bindContentView
import bankdetails.BankDetailUiModel

internal class ManualBankTransferActivity :
    ManualBankTransferActivityBase<ManualBankTransferActivityView, ManualBankTransferPresenterContract>(),
    ManualBankTransferActivityView {

    companion object {

        private const val EXTRA_DEPOSIT_AMOUNT = "EXTRA_DEPOSIT_AMOUNT"
        private const val EXTRA_IS_GLOBAL_COLLECT_SUPPORTED = "EXTRA_IS_GLOBAL_COLLECT_SUPPORTED"

        @MethodMarker
        fun start(fromActivity: Activity) {
            fromActivity.startActivity(
                Intent(fromActivity, ManualBankTransferActivity::class.java)
            )

            fromActivity.overridePendingTransition(
                R.anim.slide_from_right_to_zero,
                R.anim.do_not_move
            )
        }

        fun start(fromActivity: Activity, amount: String, isGlobalCollectSupported: Boolean) {
            // Both values travel in one bundle, and the same slide-in transition as the extra-less
            // overload is applied right after startActivity.
            val intent = Intent(fromActivity, ManualBankTransferActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        EXTRA_DEPOSIT_AMOUNT to amount,
                        EXTRA_IS_GLOBAL_COLLECT_SUPPORTED to isGlobalCollectSupported
                    )
                )
            }
            fromActivity.startActivity(intent)
            fromActivity.overridePendingTransition(
                R.anim.slide_from_right_to_zero,
                R.anim.do_not_move
            )
        }
    }

    override val presenterClass = ManualBankTransferPresenterContract::class.java

    private lateinit var binding: ActivityManualBankTransferBinding
    /**
     * Lazy, so the adapter is created on first use by a show method, after supportFragmentManager
     * and lifecycle exist.
     */
    private val pagerAdapter by lazy { ManualBankTransferPagerAdapter(supportFragmentManager, lifecycle) }

    override fun getAuthenticationType() = NextStep.PIN

    class ManualBankTransferPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        /**
         * Set by the activity before each notify call; createFragment returns the stored instance
         * rather than building a new one, so pager positions map directly to this list.
         */
        var items: List<Fragment> = emptyList()

        override fun getItemCount() = items.size

        override fun createFragment(position: Int) = items[position]

        // Pages are identified by the hash codes of their fragments.
        override fun getItemId(position: Int): Long {
            return items[position].hashCode().toLong()
        }

        /**
         * Must agree with getItemId so that FragmentStateAdapter can tell which of its existing
         * fragments still belong after items is replaced.
         */
        override fun containsItem(itemId: Long): Boolean {
            return items.any { it.hashCode().toLong() == itemId }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is assigned before startFlow, so any view callback that startFlow triggers can
        // use the lateinit binding.
        binding = bindContentView(ActivityManualBankTransferBinding::inflate)

        setupToolbar(R.id.toolbar, true)
        presenter.startFlow(getDepositAmount(), isGlobalCollectSupported())
    }

    private fun getDepositAmount(): String? {
        return intent.getStringExtra(EXTRA_DEPOSIT_AMOUNT)
    }

    private fun isGlobalCollectSupported(): Boolean {
        return intent.getBooleanExtra(EXTRA_IS_GLOBAL_COLLECT_SUPPORTED, false)
    }

    override fun showEmptyState() {
        // The adapter is never attached on this path, and tabTitle is the only one of these three
        // views left visible.
        binding.pager.isVisible = false
        binding.toolbar.tlTabLayout.isVisible = false
        binding.tabTitle.isVisible = true
    }

    override fun showSingleBankDetail(bankDetailUiModel: BankDetailUiModel) {
        binding.pager.adapter = pagerAdapter
        // A single page needs no tab selector; items is replaced before the notify call so the
        // adapter reports the new count, here notifyItemRangeChanged(0, 1).
        binding.toolbar.tlTabLayout.isVisible = false
        pagerAdapter.items = listOf(ManualBankTransferFragment.newInstance(bankDetailUiModel))
        pagerAdapter.notifyItemRangeChanged(0, pagerAdapter.items.size)
    }

    override fun showBankDetailsList(bankDetailsList: List<BankDetailUiModel>) {
        binding.pager.adapter = pagerAdapter

        // Tab titles are read from bankDetailsList by position, so for a list of EUR and USD
        // details, tab 0 reads EUR and tab 1 reads USD, matching fragment order in items.
        TabLayoutMediator(binding.toolbar.tlTabLayout, binding.pager) { tab, position ->
            tab.text = bankDetailsList[position].currency
        }.attach()

        pagerAdapter.items = bankDetailsList.map {
            ManualBankTransferFragment.newInstance(it)
        }
        pagerAdapter.notifyItemRangeChanged(0, pagerAdapter.items.size)
    }
}
