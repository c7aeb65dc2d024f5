/*
 * Presenter entry points: initialize from the activity's onCreate, and onKycResult when the
 * launched KYC flow returns.
 */
package com.fenretia.wallet.risk.ui.highrisktransaction

import app.mvp.MvpPresenter
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc2.KycTrigger

interface KycHighRiskTransactionPresenterContract : MvpPresenter<KycHighRiskTransactionScreen> {
    fun initialize(kycTrigger: KycTrigger)

    fun onKycResult(result: KycActivityResult)
}
