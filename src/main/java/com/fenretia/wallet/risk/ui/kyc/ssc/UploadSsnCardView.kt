/*
 * View contract that adds the dialog shown after documents are submitted.
 */
package com.fenretia.wallet.risk.ui.kyc.ssc

import app.kyc.ui2.KycView

internal interface UploadSsnCardView : KycView {

    fun showSubmitDialog()
}
