/*
 * Holds the commands the full-SSN attestation presenter sends back to its screen: updating the SSN
 * text and field error, enabling Continue, and moving on or closing.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation

import kyc3.KycStatus
import app.auth3.ProgressErrorView

interface QuariRixAttestFullSsnView : ProgressErrorView {
    fun setSsnText(text: String)
    fun showThirdFieldError()
    fun clearThirdFieldError()
    fun setContinueEnabled(canContinue: Boolean)
    fun navigateToKyc(kycStatus: KycStatus)
    fun notifyFlowCompleted()
    fun finishScreen()
    fun close()
    fun showToastError()
}
