/*
 * Declares the calls the challenge screen makes on its presenter: PIN submission per flow, PIN
 * reset and its cancellation, resume, verification results and flow selection.
 */
package com.fenretia.wallet.prepaid.ui.accountpin.challenge

import app.mvp.MvpPresenter
import activation.sca.VerificationResult

interface PrepaidCardChallengePresenterContract : MvpPresenter<PrepaidCardChallengeView> {
    fun submitPin(pin: IntArray, challengeFlow: ChallengeFlow)
    fun resetPin()
    fun onResume()
    fun onPinResetCancelled()
    fun onVerificationResult(verificationResult: VerificationResult)
    fun onChallengeFlowSelected(challengeFlow: ChallengeFlow)
}
