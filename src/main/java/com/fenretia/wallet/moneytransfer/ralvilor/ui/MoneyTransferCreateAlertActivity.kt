/*
 * Shows the screen for creating a rate alert, with a toolbar and a tab layout tied to a two-page
 * view pager that holds a target-rate page and a daily-rate page. launch starts the screen with an
 * optional configuration in the intent, and each page fragment receives that configuration when
 * the pager adapter creates it. onCreate sets the content view before setupToolbar and setupTabs,
 * because the binding must exist first. It then asks the presenter to record the screen view.
 */
package com.fenretia.wallet.moneytransfer.ralvilor.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.moneytransfer.MoneyTransferResources
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferBaseActivity
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCreateAlertBinding
import configuration.MoneyTransferConfiguration

class MoneyTransferCreateAlertActivity :
        MoneyTransferBaseActivity<CreateAlertContract.CreateAlertView, CreateAlertContract.CreateAlertPresenter>(),
        CreateAlertContract.CreateAlertView {

    private lateinit var dataBinding: ActivityMoneyTransferCreateAlertBinding
    override val presenterClass: Class<CreateAlertContract.CreateAlertPresenter> =
            CreateAlertContract.CreateAlertPresenter::class.java

    /**
     * Only the visible page is resumed; the other page goes no further than started.
     */
    private inner class CreateAlertFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // The configuration is read again from the launching intent every time a page is
            // created, and it is null if launch was given null.
            val configuration = IntentCompat.getParcelableExtra(
                    intent,
                    configurationExtraKey,
                    MoneyTransferConfiguration::class.java
                                                     )

            // Position 0 gives the target-rate page; any other position, which in practice is 1,
            // gives the daily-rate page. getPageTitle uses the same split.
            return if (position == TAB_TARGET_RATE) {
                MoneyTransferTargetRateFragment.newInstance(configuration)
            } else {
                MoneyTransferDailyRateFragment.newInstance(configuration)
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == TAB_TARGET_RATE) {
                getString(MoneyTransferResources.MoneyTransferStrings.target_rate)
            } else {
                getString(MoneyTransferResources.MoneyTransferStrings.daily_rate)
            }
        }

        override fun getCount(): Int = PAGE_COUNT

    }

    override val authInFlow: AuthType
        get() = AuthType.PIN


    private fun setupTabs() {
        dataBinding.tabsLayout.tlTabLayout.setupWithViewPager(dataBinding.viewPager)
        // The adapter is built with supportFragmentManager, so the page fragments belong to this
        // activity.
        dataBinding.viewPager.adapter = CreateAlertFragmentAdapter(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, MoneyTransferResources.layout.activity_money_transfer_create_alert) as ActivityMoneyTransferCreateAlertBinding

        setupToolbar(MoneyTransferResources.id.toolbar, true)
        setTitle(MoneyTransferResources.MoneyTransferStrings.rate_alerts_create_title)

        setupTabs()
        presenter.trackCreateAlertScreen()
    }

    companion object {
        private const val configurationExtraKey = "EXTRA_CONFIGURATION"
        private const val TAB_TARGET_RATE = 0
        private const val PAGE_COUNT = 2

        @JvmStatic
        fun launch(context: Activity, configuration: MoneyTransferConfiguration?) {
            context.startActivity(
                    Intent(context, MoneyTransferCreateAlertActivity::class.java).apply {
                        putExtra(configurationExtraKey, configuration)
                    }
                                 )
        }
    }
}
