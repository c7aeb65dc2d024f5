/*
 * Hosts the country-and-currency fragment below a toolbar behind PIN authentication, and hands
 * back presses to its presenter. The presenter is told whether this screen is the task root and
 * whether the launch intent flagged the lite dashboard, and it answers through openDashboard or
 * finishScreen.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency

import android.os.Bundle
import android.view.View
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity

class LiteAccountCountryAndCurrencyActivity : BaseMvpActivity<CountryAndCurrencyView, CountryAndCurrencyPresenter>(), CountryAndCurrencyView {
    override val presenterClass: Class<CountryAndCurrencyPresenter>
        get() = CountryAndCurrencyPresenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun openDashboard() {
        MultiCurrencyDashboardActivity.launchInNewTask(R.id.action_dashboard, this)
        // Calls the inherited back handling instead of this class's override, so leaving does not
        // route back into the presenter again.
        super.onBackPressed()
    }

    override fun finishScreen() {
        finish()
    }

    override fun onBackPressed() {
        // When the intent lacks this extra, it counts as false.
        presenter.handleBackPress(isTaskRoot, intent.getBooleanExtra("STARTED_FROM_LITE_DASHBOARD_EXTRA", false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_with_toolbar)
        setToolbar(R.id.toolbar, true)

        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // first creation to avoid a duplicate. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            if (findViewById<View>(R.id.fragment_container) != null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, CountryAndCurrencyFragment.newInstance(intent.extras))
                    .commitNow()
            }
        }
    }
}
