/*
 * Starts and ends the KYC flow for KycHighRiskTransactionActivity. initialize stores the trigger
 * name and fetches the KYC status. It then asks the view to launch KYC, or on any failure it
 * clears the stored value and closes the screen. onKycResult clears the stored value, starts a
 * background cache clear and maps the result to a view action.
 */
package com.fenretia.wallet.risk.ui.highrisktransaction

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc.KycRepository2
import kyc2.KycConfiguration
import kyc2.KycTrigger
import session.SessionStorage

class KycHighRiskTransactionPresenter(
    private val kycSharedApi: KycRepository2,
    private val sessionStorage: SessionStorage,
    presenterFacade: ModelProvider
) : BasePresenter<KycHighRiskTransactionScreen>(presenterFacade), KycHighRiskTransactionPresenterContract {

    override fun initialize(kycTrigger: KycTrigger) {
        sessionStorage.setRefreshToken(kycTrigger.name)
        launch {
            // A null status makes !! throw, so it takes the onFailure path just like an error from
            // the call.
            kotlin.runCatching { kycSharedApi.getKycStatus()!! }
                .onSuccess { kycStatus ->
                    sessionStorage.navigationTarget = kycStatus
                    val kycConfiguration = KycConfiguration(
                        kycStatus = kycStatus,
                        kycTrigger = kycTrigger
                    )
                    applyOnView {
                        launchKyc(kycConfiguration)
                    }
                }
                .onFailure {
                    sessionStorage.setRefreshToken(null)
                    applyOnView {
                        closeScreen()
                    }
                }
        }
    }

    override fun onKycResult(result: KycActivityResult) {
        sessionStorage.setRefreshToken(null)
        launch {
            kotlin.runCatching {
                // Errors are swallowed here, and the result dispatch below does not wait for this.
                kycSharedApi.clearKycCache()
            }
        }
        when (result) {
            KycActivityResult.Completed -> applyOnView { onSuccess() }
            // InProgress goes to onCancelled, which returns the code that KycResultCodeMapper
            // reads as Pending.
            KycActivityResult.InProgress -> applyOnView { onCancelled() }
            KycActivityResult.Canceled,
            KycActivityResult.Failed,
            KycActivityResult.NetverifyError -> applyOnView { closeScreen() }
        }
    }
}
