/*
 * Shows a promo item's details in a single-fragment container and sends the user to other screens
 * when the presenter calls back. start() puts the item id and an app-update flag into the intent
 * extras. onCreate inflates the layout and passes the id to the presenter, which answers through
 * showPromoDetails to place the details fragment. The other view callbacks open withdraw, deposit,
 * support, rewards, loyalty or deep-link screens, and most of them then finish this activity.
 */
package com.fenretia.wallet.rentanex.ui.details.dashboard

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
import app.deposit3.DepositLauncher
import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import javax.inject.Inject
import app.loyalty.shared.WalletNavigator
import app.model5.LoyaltyConfig
import app.navigation.DeepLinkNavigator
import app.navigation.Navigator
import app.resources2.ColorResources
import app.rewards.ui.InfoView
import app.ui.util.getThemeColor
import views.ViewIds
import app.withdraw.api.WithdrawFlow

class DashboardRentaNexDetailsActivity :
    InjectableDashboardRentaNexActivity<DashboardRentaNexDetailsView, DashboardRentaNexDetailsPresenter>(),
    DashboardRentaNexDetailsView,
    InfoView {

    companion object {

        /**
         * start writes these keys and the lazy properties read them back, so both sides must use
         * the same text or the screen reads an empty id and a false flag.
         */
        private const val EXTRA_PROMO_ITEM_ID = "EXTRA_PROMO_ITEM_ID"
        private const val EXTRA_IS_APP_UPDATE_NEEDED = "EXTRA_IS_APP_UPDATE_NEEDED"

        fun start(
            fromActivity: Activity,
            promoItemId: String,
            isAppUpdateNeeded: Boolean = false
        ) {
            val intent = Intent(fromActivity, DashboardRentaNexDetailsActivity::class.java)
            intent.putExtras(
                bundleOf(
                    EXTRA_PROMO_ITEM_ID to promoItemId,
                    EXTRA_IS_APP_UPDATE_NEEDED to isAppUpdateNeeded
                )
            )
            fromActivity.startActivity(intent)

            // Runs on the caller right after startActivity, so the new screen slides up while the
            // caller stays still; close plays the reverse pair.
            fromActivity.overridePendingTransition(
                R.anim.sliding_up,
                R.anim.do_not_move
            )
        }

    }

    override val presenterClass: Class<DashboardRentaNexDetailsPresenter> =
        DashboardRentaNexDetailsPresenter::class.java

    /**
     * Lazy, so the intent is read only once the activity exists; a missing extra becomes an empty
     * string and goes to the presenter unchanged.
     */
    private val promoItemId by lazy { getOptionalStringExtra(EXTRA_PROMO_ITEM_ID).orEmpty() }
    private val isAppUpdateNeeded by lazy { intent.getBooleanExtra(EXTRA_IS_APP_UPDATE_NEEDED, false) }

    @Inject
    lateinit var depositFlow: DepositLauncher

    @Inject
    lateinit var loyaltyFlow: WalletNavigator

    @Inject
    lateinit var withdrawFlow: WithdrawFlow

    @Inject
    lateinit var dashboardFlow: Navigator

    @Inject
    lateinit var deepLinkFlow: DeepLinkNavigator

    private lateinit var binding: ActivityRentaNexDetailsContainerBinding

    override fun getAuthenticationType(): NextStep = NextStep.PIN

    override fun showProgress() {
        withdrawFlow.start(this)
        finish()
    }

    override fun openItem(itemId: String) {
        // Opens a fresh instance for the new id with the update flag back at its default of false,
        // then finishes this one, leaving only one details screen open.
        start(this, itemId)
        finish()
    }

    override fun hideContent() {
        dashboardFlow.openSupportTab(this)
        finish()
    }

    override fun close() {
        finish()
        overridePendingTransition(
            R.anim.do_not_move,
            R.anim.sliding_down
        )
    }

    override fun showPromoDetails(promoItemId: String) {
        // The update flag comes from this activity's own extras, not from the presenter, so it is
        // the value that was given to start.
        showFragment(
            RentaNexDetailsFragment.newInstance(promoItemId, isAppUpdateNeeded)
        )
    }

    override fun showError() {
        // Unlike most routes here, this one does not finish, so this screen stays under the
        // enrollment screen.
        loyaltyFlow.openLoyaltyEnrollment(this, false)
    }

    override fun dismiss() {
        depositFlow.start(this)
        finish()
    }

    /**
     * commitNow applies the replace at once, and replace removes any fragment already in the
     * container, so repeated calls still leave exactly one.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.fragmentContainer, fragment)
            .commitNow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityRentaNexDetailsContainerBinding::inflate)
        // The binding is set before this call, so a callback the presenter makes at once finds the
        // content view already in place.
        presenter.loadPromoDetails(promoItemId)
    }

    override fun showSuccess() {
        deepLinkFlow.openDeepLink(
            this,
            UriDeepLinkConfiguration(
                rootNavigationItem = UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD,
                navigationItem = UriDeepLinkConfiguration.NavigationItem.HistoryItem.SendMoney
            )
        )
        finish()
    }

    override fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig) {
        dashboardFlow.openRewardsTab(this, loyaltyConfig)
    }

    override fun showEmptyState() {
        dashboardFlow.openRewardsTab(this)
        finish()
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
