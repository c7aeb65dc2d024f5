/*
 * Failure screen that hands its outcome to the navigation resolver passed in the intent. The
 * presenter picks the outcome by calling navigateToRetry or navigateToClose. The activity then has
 * the resolver restart or close account adding with the intent's navigation data, and finishes
 * itself.
 */
package com.fenretia.wallet.plaid.ui.addingaccountfailed

import com.fenretia.wallet.base.ui.BaseMvpActivity2
import com.fenretia.wallet.utils.getExtra
import navigation.NavigationResolver

/**
 * Shown when adding a bank account via Plaid failed; lets the user retry the adding flow or close it.
 */
internal class PlaidAccountAddingFailedActivity :
    BaseMvpActivity2<PlaidAccountAddingFailedContract.View2, PlaidAccountAddingFailedContract.Presenter>(),
    PlaidAccountAddingFailedContract.View2 {

    /**
     * Read lazily on first navigation, so the intent must carry EXTRA_NAVIGATION_RESOLVER by then;
     * both navigation methods also read their navigation data from the same intent.
     */
    private val navigationResolver by lazy { getExtra<NavigationResolver>("EXTRA_NAVIGATION_RESOLVER") }

    override val presenterClass = PlaidAccountAddingFailedContract.Presenter::class.java

    override fun navigateToRetry() {
        navigationResolver.restartAccountAdding(this, navigator, navigationResolver.getNavigationData(intent))
        finish()
    }

    override fun navigateToClose() {
        navigationResolver.closeAccountAdding(this, navigationResolver.getNavigationData(intent))
        finish()
    }

    override fun onPresenterPaused() {
        presenter.onRetryRequested()
    }

    override fun onPresenterReady() {
        presenter.onCloseRequested()
    }
}
