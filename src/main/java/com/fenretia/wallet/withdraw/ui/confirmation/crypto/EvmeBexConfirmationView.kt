/*
 * Declares what the presenter can drive on the confirmation screen, adding to ProgressErrorView.
 * It covers showing the preview and amounts, the fees info toggle and sheet, opening documents,
 * the confirm and finalize states, the SCA challenge steps and the final outcome screens.
 */
package com.fenretia.wallet.withdraw.ui.confirmation.crypto

import app.auth3.ProgressErrorView
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.networking.model.DataException
import documents.DocumentNavigation
import evmebex.EvmeBexConfiguration
import evmebex.EvmeBexPreview

interface EvmeBexConfirmationView : ProgressErrorView {
    fun resetScreen()

    fun showConfiguration(configuration: EvmeBexConfiguration)

    fun showPreview(preview: EvmeBexPreview)

    fun setPreviewAmounts(amount: String, fee: String)

    /**
     * feesInfo is the fees text; isEnabled turns the fees info toggle on.
     */
    fun setFeesInfo(feesInfo: String?, isEnabled: Boolean)

    fun showFeesInfo(feesInfo: String)

    fun hideFeesInfo()

    fun openDocument(documentTitle: String, navigationArgs: DocumentNavigation.DocumentNavigationArgs)

    fun setConfirmButtonEnabled(isEnabled: Boolean)

    fun setFinalizeInProgress(isInProgress: Boolean)

    /**
     * startScaChallenge needs only the ScaEvent, while showScaChallenge also takes the trade
     * session id.
     */
    fun startScaChallenge(event: ScaEvent)

    fun showScaChallenge(tradeSessionId: String, scaEvent: ScaEvent)

    fun onScaCancelled()

    fun onScaFinished()

    fun onScaError()

    fun dismissVulnerableCustomerFlow()

    fun showWithdrawId(id: Long?)

    fun showSuccess()

    fun showInProgress()

    fun showConsentRequired()

    /**
     * Only the risk-provider error carries a DataException; showGenericError takes no detail.
     */
    fun showRiskProviderError(exception: DataException)

    fun showGenericError()
}
