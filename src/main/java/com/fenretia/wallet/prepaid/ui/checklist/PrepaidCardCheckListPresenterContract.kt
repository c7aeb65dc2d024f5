/*
 * Declares the events the checklist screen forwards to its presenter: closing, opening a link,
 * deposit outcomes, row clicks that carry an optional KYC status, and the loaded card eligibility
 * from which the list is built.
 */
package com.fenretia.wallet.prepaid.ui.checklist

import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import app.deposit3.DepositResult
import kyc3.KycStatus
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardApplyInfoModel

interface PrepaidCardCheckListPresenterContract : MvpPresenter<PrepaidCardCheckListView> {
    fun onCloseClicked()
    fun openUrl(url: String)
    fun onDepositResult(depositResult: DepositResult)
    fun onCheckActionClicked(checkActionUiModel: CheckActionUiModel, kycStatus: KycStatus?)
    fun onCardEligibilityLoaded(cardApplyInfoModel: PrepaidCardApplyInfoModel)
}
