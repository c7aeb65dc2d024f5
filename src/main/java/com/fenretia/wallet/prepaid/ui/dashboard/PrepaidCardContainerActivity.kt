/*
 * Hosts the prepaid card dashboard fragment in one container and keeps it fed with the
 * configuration passed through the launch intent. The configuration is read in onCreate and
 * onNewIntent, cleared in onPause, and pushed into the fragment in onResume. Activity results
 * first go to the presenter, which may call back dispatchActivityResult to hand them to whichever
 * fragment is in the container. The window is marked secure for the whole lifetime of the
 * activity.
 */
package com.fenretia.wallet.prepaid.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.model5.PrepaidCardConfiguration as DashboardConfiguration
import com.fenretia.wallet.prepaid.ui.dashboard.PrepaidCardDashboardFragment as PrepaidDashboardFragment
import app.auth3.NextStep as AuthenticationType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardContainerBinding

class PrepaidCardContainerActivity : BaseMvpActivity<PrepaidCardContainerContract.PrepaidCardContainerView, PrepaidCardContainerContract.PrepaidCardContainerPresenterContract>(),
    PrepaidCardContainerContract.PrepaidCardContainerView {

    /**
     * Assigned in onCreate; any earlier access throws because the property is lateinit.
     */
    private lateinit var binding: ActivityPrepaidCardContainerBinding

    /**
     * Set only from intent extras and reset to null in onPause, so onResume forwards a value
     * delivered since the last pause, or null otherwise.
     */
    private var configuration: DashboardConfiguration? = null

    override val presenterClass: Class<PrepaidCardContainerContract.PrepaidCardContainerPresenterContract> = PrepaidCardContainerContract.PrepaidCardContainerPresenterContract::class.java

    /**
     * Because commitNow runs the transaction synchronously, findFragmentById sees the new fragment
     * immediately afterwards; the factory is invoked inside the transaction.
     */
    private inline fun <F : Fragment> replaceFragment(fragmentFactory: () -> F) {
        supportFragmentManager.beginTransaction()
            .run {
                replace(R.id.fragment_container, fragmentFactory())
                commitNow()
            }
    }

    private fun updateFragmentConfiguration(configuration: DashboardConfiguration? = null) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Only PrepaidDashboardFragment receives the update; an empty container or any other
        // fragment type is silently skipped.
        when (fragment) {
            is PrepaidDashboardFragment -> fragment.updatePrepaidConfiguration(configuration)
        }
    }

    /**
     * Invoked by the presenter for the results it accepts; nothing happens when the container
     * holds no fragment.
     */
    override fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and keeps the content off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_container)
        // getParcelableExtra returns null when the extra is absent, and that null is passed on to
        // the fragment.
        configuration = intent?.getParcelableExtra(DASHBOARD_CONFIGURATION_EXTRA_KEY)
        setupToolbar(R.id.toolbar, true)
        replaceFragment {
            PrepaidDashboardFragment.newInstance(configuration)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        configuration = intent?.getParcelableExtra(DASHBOARD_CONFIGURATION_EXTRA_KEY)
    }

    override fun onPause() {
        super.onPause()
        // Clearing here stops a configuration from being reapplied on every later resume.
        configuration = null
    }

    override fun onResume() {
        super.onResume()
        updateFragmentConfiguration(configuration)
    }

    override fun getAuthType(): AuthenticationType = AuthenticationType.PIN

    companion object {
        /**
         * JvmOverloads gives Java callers a start(from) overload that sends a null configuration.
         */
        @JvmOverloads
        @JvmStatic
        fun start(from: Activity, configuration: DashboardConfiguration? = null) {
            val intent = Intent(from, PrepaidCardContainerActivity::class.java)
            intent.putExtra(DASHBOARD_CONFIGURATION_EXTRA_KEY, configuration)
            // CLEAR_TOP removes any activities stacked above an existing instance of this activity
            // in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            from.startActivity(intent)
        }

        private const val DASHBOARD_CONFIGURATION_EXTRA_KEY = "DASHBOARD_CONFIGURATION_EXTRA"
    }
}
