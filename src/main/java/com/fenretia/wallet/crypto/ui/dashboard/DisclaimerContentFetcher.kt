/*
 * Loads the disclaimer text for the past-performance risk warning through the presenter.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.model4.RiskWarningType

internal class DisclaimerContentFetcher(
    private val presenter: CryptoDetailsPresenter
) {
    suspend operator fun invoke(): String {
        return presenter.loadDisclaimerContent(RiskWarningType.PAST_PERFORMANCE_NOT_INDICATIVE)
    }
}
