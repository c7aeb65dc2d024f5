/*
 * View contract for the KYC verification screen. It covers KYC progress, a title and description
 * given as string resource ids, and message dialogs. It also starts KYC with a configuration and a
 * starting requirement, shows the success, error and result states, and routes on to a
 * questionnaire, the academy or a required action.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import app.compliance.RequiredAction as RequiredAction2
import app.model4.MessageDialogConfig
import kyc2.KycConfiguration
import kyc2.KycRequirement

interface KycVerificationView : ProgressErrorView {
    fun showRegulation()
    fun showProgress12()
    fun hideKycProgress()
    fun showTitleAndDescription(@StringRes title: Int, @StringRes description: Int)
    fun showConfig(config: MessageDialogConfig)
    fun showKycStart()
    fun onKycCompleted()
    fun startKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement)
    fun showSuccess()
    fun showError()
    /**
     * Callers may leave out regulation and canRevert, which then default to FCA_FINPROM and false.
     */
    fun showQuestionnaire(
        @StringRes primaryButtonText: Int,
        step: ComplianceStep,
        regulation: RegulationType = RegulationType.FCA_FINPROM,
        canRevert: Boolean = false
    )
    fun showAcademy()
    fun performRequiredAction(requiredAction: RequiredAction2)
    fun showKycResult()
}
