/*
 * Declares the presenter for CryptoBonusClaimView, with callbacks for the enrollment outcome and
 * two entry points that take a CryptoBonusClaimConfig to display.
 */
package com.fenretia.wallet.crypto.ui.bonus

import app.crypto.bonus.CryptoBonusClaimConfig
import app.mvp.MvpPresenter

interface CryptoBonusClaimDetailsContract : MvpPresenter<CryptoBonusClaimView> {
    fun onEnrollmentSuccess()
    fun onEnrollmentCancelled()
    fun showClaimConfig(claimConfig: CryptoBonusClaimConfig)
    fun showClaimDetails(claimConfig: CryptoBonusClaimConfig)
}
