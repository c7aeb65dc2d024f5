/*
 * Methods the presenter calls on the limits screen: navigation, KYC status, the built list items
 * and disclosures, plus ProgressErrorView's progress and error handling.
 */
package com.fenretia.wallet.risk.ui.kyc.limitsandverification

import app.auth3.ProgressErrorView
import kyc3.KycStatus
import legal.LegalDisclosure
import verification.limits.LimitsAndVerificationUiModel

interface LimitsAndVerificationView : ProgressErrorView {
    fun navigateToIncreaseLimits()

    fun showKycStatus(kycStatus: KycStatus)

    fun showLimitsAndVerifications(limitsAndVerificationsData: List<LimitsAndVerificationUiModel>)

    fun showDisclosure(agreementUrl: LegalDisclosure)
}
