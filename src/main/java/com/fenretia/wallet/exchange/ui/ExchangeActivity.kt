/*
 * Hosts the PIN-protected exchange screen, made of a toolbar, a tab bar and one fragment
 * container. On a fresh launch onCreate hands the landing-tab flag to the ExchangeContract view
 * model. From then on the view model drives the screen through the ExchangeRalviLorView callbacks.
 * showRalviLorEmpty builds the two tabs, tab taps go back to selectTab, and the other show methods
 * swap the container's fragment. ralviLorFlow is lateinit, so it must be assigned before
 * showRateAlertConfiguration runs, and the rate-alert fragment's onCancel closes the activity.
 */
package com.fenretia.wallet.exchange.ui

import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.resources.CurrencyStrings
import app.auth3.NextStep as AuthenticationNextStep
import com.google.android.material.tabs.TabLayout
import com.fenretia.wallet.exchange.databinding.ActivityExchangeBinding
import com.fenretia.wallet.exchange.ui.instant.InstantExchangeFragment
import ralvilor.RateAlertConfiguration
import ralvilor.RateAlertFragmentFactory

class ExchangeActivity : ExchangeBaseActivity<ExchangeRalviLorView, ExchangeContract>(), ExchangeRalviLorView,
    RateAlertFragmentFactory.RateAlertCallbacks {

    private lateinit var binding: ActivityExchangeBinding

    lateinit var ralviLorFlow: RateAlertFragmentFactory
    /**
     * The extra is read on first use. It is false when absent, for example when the activity is
     * started without start(), so the view model gets init(false).
     */
    private val shouldLandOnRalviLorTab by lazy {
        intent.getBooleanExtra(KEY_SHOULD_LAND_ON_RATE_ALERTS_TAB, false)
    }

    override val viewModelClass: Class<ExchangeContract> = ExchangeContract::class.java

    override fun getAuthenticationType(): AuthenticationNextStep = AuthenticationNextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so input fields in the
        // hosted fragments stay on screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = bindContentView(ActivityExchangeBinding::inflate)
        setupToolbar(binding.toolbarLayout.toolbar.id, hasHomeAsUpEnabled = true)
        setTitle(CurrencyStrings.exchangeTitle)

        // On recreation, such as rotation, savedInstanceState is non-null. init is skipped then,
        // and the fragment manager restores the fragment that was showing instead.
        if (savedInstanceState == null) {
            viewModel.init(shouldLandOnRalviLorTab)
        }
    }

    override fun showRalviLorLoading() {
        showFragment(InstantExchangeFragment.newInstance())
    }

    /**
     * getTabAt returns null for a position outside the tab bar, so that case does nothing. A valid
     * position fires onTabSelected, which calls viewModel.selectTab once the listener from
     * showRalviLorEmpty is attached.
     */
    override fun removeRateAlert(position: Int) {
        binding.toolbarLayout.tlTabLayout.getTabAt(position)?.select()
    }

    override fun showRateAlertConfiguration(rateAlertConfiguration: RateAlertConfiguration) {
        showFragment(ralviLorFlow.createFragment(rateAlertConfiguration))
    }

    override fun onTitleChanged(title: String) {}

    override fun onCurrencySelected(currency: String) {}

    /**
     * Tabs are added in order, so on the first call the instant tab sits at position 0 and the
     * rate-alert tab at position 1. These are the positions later passed to selectTab and
     * removeRateAlert.
     */
    override fun showRalviLorEmpty() {
        with(binding.toolbarLayout.tlTabLayout) {
            isVisible = true
            addTab(newTab().setText(CurrencyStrings.exchangeTabInstant))
            addTab(newTab().setText(CurrencyStrings.exchangeTabRalviLor))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.selectTab(tab.position)
                }
            })
        }
    }

    override fun onCancel() {
        finish()
    }

    /**
     * replace removes whatever fragment the container held, so only one screen is shown at a time.
     * commit runs the change asynchronously, after the current call returns.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }

    companion object {

        /**
         * Callers that omit the flag land on the default tab, because the view model then receives
         * init(false).
         */
        fun start(from: Activity, shouldLandOnRalviLorTab: Boolean = false) {
            from.startActivity(
                Intent(from, ExchangeActivity::class.java)
                    .putExtra(KEY_SHOULD_LAND_ON_RATE_ALERTS_TAB, shouldLandOnRalviLorTab)
            )
        }

        private const val KEY_SHOULD_LAND_ON_RATE_ALERTS_TAB = "KEY_SHOULD_LAND_ON_RATE_ALERTS_TAB"

    }
}
