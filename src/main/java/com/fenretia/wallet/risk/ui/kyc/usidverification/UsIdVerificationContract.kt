/*
 * Presenter contract for US ID verification: it starts verification for a chosen document and
 * receives the SDK result together with an optional scan reference.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification

import app.ixrerex.IxrerexSdkResult
import com.fenretia.wallet.risk.ui.kyc.id.KycBasePresenter
import kyc2.KycTrigger

internal interface UsIdVerificationContract : KycBasePresenter<UsIdVerificationView> {

    fun startVerification(docType: String, kycTrigger: KycTrigger, isInternationalDoc: Boolean)

    fun onIxrerexResultReceived(ixrerexResult: IxrerexSdkResult, merchantIdScanReference: String?)
}
