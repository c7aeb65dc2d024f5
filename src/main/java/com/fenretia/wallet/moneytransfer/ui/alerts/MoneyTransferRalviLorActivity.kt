/*
 * Hosts a rate-alert fragment that the injected RateAlertFragmentFactory builds from a
 * RateAlertConfiguration, which start() places in the launching intent. On first creation,
 * onCreate calls the presenter's init(), which calls back showRalviLor() to create the fragment
 * and commit it into the layout's container. The fragment reports back through RateAlertCallbacks:
 * a title change updates the toolbar, a chosen currency goes to the presenter to be stored, and
 * cancel finishes the activity.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts

import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferRalviLorBinding
import javax.inject.Inject
import ralvilor.RateAlertConfiguration
import ralvilor.RateAlertFragmentFactory
import resources.StringIds

class MoneyTransferRalviLorActivity : RalviLorBaseActivity<RalviLorView, RalviLorPresenter>(),
    RalviLorView, RateAlertFragmentFactory.RateAlertCallbacks {

    private lateinit var binding: ActivityMoneyTransferRalviLorBinding
    
    /**
     * Read lazily, on first use in showRalviLor. requireNotNull throws IllegalArgumentException if
     * the intent lacks the extra, as happens when the activity is launched without start().
     */
    private val configuration: RateAlertConfiguration by lazy {
        requireNotNull(getOptionalParcelableExtra<RateAlertConfiguration>(EXTRA_CONFIGURATION))
    }

    @Inject
    lateinit var ralviLorFlow: RateAlertFragmentFactory

    override val presenterClass: Class<RalviLorPresenter> = RalviLorPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringIds.action_rate_notification_title)
        binding = bindContentView(ActivityMoneyTransferRalviLorBinding::inflate)
        // After recreation the fragment manager restores the fragment itself, so init is skipped.
        if (savedInstanceState == null) {
            presenter().init()
        }
    }

    override fun showRalviLor() {
        val fragmentManager = supportFragmentManager
        val containerId = binding.fragmentContainer.id
        if (fragmentManager.findFragmentById(containerId) != null) return

        val fragment = ralviLorFlow.createFragment(configuration)
        // commitNow runs synchronously, so the container check above already finds this fragment
        // on any later call.
        fragmentManager.beginTransaction().replace(containerId, fragment).commitNow()
    }

    override fun onTitleChanged(title: String) {
        setViewVisible(binding.toolbar.toolbar.id, true)
        binding.toolbar.toolbar.title = title
    }

    override fun onCurrencySelected(currency: String) {
        presenter().onCurrencySelected(currency)
    }

    override fun onCancel() {
        finish()
    }

    override fun getScreenType(): NextStep = NextStep.PIN

    companion object {
        private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"

        fun start(
            from: Activity,
            configuration: RateAlertConfiguration
        ) {
            val intent = Intent(from, MoneyTransferRalviLorActivity::class.java)
            intent.putExtra(EXTRA_CONFIGURATION, configuration)
            from.startActivity(intent)
        }
    }
}
