/*
 * Hosts the rate-alert creation screen behind PIN authentication: a toolbar with tabs over a view
 * pager holding two fragments, one for a target rate and one for a daily rate. onCreate inflates
 * the data-bound layout and sets up the toolbar, title and pager, then reports an analytics event
 * through the presenter. The optional Configuration that launch puts in the intent is handed to
 * whichever fragment the pager creates.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.ralvilor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCreateAlertBinding as CreateAlertBinding
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.Configuration
import com.solvibex.skrillpayments.v2.ui.moneytransfer.CreateAlertView
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferBaseActivity
import kotlin.jvm.JvmStatic

class MoneyTransferCreateAlertActivity : MoneyTransferBaseActivity<Any, CreateAlertContract>(),
    CreateAlertView {

    private lateinit var dataBinding: CreateAlertBinding

    override val presenterClass: Class<CreateAlertContract> = CreateAlertContract::class.java

    override fun getAuthenticationType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_money_transfer_create_alert
        )

        setupToolbar(R.id.toolbar, true)
        setTitle(R.string.create_alert)
        setupViewPager()
        presenter.trackCreateAlert()
    }

    private fun setupViewPager() {
        // TabLayout listens for adapter changes on the pager, so the tabs are filled in once the
        // adapter is assigned on the next line.
        dataBinding.toolbarLayout.tabs.setupWithViewPager(dataBinding.vpCreateAlert)
        dataBinding.vpCreateAlert.adapter = AlertPagerAdapter(supportFragmentManager)
    }

    private inner class AlertPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment {
            // Read afresh for every page; it is null when the screen was launched without a
            // configuration, and is passed on as null.
            val configuration: Configuration? =
                intent.getParcelableExtra("EXTRA_CONFIGURATION")
            // Position 0 is the target-rate page; any other position, which given a count of 2
            // means 1, is the daily-rate page. getPageTitle follows the same split.
            return if (position == 0) {
                TargetRateFragment.newInstance(configuration)
            } else {
                DailyRateFragment.newInstance(configuration)
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                getString(R.string.target_rate)
            } else {
                getString(R.string.daily_rate)
            }

        }
    }

    companion object {
        @JvmStatic
        fun launch(from: Activity, configuration: Configuration?) {
            val intent =
                Intent(from, MoneyTransferCreateAlertActivity::class.java).putExtra(
                    "EXTRA_CONFIGURATION",
                    configuration
                )
            from.startActivity(intent)
        }


    }
}
