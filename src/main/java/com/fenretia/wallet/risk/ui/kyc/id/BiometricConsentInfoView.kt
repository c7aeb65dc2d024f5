package com.fenretia.wallet.risk.ui.kyc.id

import app.auth3.ProgressErrorView
import legal.LegalDisclosure

/**
 * The biometric consent info screen: besides progress, it only opens the privacy notice the
 * presenter resolves.
 */
internal interface BiometricConsentInfoView : ProgressErrorView {
    fun openAgreement(agreementUrl: LegalDisclosure)
}
