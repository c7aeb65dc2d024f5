/*
 * Presenter for the address step that reuses the shared documents presenter and adds exit
 * handling. attachView either closes the view or hands the back press to BackPressProcessor.
 * onCreate subscribes to the processor's exitFlow to show a loading indicator or dismiss a dialog.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import userprofile.UserProfileSharedApi
import activityresult.CountryCodes
import app.auth3.ModelProvider
import compliance.ComplianceAction
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.ui.jumiobase.BaseIxrerexDocumentsPresenter
import com.fenretia.wallet.utils.BackPressProcessor
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.onEach
import session.SessionStorage

class KycAddressPresenter(
    kycRepository: KycRepository,
    sessionStorage: SessionStorage,
    userProfileSharedApi: UserProfileSharedApi,
    presenterFacade: ModelProvider,
    private val backPressProcessor: BackPressProcessor
) : BaseIxrerexDocumentsPresenter<GeolocationScreenView>(
    kycRepository,
    sessionStorage,
    userProfileSharedApi,
    presenterFacade
),
    GeolocationScreenPresenter {

    override fun attachView() {
        // True only when the wallet summary is not KYC and the phone number is not in a US
        // territory, so a KYC summary always takes the back-press branch.
        val shouldConfirmExit = sessionStorage.walletSummary != ComplianceAction.KYC
                && !CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())
        if (shouldConfirmExit) {
            applyOnView { close() }
        } else {
            backPressProcessor.onBackPressed()
        }
    }

    override fun onDocumentsSubmitted() {
        applyOnView { showErrorDialog() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Subscribed after super.onCreate so the base setup runs first. A true value shows the
        // loading indicator and a false one dismisses the dialog.
        collectFlow(backPressProcessor.exitFlow.onEach { isSwipeDown ->
            if (isSwipeDown) {
                applyOnView {
                    showLoadingIndicator()
                }
            } else {
                applyOnView {
                    dismissDialog()
                }
            }
        })
    }

    override fun onIxrerexCancelled() {
        // NO OP.
    }
}
