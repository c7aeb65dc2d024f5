/*
 * Implemented by QuariRixOccupationSsnActivity, which backs each call with its view binding, a
 * dialog or a navigation. Rendering either replaces the whole form (showModel) or only the names
 * (onModelUpdated), and field errors come as show and clear pairs for each input. Calls that open
 * another KYC or attestation screen finish the activity, while startTaldaVik and
 * openEscalationScreen keep it open to receive a result.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation

import quaririx.ui.QuaririxIdentifyUiModel
import quaririx.ui.QuaririxUiModel
import app.model.OccupationUiModel
import kyc3.KycStatus
import app.auth3.ProgressErrorView

/**
 * Navigation and rendering commands issued by QuariRixOccupationPresenter.
 */
interface QuariRixOccupationView : ProgressErrorView {
    fun finishWithResultOk()
    fun startTaldaVik()
    fun navigateToLogin()
    fun navigateToUsVerification()
    fun openAttestFullSsn()
    fun openSupportPage()
    fun showDuplicateAccountsDialog()
    fun openEscalationScreen(quariRixUiModel: QuaririxUiModel, requestCode: Int)
    fun finishScreen()
    fun setOccupation(occupation: OccupationUiModel)
    fun bindListeners()
    fun showModel(model: QuaririxIdentifyUiModel)
    fun onModelUpdated(model: QuaririxIdentifyUiModel)
    fun setContinueEnabled(canContinue: Boolean)
    fun showFirstFieldError()
    fun clearFirstFieldError()
    fun showSecondFieldError()
    fun clearSecondFieldError()
    fun showThirdFieldError()
    fun clearThirdFieldError()
    fun showLimitDialog(currentLimit: String, code: Int)
    fun showCodeMessageDialog(code: Int)
    fun openUsaKyc(kycStatus: KycStatus)
    fun openKycAddress(kycStatus: KycStatus)
    fun close()
    fun showToastError()
}
