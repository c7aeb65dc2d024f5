/*
 * Declares the presenter calls of a confirmation screen: setup, confirm and checkbox input, SCA
 * and customer-verification results, the arrival of a preview, and taps on fees and documents.
 * Five of the eleven calls take the EvmeBexConfiguration, so each of those gets it from the
 * caller.
 */
package com.fenretia.wallet.withdraw.ui.confirmation.crypto

import com.fenretia.wallet.activation.api.model.ScaEvent
import evmebex.EvmeBexConfiguration
import evmebex.EvmeBexPreview
import sca.ScaResult
import verification.CustomerVerificationResult

/**
 * What EvmeBexConfirmationActivity asks of its presenter.
 */
interface EvmeBexConfirmationContract {
    fun initialize(configuration: EvmeBexConfiguration, isFinalizeInProgress: Boolean)

    fun onConfirmClicked(configuration: EvmeBexConfiguration, tradeSessionId: String)

    fun onConfirmationCheckboxChanged(isConfirmationCheckboxChecked: Boolean, configuration: EvmeBexConfiguration)

    fun onScaResult(result: ScaResult)

    /**
     * slipId may be null here and in onVulnerableCustomerResult.
     */
    fun onWithdrawFinalize(slipId: Long?, configuration: EvmeBexConfiguration, scaEvent: ScaEvent)

    fun onVulnerableCustomerResult(slipId: Long?, configuration: EvmeBexConfiguration, result: CustomerVerificationResult)

    fun onPreviewReceived(previewData: EvmeBexPreview?)

    fun onFeesInfoClicked(feesInfo: String?)

    fun onFeesInfoDismissed()

    fun onTermsClick()

    fun onTradingRiskStatementClick()
}
