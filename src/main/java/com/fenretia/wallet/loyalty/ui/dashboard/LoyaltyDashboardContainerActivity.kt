/*
 * Hosts the loyalty dashboard in one fragment container. The companion's start packs points, tab
 * and URL into intent extras, launches with FLAG_ACTIVITY_CLEAR_TOP and returns the intent.
 * onCreate rebuilds a LoyaltyConfig from those extras and passes it to the viewModel, and
 * showLoyaltyConfig places the dashboard fragment for a given config.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import app.auth3.NextStep
import app.binding4.FragmentContainerBinding
import app.model5.LoyaltyConfig
import app.model5.LoyaltyTab
import app.resources7.R

class LoyaltyDashboardContainerActivity :
    InjectableLoyaltyDashboardActivity<LoyaltyConfigView, LoyaltyConfigReceiver>(),
    LoyaltyConfigView {
    private lateinit var binding: FragmentContainerBinding
    override val viewModelClass = LoyaltyConfigReceiver::class.java
    override fun getAuthMode(): NextStep = NextStep.PIN

    /**
     * Built lazily on first use in onCreate, when the intent is available. A missing tab extra
     * makes checkNotNull throw IllegalStateException; start always supplies one, defaulting to
     * EARN.
     */
    private val config: LoyaltyConfig by lazy {
        LoyaltyConfig(
            points = intent.getLongExtra(EXTRA_LOYALTY_POINTS, 0),
            tab = checkNotNull(IntentCompat.getParcelableExtra(intent, EXTRA_OPEN_TAB, LoyaltyTab::class.java)),
            url = intent.getStringExtra(EXTRA_URL)
        )
    }

    companion object {

        private const val EXTRA_LOYALTY_POINTS = "extra_loyalty_points"
        private const val EXTRA_POINTS_UPDATED = "extra_points_updated"
        private const val EXTRA_OPEN_TAB = "extra_open_tab"
        private const val EXTRA_URL = "extra_url"

        @JvmOverloads
        fun start(
            from: Context,
            points: Long? = null,
            pointsUpdated: Boolean = false,
            tab: LoyaltyTab = LoyaltyTab.EARN,
            url: String? = null
        ): Intent {
            val intent = Intent(from, LoyaltyDashboardContainerActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        EXTRA_LOYALTY_POINTS to points,
                        EXTRA_POINTS_UPDATED to pointsUpdated,
                        EXTRA_OPEN_TAB to tab,
                        EXTRA_URL to url
                    )
                )
            }
            intent.apply {
                // If an instance is already on the back stack, it and the activities above it are
                // cleared and a new instance is created from this intent.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            from.startActivity(intent)
            return intent
        }
    }

    /**
     * The layout is set before the config goes to the viewModel, so the fragment container exists
     * by the time the view is asked to fill it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.onConfigReceived(config)
    }

    /**
     * The replace is skipped when a LoyaltyDashboardFragment already fills the container, such as
     * one restored after recreation, so it is not rebuilt; commitNow applies the swap
     * synchronously.
     */
    override fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig) {
        with(supportFragmentManager) {
            if (findFragmentById(R.id.flFragmentContainer) !is LoyaltyDashboardFragment) {
                commitNow {
                    replace(
                        R.id.flFragmentContainer,
                        LoyaltyDashboardFragment.newInstance(loyaltyConfig, true)
                    )
                }
            }
        }
    }
}
