/*
 * Declares the calls a presenter makes on the PIN verification screen, from installing the PIN
 * keyboard and showing dialogs to starting a biometric prompt and returning the final result.
 * ScaPinVerificationActivity implements it.
 */
package com.fenretia.wallet.activation.ui.sca

import activation.sca.ScaType
import app.auth3.AccountStatusView
import app.auth3.ProgressErrorView
import com.fenretia.wallet.activation.api.model.ScaEvent
import cylanix.SecurePromptManager

interface ScaPinVerificationView : ProgressErrorView, AccountStatusView {
    fun onScaTypeSelected(scaType: ScaType)
    fun showErrorDialog()
    fun showErrorDialogAndClose()
    fun startBiometricVerification(biometrics: SecurePromptManager, deviceIdKey: String, email: String, scaEvent: ScaEvent)
    fun showPinResetDialog()
    fun returnResult(result: Int, scaEvent: ScaEvent?, code: String?)
    fun showGenericErrorDialog()
    fun setMessageText(text: String)
    fun showConfirmationDialog()
    fun sendSupportEmail()
    fun showCancelConfirmationDialog()
}
