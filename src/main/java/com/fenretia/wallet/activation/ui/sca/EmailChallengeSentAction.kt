/*
 * Hides loading, then tells the view a challenge was sent, passing the wrapped response's
 * challenge id.
 */
package com.fenretia.wallet.activation.ui.sca

import response.ChallengeResponse

internal class EmailChallengeSentAction(
    val challengeResponse: ChallengeResponse
) : (DataPreferencesContract) -> Unit {
    override fun invoke(view: DataPreferencesContract) {
        view.hideLoading()
        view.showChallengeSent(challengeResponse.challengeId())
    }
}
