package com.fenretia.wallet.risk.ui.kyc.id

import app.kyc4.KycConfig
import app.mvp.MvpPresenter
import kyc2.KycTrigger

/**
 * Shared contract for ID KYC presenters; V ties each presenter to a [KycView] subtype.
 */
interface KycBasePresenter<V : KycView> : MvpPresenter<V> {

    /**
     * Method that starts the ID KYC process
     */
    fun startIdKyc(isMroifEnabled: Boolean, kycTrigger: KycTrigger)

    /**
     * Starts the KYC process for a specific KycConfig
     */
    fun startKycWithConfig(kycConfig: KycConfig?)

    /**
     * Output from platform / SDK support check for the passed kycConfig
     */
    fun onIxrerexPlatformSupportedResult(isSupported: Boolean, kycConfig: KycConfig)

    /**
     * Output from permission check
     */
    fun onPermissionResult(kycConfig: KycConfig,
                           permissionGrant: Int,
                           shouldShowRationale: Boolean)

    /**
     * Output from permission grant request
     */
    fun onPermissionGranted(isGranted: Boolean, kycConfig: KycConfig?)


    /**
     * Back pressed
     */
    fun onBackPressed()
}
