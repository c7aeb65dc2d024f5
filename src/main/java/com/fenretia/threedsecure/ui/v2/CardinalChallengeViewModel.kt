/*
 * Starts a challenge for a screen in two stages. startChallenge(activity, payload) passes the
 * payload to handleChallengeUseCase. The result given to the callback is then cast to
 * ChallengeData and passed to the inherited one-argument startChallenge. finalizeUseCase is only
 * handed to the superclass.
 */
package com.fenretia.threedsecure.ui.v2

import usecase.CardinalDataSource
import usecase.DeviceFingerprintRepository2
import android.app.Activity
import app.net.ApiResult
import challenge.ui.ChallengeViewModel
import com.fenretia.threedsecure.data.ChallengeData
import com.fenretia.threedsecure.data.ChallengePayload

internal class CardinalChallengeViewModel(
    private val handleChallengeUseCase: CardinalDataSource,
    finalizeUseCase: DeviceFingerprintRepository2
) : ChallengeViewModel(finalizeUseCase) {

    fun startChallenge(
        activity: Activity,
        challengePayload: ChallengePayload
    ) {
        // The callback throws ClassCastException unless it receives an ApiResult.Success whose
        // data is a ChallengeData.
        handleChallengeUseCase.handleChallenge(
            activity = activity,
            challengePayload = challengePayload
        ) {
            // The result is expected to be a success carrying the challenge data
            startChallenge((it as ApiResult.Success<*>).data as ChallengeData)
        }
    }

    companion object
}
