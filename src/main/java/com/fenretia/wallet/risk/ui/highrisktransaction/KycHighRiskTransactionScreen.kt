/*
 * View callbacks the presenter uses to launch KYC and to end the screen in one of three ways.
 */
package com.fenretia.wallet.risk.ui.highrisktransaction

import app.auth3.ProgressErrorView
import kyc2.KycConfiguration

interface KycHighRiskTransactionScreen : ProgressErrorView {
    fun launchKyc(kycConfiguration: KycConfiguration)

    fun closeScreen()

    fun onSuccess()

    fun onCancelled()
}
