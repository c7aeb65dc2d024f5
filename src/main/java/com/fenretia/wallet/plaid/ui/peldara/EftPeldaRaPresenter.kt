/*
 * Drives a consent screen for one instrument: it loads details from PlaidRepository, maps them
 * with PeldaRaUiMapper for the view, and records a granted or declined ConsentStatus. Each
 * repository call is wrapped by showLoading and hideLoading on the view, and each consent update
 * then closes the screen.
 */
package com.fenretia.wallet.plaid.ui.peldara

import com.fenretia.wallet.base.ui.BasePresenter

import consent.ConsentStatus
import contract.PeldaRaPresenter
import contract.PeldaRaView
import app.auth3.ModelProvider as PresenterFacade
import mapper.PeldaRaUiMapper
import repository.PlaidRepository

class EftPeldaRaPresenter(
    private val plaidRepository: PlaidRepository,
    private val peldaRaUiMapper: PeldaRaUiMapper,
    presenterFacade: PresenterFacade,
) : PeldaRaPresenter, BasePresenter<PeldaRaView>(presenterFacade) {

    override fun getPeldaRaDetails(instrumentId: String) {
        applyOnView(PeldaRaView::showLoading)
        coGo {
            // Fetch and mapping both run inside coGo, so the view is touched again only once the
            // mapped model is ready.
            val eftUiModel = plaidRepository.getPeldaRa(instrumentId)
                .let { peldaRa -> peldaRaUiMapper.map(peldaRa) }
            applyOnView {
                showPeldaRa(eftUiModel)
                hideLoading()
            }
        }
    }

    /**
     * Declining ends with plain close, while onAcceptClicked ends with closeWithSuccess.
     */
    override fun onPeldaRaDeclined(instrumentId: String) {
        applyOnView(PeldaRaView::showLoading)
        coGo {
            plaidRepository.updateConsentStatus(instrumentId, ConsentStatus.CONSENT_DECLINED)

            applyOnView {
                hideLoading()
                close()
            }
        }
    }

    /**
     * Closes without changing the stored consent status.
     */
    override fun onLoadError() = applyOnView {
        close()
    }

    override fun onDismiss() = applyOnView {
        dismiss()
    }

    /**
     * The checkbox value is passed straight through to setAcceptEnabled.
     */
    override fun onConsentChecked(checkboxValue: Boolean) {
        applyOnView { setAcceptEnabled(checkboxValue) }
    }

    override fun onAcceptClicked(instrumentId: String) {
        applyOnView(PeldaRaView::showLoading)
        coGo {
            // The grant is written before closeWithSuccess runs.
            plaidRepository.updateConsentStatus(instrumentId, ConsentStatus.CONSENT_GRANTED)

            applyOnView {
                hideLoading()
                closeWithSuccess()
            }
        }
    }
}
