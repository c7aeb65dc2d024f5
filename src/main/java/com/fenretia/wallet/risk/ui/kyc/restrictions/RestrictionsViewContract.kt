package com.fenretia.wallet.risk.ui.kyc.restrictions

import app.kyc.ui2.KycView

/**
 * View contract for the restrictions screen, extending KycView with loading, closing, a
 * restrictions dialog and an error message.
 */
interface RestrictionsViewContract : KycView {

    fun showLoadingIndicator()

    fun close()

    fun showRestrictionsDialog()

    fun showErrorMessage()
}
