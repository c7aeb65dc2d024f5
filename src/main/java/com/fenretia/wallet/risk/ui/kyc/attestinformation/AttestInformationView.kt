/*
 * Callbacks the attestation presenter uses to drive its screen: filling and masking fields, SSN
 * errors, enabling the SSN field and submit button, dialogs, the occupation list and search, and
 * closing.
 */
package com.fenretia.wallet.risk.ui.kyc.attestinformation

import app.auth3.ProgressErrorView
import app.model.OccupationUiModel
import attest.model.AttestInformationUiModel as AttestInformation
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
internal interface AttestInformationView : ProgressErrorView {
    fun closeWithSuccess()
    fun setSsnFieldEnabled(isEnabled: Boolean)
    fun finishWithResult(resultCode: Int)
    fun showOccupation(occupation: OccupationUiModel)
    fun showAttestInformation(attestInformationModel: AttestInformation)
    fun showSsnError()
    fun clearSsnError()
    /**
     * Must be called before openUrl so onStartFlow recognises the return from the web page.
     */
    fun markComingFromWeb()
    fun setNextButtonEnabled(isEnabled: Boolean)
    fun setupListeners()
    fun showMaskedSsn(maskedSsn: String)

    fun openUrl(url: String)
    fun showExitDialog()
    fun clearSsn()
    fun showOccupations(roundedListData: List<GarteTorUiModel>)
    fun launchTaldaVikForResult()
}
