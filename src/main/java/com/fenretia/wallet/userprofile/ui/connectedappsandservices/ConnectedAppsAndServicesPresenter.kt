/*
 * Loads the wallet consents through ConsentUseCase, with progress shown while loading. It then
 * tells the view to show the consent row if a PAYSAFECARD consent is present, or the
 * no-connections text if not. Deletion needs two calls in order: onDeleteConsentClicked opens the
 * dialog, and onDeletionConfirmed sends acknowledgeConsent and switches to the empty state.
 */
package com.fenretia.wallet.userprofile.ui.connectedappsandservices

import app.auth3.ModelProvider
import app.profile.consent.ConsentUseCase
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.customer.Consent
import user.profile.UserProfileSection

class ConnectedAppsAndServicesPresenter(
    presenterFacade: ModelProvider,
    private val userProfileRepository: ConsentUseCase
) : BasePresenter<ConnectedAppsAndServicesView>(presenterFacade), ConnectedAppsAndServicesPresenterContract {

    override fun init() {
        applyOnView { showProgress() }
        launchWithDefaultErrorHandling {
            // A failed fetch is passed to the default error handling.
            try {
                // Only the WALLET_CONSENTS section is requested, and walletConsents is the only
                // part of the result that is read.
                val composite = userProfileRepository.fetchCustomerComposite(
                    arrayOf(UserProfileSection.WALLET_CONSENTS)
                )
                showConsentState(composite.walletConsents)
            } finally {
                // This sits in finally, so the progress is hidden after both success and
                // failure.
                applyOnView { hideProgress() }
            }
        }
    }

    override fun onDeleteConsentClicked() {
        applyOnView {
            showDeleteConfirmationDialog()
        }
    }

    override fun onDeletionConfirmed() {
        launchWithDefaultErrorHandling {
            // If this throws, the applyOnView below is skipped, so the consent row stays on
            // screen.
            userProfileRepository.acknowledgeConsent(PAYSAFECARD)

            applyOnView {
                showEmptyConnectionsState()
            }
        }
    }

    private fun showConsentState(walletConsents: List<Consent>) {
        if (hasPaysafecardConsent(walletConsents)) {
            applyOnView { showPaysafecardConsent() }
        } else {
            // This branch only turns on the text and does not change contentLayout, unlike
            // showEmptyConnectionsState.
            applyOnView { setNoConnectionsVisible(true) }
        }
    }

    private fun hasPaysafecardConsent(walletConsents: List<Consent>): Boolean {
        // contains compares with Consent equality. For example, [Consent("PAYSAFECARD")] gives
        // true, while an empty list or [Consent("OTHER")] gives false.
        return walletConsents.isNotEmpty() && walletConsents.contains(Consent(PAYSAFECARD))
    }

    companion object {
        private const val PAYSAFECARD = "PAYSAFECARD"
    }
}
