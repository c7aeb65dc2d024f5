/*
 * Screen operations the unlock-promotion presenter calls: showing KYC status and check actions,
 * and opening the KYC or FED screens.
 */
package com.fenretia.wallet.loyalty.ui.unlock

import app.auth3.ProgressErrorView
import kyc3.KycStatus
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel

interface UnlockPromotionView : ProgressErrorView {
    fun showKycStatus(kycStatus: KycStatus)
    fun showCheckActions(showAnyOfHeader: Boolean, checkActions: List<CheckActionUiModel>)
    fun showKycScreen()
    fun showFedScreen()
}
