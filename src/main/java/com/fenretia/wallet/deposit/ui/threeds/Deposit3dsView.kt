/*
 * Lists what the 3DS deposit presenter can show: the fingerprint step, a challenge, the processed
 * state, errors with suggested actions and a finished upload.
 */
package com.fenretia.wallet.deposit.ui.threeds

import authentication.PlatformType
import threeds.DeviceFingerprintInput
import deposit6.DepositFundsUpload
import deposit6.SuggestedActions
import app.auth3.ProgressErrorView

interface Deposit3dsView : ProgressErrorView {

    fun showDeviceFingerprint(threeDsType: PlatformType, deviceFingerprintInput: DeviceFingerprintInput)

    /**
     * The presenter fills depositFundsId and challengePayload from the upload response.
     */
    fun showS3DChallenge(
        threeDsType: PlatformType,
        depositFundsId: String,
        cvv: String,
        apiKey: String,
        challengePayload: String
    )

    fun showProcessed()

    fun showError(throwable: Throwable, suggestedActions: SuggestedActions?)

    fun showDepositFundsUpload(depositFundsUpload: DepositFundsUpload)
}
