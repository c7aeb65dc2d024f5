/*
 * Hides loading, then tells the view a challenge was sent with the response's challenge id, the
 * same steps as EmailChallengeSentAction.
 */
package com.fenretia.wallet.activation.ui.sca

import response.ChallengeResponse

internal class SmsChallengeSentAction(
    val challengeResponse: ChallengeResponse
) : (DataPreferencesContract) -> Unit {
    override fun invoke(view: DataPreferencesContract) {
        view.hideLoading()
        view.showChallengeSent(challengeResponse.challengeId())
    }
}
