/*
 * Hosts the analytical tool: one activity that shows stacked AnalyticsFragment screens in a single
 * container and forwards user actions to a PresenterContract presenter. The presenter drives the
 * screen through the BelvoLioScreen and AnalyticsFragment.Callback methods, which open the root
 * fragment, deeper category or detail fragments, the legal disclaimer or the info screen. Each
 * drill-down fragment is added on top of the hidden previous one with a back stack entry, so Back
 * returns to the earlier level. The toolbar title follows whichever fragment is shown, through
 * LabelProvider.
 */
package com.fenretia.wallet.belvolio.ui

import analytics.MenuRes
import analytics.StringRes
import analytics.ViewIds
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth3.NextStep
import app.cashflow.AnalyticsPeriod
import app.cashflow.CashflowType
import app.analytics5.ChartType
import com.fenretia.wallet.belvolio.ui.info.AnalyticsInfoActivity
import com.fenretia.wallet.belvolio.ui.legaldisclaimer.LegalDisclaimerActivity
import com.fenretia.wallet.gui.components.R
import databinding.BelvoLioBinding

/**
 * Analytical Tool activity
 */
class BelvoLioActivity :
    BelvoLioActivityBase<BelvoLioScreen, PresenterContract>(),
    BelvoLioScreen,
    AnalyticsFragment.Callback {

    private lateinit var binding: BelvoLioBinding

    /**
     * Registered in onCreate and used by openLegalDisclaimer; its result code goes to
     * presenter.onConsentResult.
     */
    private lateinit var consentLauncher: ActivityResultLauncher<Intent>

    override val nextStep: NextStep
        get() = NextStep.PIN

    override val presenterClass: Class<PresenterContract> get() {
        return PresenterContract::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BelvoLioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        setTitle(StringRes.analytical_tool)
        // init runs only on first creation, not when the activity is recreated with saved state.
        if (savedInstanceState == null) {
            presenter.init()
        }
        setupObservers()
        // Registering in onCreate meets the Activity Result API rule that launchers be registered
        // before the activity reaches STARTED.
        consentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(this, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuRes.analytical_tool_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == ViewIds.info) {
            presenter.onInfoClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onLevelOneChanged(isLevelOne: Boolean) {
        // The menu or the item may be null, for example before the options menu is inflated, and
        // then nothing changes.
        binding.toolbarLayout.toolbar.menu?.findItem(ViewIds.info)?.run {
            isVisible = isLevelOne
        }
    }

    override fun openLegalDisclaimer() {
        consentLauncher.launch(Intent(this, LegalDisclaimerActivity::class.java))
    }

    override fun openAnalyticsInfo() {
        AnalyticsInfoActivity.start(this)
    }

    override fun showAnalyticsFragment(currency: String) {
        val fragment = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        // Returning early keeps repeated calls from replacing an existing root fragment and its
        // state.
        if (fragment is AnalyticsFragment) return

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(ViewIds.fragmentContainer, AnalyticsFragment.newInstance(
            currency,
            title = getString(StringRes.analytical_tool))
        )
        // commitNow applies the change synchronously and records no back stack entry, so this root
        // cannot be popped.
        transaction.commitNow()
    }

    override fun openCategory(
        currency: String,
        dimension: String,
        type: CashflowType,
        period: AnalyticsPeriod,
        chartType: ChartType,
        title: String
    ) {

        val oldFragment = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        // When the container is empty, nothing is opened.
        if (oldFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .hide(oldFragment)
                .add(ViewIds.fragmentContainer,
                    AnalyticsFragment.newInstance(
                        currency = currency,
                        type = type,
                        period = period,
                        dimension = dimension,
                        chartType = chartType,
                        title = title))
                .addToBackStack("AnalyticsFragment")
                .commit()
        }
    }

    override fun openDetailsWithOption(
        currency: String,
        option: String,
        dimension: String,
        type: CashflowType,
        period: AnalyticsPeriod,
        chartType: ChartType,
        title: String
    ) {
        // Uses the same stacking as openCategory but passes option positionally, so the argument
        // order must match newInstance's parameter order.
        val oldFragment: Fragment? = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        if (oldFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .hide(oldFragment)
                .add(ViewIds.fragmentContainer,
                    AnalyticsFragment.newInstance(currency, type, period, dimension, option, chartType, title))
                .addToBackStack("AnalyticsFragment")
                .commit()
        }
    }

    override fun close() {
        finish()
    }

    private fun setupObservers() {
        observeBackStack()
        registerFragmentCallbacks()
    }

    private fun observeBackStack() {
        supportFragmentManager.addOnBackStackChangedListener {
            // Refreshes the title whenever the back stack changes, for example after Back pops a
            // drill-down.
            updateTitleFromFragment(this)
        }
    }

    /**
     * A fragment that is not a LabelProvider, or a null label, leaves the title unchanged.
     */
    private fun updateTitleFromFragment(activity: BelvoLioActivity) {
        (activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) as? LabelProvider)
            ?.getLabel()?.let { title = it }
    }

    private fun registerFragmentCallbacks() {
        // Passing false limits the callbacks to fragments of this manager and leaves out their
        // child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                (fragment as? LabelProvider)?.getLabel()?.let { title = it }
            }
        }, false)
    }

    private fun handleActivityResult(activity: BelvoLioActivity, it: ActivityResult) {
        activity.presenter.onConsentResult(it.resultCode)
    }

    companion object {
        /**
         * Starts the activity right away and also returns the Intent it used.
         */
        fun start(from: Context): Intent {
            val intent = Intent(from, BelvoLioActivity::class.java)
            from.startActivity(intent)
            return intent
        }
    }

}
