package com.fenretia.wallet.risk.ui.kyc.id

import app.mvp.MvpPresenter

/**
 * Presenter contract for the mascot screen; its calls choose which [KycMascotView] show methods
 * run.
 */
interface KycMascotPresenter : MvpPresenter<KycMascotView> {

    /**
     * Checks and handles if kycStatus is null. Handles sequential flow.
     */
    fun continueFlow()

    /**
     * Displays the mascot content appropriately.
     * @param forRestriction is KYC request or restriction
     * @param withMroif is MroifKYC or not
     */
    fun showMascotContent(
            forRestriction: Boolean,
            withMroif: Boolean
    )
}
