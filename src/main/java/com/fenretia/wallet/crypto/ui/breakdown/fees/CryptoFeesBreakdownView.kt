/*
 * Display operations the fee-breakdown presenter calls: a description, four fee rows, an info
 * sheet with optional tappable phrases, and an agreement page.
 */
package com.fenretia.wallet.crypto.ui.breakdown.fees

import app.auth3.ProgressErrorView
import crypto.breakdown.CryptoBreakdownItemUiModel
import legal.LegalDisclosure

interface CryptoFeesBreakdownView : ProgressErrorView {

    fun showDescription(description: String)

    fun showNetworkFee(networkFee: CryptoBreakdownItemUiModel)

    fun showFxFee(fxFee: CryptoBreakdownItemUiModel)

    fun showTransactionFee(transactionFee: CryptoBreakdownItemUiModel)

    fun showTotalFee(totalFee: CryptoBreakdownItemUiModel)

    /**
     * Leaving clickableParts at null produces a sheet without tappable phrases.
     */
    fun showInfoBottomSheet(title: String, description: String, clickableParts: ArrayList<String>? = null)
    fun showAgreement(title: String, agreementUrl: LegalDisclosure.CryptoDisclosure)

}
