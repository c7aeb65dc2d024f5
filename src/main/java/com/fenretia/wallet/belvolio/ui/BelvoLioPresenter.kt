/*
 * Shows analytics only after consent. init fetches the stored consent in an io block, then either
 * shows analytics or opens the legal disclaimer. onConsentResult turns a returned result code into
 * showing analytics or closing. showAnalytics loads the current wallet account and passes its
 * currency id to the view. Each load shows progress first and hides it only on success; exceptions
 * go to handleError.
 */
package com.fenretia.wallet.belvolio.ui

import android.app.Activity
import com.fenretia.wallet.base.ui.BasePresenter
import app.analytics2.AnalyticsConsentRepository
import app.auth3.ModelProvider
import session.WalletAccountRepository

internal class BelvoLioPresenter(
    presenterFacade: ModelProvider,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val analyticsConsentRepository: AnalyticsConsentRepository
) : BasePresenter<BelvoLioScreen>(presenterFacade), PresenterContract {

    override fun onConsentResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> showAnalytics()
            // Any result code other than RESULT_OK or RESULT_CANCELED is ignored, and the screen
            // stays as it is.
            Activity.RESULT_CANCELED -> applyOnView { close() }
        }
    }

    override fun onInfoClicked() {
        applyOnView { openAnalyticsInfo() }
    }

    override fun init() {
        applyOnView { showProgress() }

        io {
            runCatching {
                analyticsConsentRepository.getConsent()
            }.onSuccess {
                applyOnView { hideProgress() }

                // Analytics are only shown once the user has given consent
                if (it.consentGiven) {
                    showAnalytics()
                } else {
                    applyOnView { openLegalDisclaimer() }
                }
            }.onFailure { handleError(it) }
        }
    }

    private fun showAnalytics() {
        applyOnView { showProgress() }

        io {
            runCatching {
                // A null account is turned into an IllegalStateException, so it reaches
                // handleError instead of the success branch.
                checkNotNull(currentWalletAccountRepository.getWalletAccount())
            }.onSuccess { account ->
                applyOnView {
                    hideProgress()
                    showAnalyticsFragment(account.currency.id)
                }
            }.onFailure { handleError(it) }
        }
    }
}
