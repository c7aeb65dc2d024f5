/*
 * Declares what the deposit 3DS presenter handles: starting device fingerprinting, uploading once
 * a fingerprint exists, challenge success or failure, and errors.
 */
package com.fenretia.wallet.deposit.ui.threeds

import deposit3.DepositAmountFlowParams
import app.mvp.MvpPresenter

interface Deposit3dsContract : MvpPresenter<Deposit3dsView> {
    fun onDeviceFingerprintSuccess(
        depositAmountFlowParams: DepositAmountFlowParams,
        apiKey: String,
        accountId: String,
        cardBin: String,
        deviceFingerprint: String
    )

    fun startDeviceFingerprint(
        apiKey: String,
        accountId: String,
        cardBin: String
    )

    fun onErrorReceived(throwable: Throwable)

    /**
     * cvv is nullable here, and the presenter rejects a null value.
     */
    fun onChallengeSuccess(depositFundsId: String, cvv: String?, authenticationId: String)

    fun onChallengeFailure()
}
