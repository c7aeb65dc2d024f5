/*
 * Handles the privacy notice tap by showing loading, then hiding it and asking the view to open
 * the biometric consent privacy notice disclosure.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import legal.ConsentDocumentType
import legal.LegalDisclosure

internal class BiometricConsentInfoPresenter constructor(
    presenterFacade: PresenterFacade
) : BasePresenter<BiometricConsentInfoView>(presenterFacade), BiometricConsentInfoPresenterApi {
    override fun onPrivacyNoticeClicked() {
        runOnView { it.showLoading() }
        // Nothing is awaited inside the launched block, so loading is hidden as soon as the block
        // runs.
        launchWithDefaultErrorHandling {
            runOnView { view ->
                runOnView { it.hideLoading() }
                view.openAgreement(
                    LegalDisclosure.ConsentDisclosure(
                        ConsentDocumentType.BIOMETRIC_CONSENT_PRIVACY_NOTICE
                    )
                )
            }
        }
    }
}
