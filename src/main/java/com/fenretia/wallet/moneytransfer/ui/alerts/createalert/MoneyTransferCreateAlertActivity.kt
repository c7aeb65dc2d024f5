/*
 * Shows a screen for creating an alert, with two tabs over a view pager: a target-rate page and a
 * daily-rate page. Each page's fragment is built from the optional configuration that start() puts
 * into the launching intent. onCreate binds the layout, sets the toolbar and title, and wires the
 * pager. It then calls viewModel.initStateProvider(). Both pages read the same extra, so they get
 * the same configuration, or null if none was passed.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.createalert

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCreateAlertBinding
import com.fenretia.wallet.moneytransfer.ui.alerts.setupalert.dailyrate.MoneyTransferDailyRateFragment
import com.fenretia.wallet.moneytransfer.ui.alerts.setupalert.targetrate.MoneyTransferTargetRateFragment
import app.auth3.NextStep as AuthMode
import config.FragmentConfiguration
import strings.AppResourceIds
import tracking.ScreenTracked
import activityresult.bindContentView
class MoneyTransferCreateAlertActivity :
    CreateAlertBaseActivity<Any, CreateAlertViewModel>() {

    override val viewModelClass = CreateAlertViewModel::class.java

    private lateinit var binding: ActivityMoneyTransferCreateAlertBinding

    override fun getAuthMode(): AuthMode = AuthMode.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here, before setupViewPager() reads it, because reading a
        // lateinit field before assignment throws.
        binding = bindContentView(ActivityMoneyTransferCreateAlertBinding::inflate)
        initToolbar(R.id.toolbar, provideBackButton = true)
        setTitle(AppResourceIds.money_transfer_create_alert_label_title)
        setupViewPager()
        viewModel.initStateProvider()
    }

    private fun setupViewPager() {
        // The tabs are linked before the adapter exists; the tab layout listens for adapter
        // changes, so it builds its tabs when the next line sets the adapter.
        binding.layoutTabs.tlTabLayout.setupWithViewPager(binding.vpViewPager)
        binding.vpViewPager.adapter = AlertTypesPagerAdapter(supportFragmentManager)
    }

    private inner class AlertTypesPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The extra is read again each time a fragment is created for a position, and it may be
         * null because start() accepts a null configuration.
         */
        override fun getItem(position: Int): Fragment {
            val configuration = IntentCompat.getParcelableExtra(
                intent,
                "EXTRA_CONFIGURATION",
                FragmentConfiguration::class.java
            )
            // Any position other than 0 gets the daily-rate page; with a count of 2, that is only
            // position 1.
            return if (position == 0) {
                MoneyTransferTargetRateFragment.newInstance(configuration)
            } else {
                MoneyTransferDailyRateFragment.newInstance(configuration)
            }
        }

        /**
         * The titles follow the same position order as getItem, so tab 0 reads target rate and tab
         * 1 reads daily rate.
         */
        override fun getPageTitle(position: Int): CharSequence =
            if (position == 0) {
                getString(AppResourceIds.money_transfer_alerts_type_label_target_rate)
            } else {
                getString(AppResourceIds.money_transfer_alerts_type_label_daily_rate)
            }

        /**
         * Must stay in step with the two branches in getItem and getPageTitle.
         */
        override fun getCount(): Int = 2
    }

    companion object {
        @ScreenTracked
        fun start(from: Activity, configuration: FragmentConfiguration?) {
            val intent = Intent(from, MoneyTransferCreateAlertActivity::class.java).apply {
                // The key must match the one getItem reads, and a null configuration reaches the
                // fragments as null.
                putExtra("EXTRA_CONFIGURATION", configuration)
            }
            from.startActivity(intent)
        }
    }
}
