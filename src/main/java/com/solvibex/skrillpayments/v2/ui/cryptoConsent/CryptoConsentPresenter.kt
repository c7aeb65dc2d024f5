/*
 * Drives the crypto consent screen. It fetches the external link URLs and the crypto consent from
 * repositories on the io scheduler, receives the results on the main thread and turns them into
 * view calls. attach logs the screen event, and onDismiss logs dismissal and then closes the
 * screen. loadConsent shows loading, hides it on success and routes by the consent result. Both
 * subscriptions are registered with addDisposable, and their errors go to handleError.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoConsent

import androidx.annotation.StringRes
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.ConsentRepository
import com.fenretia.wallet.web.domain.ExternalLinksRepository
import com.fenretia.wallet.crypto.data.network.model.CryptoConsent
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CryptoConsentPresenter(
    tracker: Tracker,
    private val consentRepo: ConsentRepository,
    private val linksRepo: ExternalLinksRepository
) : BasePresenter<CredentialsExpiryHandler>(tracker), CryptoConsentPresenterContract {

    override fun loadExternalLinks() {
        linksRepo.loadExternalLinks("crypto")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value ->
                    applyToView { it.setUrls(value.cryptoUrl, value.cryptoRiskUrl) }
                }, ::handleError)
                .also(::addDisposable)
    }

    override fun openLink(url: String, @StringRes titleResId: Int) {
        view.openWebPage(url, titleResId)
    }

    override fun onDismiss() {
        trackEvent("crypto_consent_dismiss")
        applyToView { it.onClose() }
    }

    override fun loadConsent() {
        applyToView { it.showLoading() }

        consentRepo.getCryptoConsent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Loading is hidden before routing, because each route starts another screen
                    // and finishes this one.
                    applyToView { it.hideLoading() }
                    handleConsent(it)
                },
                ::handleError
            )
            .also(::addDisposable)
    }

    private fun handleConsent(consent: CryptoConsent) {
        trackEvent("crypto_consent_accept")

        // A nullable flag gives three outcomes: null opens the dashboard, true shows the success
        // screen and false shows the failure screen. The accept event is logged in all three
        // cases.
        when (consent.hasCompletedTransfers) {
            null -> applyToView { it.openDashboard() }
            true -> applyToView { it.showSuccess() }
            else -> applyToView { it.showFailure() }
        }
    }

    override fun attach(view: CredentialsExpiryHandler) {
        super.attach(view)
        trackEvent("crypto_consent_screen")
    }

    private fun trackEvent(eventName: String) {
        analyticsTracker.logEvent(
            AnalyticsEventBuilder()
                .apply { setEventName(eventName) }
                .build()
        )
    }
}
