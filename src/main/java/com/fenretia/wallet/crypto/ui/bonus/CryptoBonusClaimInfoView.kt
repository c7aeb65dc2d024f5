/*
 * Declares the claim-info view, which adds one openClaim action to ProgressErrorView.
 */
package com.fenretia.wallet.crypto.ui.bonus

import app.auth3.ProgressErrorView

interface CryptoBonusClaimInfoView: ProgressErrorView {
    fun openClaim()
}
