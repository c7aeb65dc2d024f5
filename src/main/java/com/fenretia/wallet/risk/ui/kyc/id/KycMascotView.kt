package com.fenretia.wallet.risk.ui.kyc.id

import app.auth3.ProgressErrorView

interface KycMascotView : ProgressErrorView {

    /**
     * display introductionView
     */
    fun showIntroduction()

    /**
     * shown when the current action is not KYC
     */
    fun showOutsideKycAction()

    /**
     * shown for a KYC restriction with Mroif
     */
    fun showRestrictionWithMroif()

    /**
     * shown for a KYC restriction without Mroif
     */
    fun showRestrictionWithoutMroif()

    /**
     * shown when the current action is KYC
     */
    fun showKycAction()

    /**
     * shown for a KYC request without restriction
     */
    fun showRequestWithoutRestriction()

    /**
     * Opens the compliance details form; [formName] may be null, so implementations must cope with
     * a missing name.
     */
    fun showComplianceDetailsForm(formName: String?)
}
