/*
 * Drives the loyalty dashboard screen: it reports a shown event, loads loyalty info from the
 * repository off the main thread and pushes the points to the view through runOnView. Points come
 * either from the repository or straight from an intent extra, and the FAQ link is chosen by the
 * session's country code.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty

import android.content.Intent
import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import session.SessionStorage
import com.solvibex.skrillpayments.utils.AccountUtils
import com.solvibex.skrillpayments.utils.AnalyticsEvents
import com.fenretia.wallet.loyalty.data.network.model.LoyaltyInfoResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoyaltyDashboardPresenter(
    tracker: Tracker,
    private val loyaltyRepo: LoyaltyRepository,
    private val sessionStorage: SessionStorage
) : BasePresenter<LoyaltyDashboardView>(tracker), LoyaltyDashboardActions {

    override fun onViewCreated(currentPoints: Long) {
        AnalyticsEvents.trackEvent(tracker, "lp_dashboard_shown")

        // The fetched total is compared with the points the view already shows, so the view is
        // only redrawn when they differ; for example, 120 shown and 150 fetched calls
        // updatePoints(150), while 150 and 150 only hides progress.
        fetchLoyaltyInfo { loyaltyInfo -> updatePointsIfChanged(currentPoints, loyaltyInfo.points) }
    }

    private fun fetchLoyaltyInfo(onSuccess: (loyaltyInfo: LoyaltyInfoResponse) -> Unit) {
        // Work runs on the io scheduler and the result comes back on the main thread; the
        // subscription goes to addDisposable, and a failure goes to handleError instead of
        // onSuccess.
        addDisposable(loyaltyRepo.getLoyaltyInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loyaltyInfo -> onSuccess(loyaltyInfo) },
                { throwable -> handleError(throwable) }))
    }

    private fun updatePointsIfChanged(
        currentPoints: Long,
        fetchedPoints: Long
    ) {

        // Progress is hidden after every successful fetch, whether or not the points changed.
        runOnView { hideProgress() }
        if (currentPoints != fetchedPoints) {
            runOnView { updatePoints(fetchedPoints) }
        }
    }

    override fun onFaqClicked() {
        val url = if (AccountUtils.isUsAccount(sessionStorage.getCountryCode())) {
            FAQ_URL_US
        } else {
            FAQ_URL
        }
        runOnView { openUrl(url) }
    }

    override fun checkEnrollmentPrompt(hasLoyaltyPointsExtra: Boolean) {
        if (!hasLoyaltyPointsExtra) {
            runOnView { showEnrollmentPrompt() }
        }
    }

    override fun onIntentReceived(intent: Intent?) {
        // A null intent, or an update flag that is missing or false, leaves the view untouched.
        if (intent != null && intent.getBooleanExtra("extra_points_updated", false)) {
            val bundle = intent.extras
            // Presence is checked on the bundle because getLongExtra returns the 0 default for an
            // absent key, which could not be told apart from a real zero balance.
            if (bundle?.get("extra_loyalty_points") != null) {
                runOnView {
                    updatePoints(intent.getLongExtra("extra_loyalty_points", 0L))
                }
            } else {
                // With no points value in the intent, the current total is fetched and shown
                // without the comparison that onViewCreated makes.
                fetchLoyaltyInfo { loyaltyInfo -> runOnView { updatePoints(loyaltyInfo.points) } }
            }
        }
    }

    companion object {
        private const val FAQ_URL_US = "https://www.wallet.example/en-us/loyalty/faq/"
        private const val FAQ_URL = "https://www.wallet.example/en/loyalty/faq"
    }
}
