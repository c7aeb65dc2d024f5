/*
 * Shows the loyalty balance with two tabs, earn and spend, in a ViewPager2. The balance comes from
 * saved state, or else from the launching intent, and is handed to the presenter along with
 * whether the intent carried points. The presenter drives the view back through onPointsUpdated,
 * the account-balance visibility calls and openWebPage. Because buildIntent uses CLEAR_TOP with
 * SINGLE_TOP, relaunching an open dashboard arrives in onNewIntent instead of creating a new
 * screen. The adapter uses each fragment's hashCode as its item id, so swapping in a new spend
 * fragment makes ViewPager2 rebuild that page.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityLoyaltyDashboardBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.loyalty.earn.EarnPointsFragment
import com.solvibex.skrillpayments.v2.ui.loyalty.spend.SpendPointsFragment
import com.fenretia.wallet.web.ui.WebActivity
class LoyaltyDashboardActivity : BaseMvpActivity<LoyaltyDashboardView, LoyaltyDashboardActions>(), LoyaltyDashboardView {

    /**
     * The balance on screen. It is 0 until read in onCreate and is saved across recreation.
     */
    private var loyaltyPoints: Long = 0L

    private lateinit var fragmentAdapter: LoyaltyFragmentAdapter
    private lateinit var dataBinding: ActivityLoyaltyDashboardBinding

    companion object {

        @JvmStatic
        fun buildIntent(from: Context, points: Long? = null, pointsUpdated: Boolean = false): Intent {

            val loyaltyIntent = Intent(from, LoyaltyDashboardActivity::class.java)
            if (points != null) {
                loyaltyIntent.putExtra("extra_loyalty_points", points)
            }
            loyaltyIntent.putExtra("extra_points_updated", pointsUpdated)
            // An existing dashboard on the back stack is brought to the front and given the new
            // intent, rather than stacking a second copy.
            loyaltyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            return loyaltyIntent
        }

        @JvmStatic
        fun createIntent(context: Context, points: Long?) =
            buildIntent(context, points)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_dashboard)

        setupToolbar(R.id.toolbar, true)
        title = ""

        // Saved state wins over the intent, so a balance changed by onPointsUpdated survives
        // rotation instead of reverting to the launch value.
        loyaltyPoints = if (savedInstanceState != null) {
            savedInstanceState.getLong("extra_loyalty_points")
        } else {
            intent.getLongExtra("extra_loyalty_points", 0L)
        }

        // This is true only when buildIntent got non-null points. For example,
        // createIntent(context, null) gives false.
        val pointsUpdated = intent.hasExtra("extra_loyalty_points")

        // The adapter must exist before the presenter is told anything, because onPointsUpdated
        // writes into fragmentAdapter, a lateinit that throws if it is not set.
        setupViewPager()
        getPresenter().setHasPointsExtra(pointsUpdated)
        getPresenter().setLoyaltyPoints(loyaltyPoints)
    }

    fun setupViewPager() {
        fragmentAdapter = LoyaltyFragmentAdapter(supportFragmentManager, lifecycle)
        // Order matters: index 0 is earn and index 1 is spend. setupTabs and onPointsUpdated rely
        // on these positions.
        fragmentAdapter.fragments.add(EarnPointsFragment.newInstance())
        fragmentAdapter.fragments.add(SpendPointsFragment.newInstance(loyaltyPoints))
        dataBinding.viewPager.adapter = fragmentAdapter

        setupTabs()
        dataBinding.setLoyaltyPoints(loyaltyPoints)
    }

    override fun showAccountBalance() {
        // INVISIBLE rather than GONE keeps the view's space, so the app bar layout does not shift
        // when the balance is hidden.
        dataBinding.appBarInclude.tvAccountBalance.visibility = View.VISIBLE
    }

    override fun hideAccountBalance() {
        dataBinding.appBarInclude.tvAccountBalance.visibility = View.INVISIBLE
    }

    override val presenterClass = LoyaltyDashboardActions::class.java

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.menu_loyalty, menu)

        return true
    }

    override fun getAuthType() = AuthType.PIN

    /**
     * FAQ is passed to the presenter, which may answer with openWebPage. Any other item falls
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_faq -> {
            getPresenter().onFaqClicked()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun openWebPage(url: String) {
        WebActivity.start(this, Uri.parse(url), R.string.faq)
    }

    private fun setupTabs() {

        with(dataBinding.appBarInclude) {

            // Tab 0 earns points, tab 1 spends them
            val layoutMediator = TabLayoutMediator(tabLayout, dataBinding.viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.loyalty_earn_points_title)
                    1 -> getString(R.string.loyalty_spend_points_title)
                    else -> ""
                }
            }

            // Without attach the tab layout shows no tabs and does not follow page swipes.
            layoutMediator.attach()
        }
    }

    override fun onPointsUpdated(newBalance: Long) {
        loyaltyPoints = newBalance

        dataBinding.setLoyaltyPoints(loyaltyPoints)

        // Replace the spend points tab so it shows the new balance
        fragmentAdapter.fragments[1] = SpendPointsFragment.newInstance(newBalance)
        // The new fragment has a different hashCode, so getItemId(1) changes. containsItem no
        // longer matches the old id, and ViewPager2 drops the old page and creates the new one.
        fragmentAdapter.notifyItemChanged(1)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replacing the stored intent means later reads of intent see the newest extras, not the
        // ones from the first launch.
        setIntent(intent)
        getPresenter().onNewIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // It uses the same key as the intent extra, and onCreate reads it back before falling back
        // to the intent.
        outState.putLong("extra_loyalty_points", loyaltyPoints)
    }

    class LoyaltyFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle)
        : FragmentStateAdapter(fm, lifecycle) {

        /**
         * Holds the actual page instances. Positions are fixed by insertion order, and an empty
         * list shows no pages.
         */
        var fragments = mutableListOf<Fragment>()

        override fun getItemCount() = fragments.size

        /**
         * This must agree with getItemId. A page whose fragment was replaced is then reported as
         * gone, so its old fragment gets removed.
         */
        override fun containsItem(itemId: Long) =
            fragments.any { it.hashCode().toLong() == itemId }

        override fun getItemId(position: Int) =
            fragments[position].hashCode().toLong()

        /**
         * Returns the stored instance instead of building a new one, so replacing a list entry is
         * what changes a page.
         */
        override fun createFragment(position: Int) =
            fragments[position]
    }

}
