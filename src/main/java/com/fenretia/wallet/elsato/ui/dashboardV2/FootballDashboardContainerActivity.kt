/*
 * Hosts the football dashboard: a view pager with a tab strip, shown behind PIN authentication.
 * onCreate registers the back handler, inflates the layout, sets up the toolbar and title, and
 * then calls presenter.init(). The presenter drives the screen through the view callbacks:
 * showTabs fills the pager and close finishes the activity. Back presses go to the presenter
 * rather than closing the activity directly.
 */
package com.fenretia.wallet.elsato.ui.dashboardV2

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import adapters.FootballDashboardPagerAdapter
import android.os.Bundle
import androidx.activity.addCallback
import app.auth3.NextStep as AuthMethod
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.elsato.R
import com.fenretia.wallet.elsato.databinding.ActivityFootballDashboardContainerBinding
import extensions.stringExtra
import tabs.FootballDashboardTab

class FootballDashboardContainerActivity :
    BaseMvpActivity<FootballDashboardContainerView, FootballDashboardContainerPresenter>(),
    FootballDashboardContainerView {

    private lateinit var binding: ActivityFootballDashboardContainerBinding

    /**
     * Built once, on first use, from the activity's fragment manager and lifecycle, so every
     * showTabs call reuses this one adapter.
     */
    private val adapter: FootballDashboardPagerAdapter by lazy {
        FootballDashboardPagerAdapter(supportFragmentManager, lifecycle)
    }

    /**
     * Read from the launching intent on first access, which happens inside showTabs, under the key
     * EXTRA_DATE_OF_INTEREST.
     */
    private val dateOfInterest: String by lazy { stringExtra(EXTRA_DATE_OF_INTEREST) }

    override val presenterClass: Class<FootballDashboardContainerPresenter> =
        FootballDashboardContainerPresenter::class.java

    override fun getAuthMethod(): AuthMethod = AuthMethod.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        registerBackCallback()

        binding = ActivityFootballDashboardContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableToolbar(R.id.toolbar, true)
        setTitle(R.string.football_screen_title)
        presenter.init()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    override fun close() {
        finish()
    }

    override fun showTabs() {
        val items = listOf(
            FootballDashboardTab.create(dateOfInterest)
        )
        adapter.setItems(items)

        val pager = binding.viewPager
        pager.adapter = adapter
        // Starts on the first page, the only one in the list built above.
        pager.setCurrentItem(0)

        val tabLayout = binding.tabLayout
        // The mediator labels each tab from its position and keeps tab selection and pager page in
        // sync.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.configureTab(position)
        }.attach()
    }

    /**
     * Only position 0 gets the bundles title; any other position gets an empty label.
     */
    private fun TabLayout.Tab.configureTab(position: Int) {
        text = if (position == 0) {
            getString(R.string.bundles_tab_title)
        } else {
            ""
        }
    }

    companion object {
        const val EXTRA_DATE_OF_INTEREST = "EXTRA_DATE_OF_INTEREST"
    }
}
