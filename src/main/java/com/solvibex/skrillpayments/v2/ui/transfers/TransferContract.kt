/*
 * Presenter side of the transfer screen. It receives card clicks, disclaimer taps and KYC results
 * from TransferActivity, plus init, which refresh re-runs.
 */
package com.solvibex.skrillpayments.v2.ui.transfers

import app.mvp.MvpPresenter
import app.vip.levels.RequirementAction
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult

interface TransferContract : MvpPresenter<TransferView> {

    fun onKycResult(result: KycActivityResult)

    fun onRequirementDisclaimerClicked(requirement: RequirementAction)

    fun onFirstMethodSelected()

    fun onSecondMethodSelected()

    fun onThirdMethodSelected()

    fun onTagMethodSelected()

    fun init()
}
