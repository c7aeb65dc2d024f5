/*
 * Drives the consent screen. Checking the box enables continue; continue loads consent data and
 * picks a result screen; link loading hands URLs to the view. Both loads run on the io scheduler,
 * deliver on the main thread, are registered through addDisposable and send errors to
 * onConsentError. Every view call goes through invokeAction.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoConsent

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.ConsentRepository
import com.fenretia.wallet.web.domain.ExternalLinksRepository
import com.fenretia.wallet.crypto.data.network.model.CryptoConsent
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CryptoConsentUsPresenter(tracker: Tracker,
                               private val consentRepo: ConsentRepository,
                               private val linksRepo: ExternalLinksRepository)
    : BasePresenter<CryptoConsentView>(tracker), CryptoConsentPresenter2 {


    override fun onBackPressed() {
        invokeAction { navigateToDashboard() }
    }

    override fun onContinueClicked() {
        // Loading is shown before the request starts; this code hides it only on the success path.
        invokeAction { showLoading() }
        addDisposable(consentRepo.loadConsent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    invokeAction { hideLoading() }
                    handleConsent(it)
                }, this::onConsentError)
        )

    }

    /**
     * A null hasCompletedTransfers opens the dashboard, true shows success and false shows redeem
     * failed. Because null is checked first, the second branch sees a non-null Boolean.
     */
    private fun handleConsent(consent: CryptoConsent) {
        invokeAction {
            when {
                consent.hasCompletedTransfers == null -> openDashboard()
                consent.hasCompletedTransfers -> showConsentSuccess()
                else -> showRedeemFailed()
            }

        }
    }

    override fun loadConsentLinks() {
        // Loads the links under the "crypto" key. cryptoRiskUrl becomes the risk link and
        // cryptoUrl the terms link, in the order setConsentLinks takes them.
        addDisposable(linksRepo.loadExternalLinks("crypto")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ transaction ->
                    invokeAction {
                        setConsentLinks(transaction.cryptoRiskUrl, transaction.cryptoUrl)
                    }
                }, this::onConsentError))
    }

    override fun openUrl(url: String) {
        invokeAction { openWebPage(url) }
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        invokeAction { setContinueEnabled(isChecked) }
    }

}
