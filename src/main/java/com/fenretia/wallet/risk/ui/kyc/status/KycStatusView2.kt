/*
 * View contract for the KYC status screen, extending ProgressErrorView with a
 * verification-completed state.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import app.auth3.ProgressErrorView

internal interface KycStatusView : ProgressErrorView {

    fun showVerificationCompleted()
}
