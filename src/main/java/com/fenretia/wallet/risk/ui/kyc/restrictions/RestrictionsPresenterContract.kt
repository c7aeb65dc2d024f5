package com.fenretia.wallet.risk.ui.kyc.restrictions

import app.kyc.ui2.IxrerexPresenter

/**
 * Presenter contract for the restrictions screen, typed to RestrictionsViewContract, with confirm,
 * back and compliance-check calls.
 */
interface RestrictionsPresenterContract : IxrerexPresenter<RestrictionsViewContract> {
    fun onConfirmClicked()

    fun checkIfComplianceNeeded()

    fun onBackPressed()
}
