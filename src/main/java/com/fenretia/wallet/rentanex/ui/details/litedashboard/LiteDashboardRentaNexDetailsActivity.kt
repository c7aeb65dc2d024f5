/*
 * Shows the same details fragment as the dashboard variant, using the same extras, transitions and
 * fragment swap, but sends most callbacks through launchDeepLink to fixed destinations. Only
 * showProgress, openItem and close finish this activity. The deep-link, loyalty and settings
 * routes leave it open under the new screen, so back returns here. onCreate must run first so that
 * the binding exists before the presenter answers with showPromoDetails.
 */
package com.fenretia.wallet.rentanex.ui.details.litedashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.auth3.NextStep
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.rentanex.databinding.ActivityRentaNexDetailsContainerBinding
import com.fenretia.wallet.rentanex.ui.details.RentaNexDetailsFragment
import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import javax.inject.Inject
import app.loyalty.shared.WalletNavigator
import app.model5.LoyaltyConfig
import app.navigation.DeepLinkNavigator
import app.resources2.ColorResources
import app.rewards.ui.InfoView
import app.ui.util.getThemeColor
import views.ViewIds
import app.withdraw.api.WithdrawFlow

class LiteDashboardRentaNexDetailsActivity :
    InjectableLiteDashboardRentaNexActivity<LiteDashboardRentaNexDetailsView, LiteDashboardRentaNexDetailsPresenter>(),
    LiteDashboardRentaNexDetailsView,
    InfoView {

    companion object {

        /**
         * These keys have the same text as the dashboard variant's keys, but each class reads only
         * its own extras.
         */
        private const val EXTRA_PROMO_ITEM_ID = "EXTRA_PROMO_ITEM_ID"
        private const val EXTRA_IS_APP_UPDATE_NEEDED = "EXTRA_IS_APP_UPDATE_NEEDED"

        fun start(
            fromActivity: Activity,
            promoItemId: String,
            isAppUpdateNeeded: Boolean = false
        ) {
            val intent =
                Intent(fromActivity, LiteDashboardRentaNexDetailsActivity::class.java)
            intent.putExtras(
                bundleOf(
                    EXTRA_PROMO_ITEM_ID to promoItemId,
                    EXTRA_IS_APP_UPDATE_NEEDED to isAppUpdateNeeded
                )
            )
            fromActivity.startActivity(intent)
            // Runs on the caller after startActivity: the new screen slides up over a still
            // caller, and close plays the reverse pair.
            fromActivity.overridePendingTransition(
                R.anim.sliding_up,
                R.anim.do_not_move
            )
        }

    }

    override val presenterClass: Class<LiteDashboardRentaNexDetailsPresenter> =
        LiteDashboardRentaNexDetailsPresenter::class.java

    /**
     * Lazy, so the intent is read only after creation; a missing id becomes an empty string and is
     * passed on unchanged.
     */
    private val promoItemId by lazy { getOptionalStringExtra(EXTRA_PROMO_ITEM_ID).orEmpty() }
    private val isAppUpdateNeeded by lazy { intent.getBooleanExtra(EXTRA_IS_APP_UPDATE_NEEDED, false) }

    @Inject
    lateinit var loyaltyFlow: WalletNavigator

    @Inject
    lateinit var withdrawFlow: WithdrawFlow

    @Inject
    lateinit var deepLinkFlow: DeepLinkNavigator

    private lateinit var binding: ActivityRentaNexDetailsContainerBinding

    /**
     * Gathers every deep-link route into one navigator call; each caller below fixes its own root
     * and sub-item.
     */
    private fun launchDeepLink(deepLinkConfiguration: UriDeepLinkConfiguration) {
        deepLinkFlow.openDeepLink(this, deepLinkConfiguration)
    }

    /**
     * commitNow applies the change at once, and replace removes any earlier fragment, so the
     * container never holds more than one.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.fragmentContainer, fragment)
            .commitNow()
    }

    override fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig) {
        // The config argument is not passed on, so any config received opens the same wallet
        // settings screen.
        loyaltyFlow.openWalletSettings(this)
    }

    override fun showEmptyState() {
        launchDeepLink(
            UriDeepLinkConfiguration(
                rootNavigationItem = UriDeepLinkConfiguration.RootNavigationItem.PREPAID,
                navigationItem = UriDeepLinkConfiguration.NavigationItem.PrepaidCard
            )
        )
    }

    override fun getAuthenticationType(): NextStep = NextStep.PIN

    override fun showProgress() {
        withdrawFlow.start(this)
        finish()
    }

    override fun openItem(itemId: String) {
        // Restarts this screen for the new id with the update flag reset to false, then finishes
        // the current instance.
        start(this, itemId)
        finish()
    }

    override fun hideContent() {
        // Opens the crypto root with no sub-item, and this screen stays open.
        launchDeepLink(
            UriDeepLinkConfiguration(
                rootNavigationItem = UriDeepLinkConfiguration.RootNavigationItem.CRYPTO,
                navigationItem = UriDeepLinkConfiguration.NavigationItem.None
            )
        )
    }

    override fun close() {
        finish()
        overridePendingTransition(
            R.anim.do_not_move,
            R.anim.sliding_down
        )
    }

    override fun showPromoDetails(promoItemId: String) {
        // The flag comes from this activity's extras, not from the presenter.
        showFragment(
            RentaNexDetailsFragment.newInstance(promoItemId, isAppUpdateNeeded)
        )
    }

    override fun showError() {
        loyaltyFlow.openLoyaltyEnrollment(this, false)
    }

    override fun dismiss() {
        // Goes to the dashboard root without a sub-item, whereas showSuccess opens its send-money
        // history entry.
        launchDeepLink(
            UriDeepLinkConfiguration(
                rootNavigationItem = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD,
                navigationItem = UriDeepLinkConfiguration.NavigationItem.None
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityRentaNexDetailsContainerBinding::inflate)
        // The binding is created first, so an immediate callback from the presenter finds the
        // layout ready.
        presenter.loadPromoDetails(promoItemId)
    }

    override fun showSuccess() {
        launchDeepLink(
            UriDeepLinkConfiguration(
                rootNavigationItem = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD,
                navigationItem = UriDeepLinkConfiguration.NavigationItem.HistoryItem.SendMoney
            )
        )
    }

    override fun hideEmptyState() {
        setUpToolbar(ViewIds.toolbar, true)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(ColorResources.toolbarIconTint)
        )
    }
}
