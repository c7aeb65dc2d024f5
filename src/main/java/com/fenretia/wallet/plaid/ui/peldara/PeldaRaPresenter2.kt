/*
 * Drives a consent agreement screen for a payment instrument: it loads the agreement from the
 * repository, maps it to a UI model for the view, and records a granted or declined consent state.
 * Each repository step shows progress first, runs inside launchWithDefaultErrorHandling, and
 * updates the view only after the call returns. Declining takes two calls: requestDecline, then
 * confirmDecline.
 */
package com.fenretia.wallet.plaid.ui.peldara

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.plaid.domain.repository.PlaidRepository
import app.consent.ConsentState
import app.peldara.PeldaRaMapper
import app.auth3.ModelProvider

class PeldaRaPresenter2(
    private val plaidRepository: PlaidRepository,
    private val peldaRaUiMapper: PeldaRaMapper,
    presenterFacade: ModelProvider
) : BasePresenter<PeldaRaView>(presenterFacade),
    PeldaRaPresenter {

    override fun loadAgreement(instrumentId: String) {
        applyOnView { showProgress() }
        launchWithDefaultErrorHandling {
            val agreement = plaidRepository.getPeldaRaDetails(instrumentId)
            val agreementUiModel = peldaRaUiMapper.map(agreement)
            applyOnView {
                bindUiModel(agreementUiModel)
                hideProgress()
            }
        }
    }

    override fun acceptAgreement(instrumentId: String) {
        applyOnView { showProgress() }
        launchWithDefaultErrorHandling {
            plaidRepository.signPeldaRaStatus(instrumentId, ConsentState.CONSENT_GRANTED)
            applyOnView {
                hideProgress()
                onAgreementAccepted()
            }
        }
    }

    override fun requestDecline() {
        applyOnView { showConfirmationDialog() }
    }

    override fun confirmDecline(instrumentId: String) {
        applyOnView { showProgress() }
        launchWithDefaultErrorHandling {
            plaidRepository.signPeldaRaStatus(instrumentId, ConsentState.CONSENT_DECLINED)
            applyOnView {
                hideProgress()
                onAgreementCancelled()
            }
        }
    }

    /**
     * Back closes the screen as cancelled without writing CONSENT_DECLINED to the repository.
     */
    override fun onBackPressed() {
        applyOnView { onAgreementCancelled() }
    }

    /**
     * Accept stays disabled until the view reports that the bottom of the agreement was reached,
     * and passing false disables it again.
     */
    override fun setBottomReached(isBottomReached: Boolean) {
        applyOnView { setAcceptEnabled(isBottomReached) }
    }
}
