package threedsecure.dsl

import com.fenretia.threedsecure.ThreeDSecureError

/**
 * Callback used by [ThreeDSecureService.authenticate].
 */
interface ChallengeCallback {
    /**
     * Invoked with a [ChallengeResolution] containing a [PendingIntent].
     */
    fun onChallengeResolution(challengeResolution: ChallengeResolution)

    /**
     * Invoked with a [ThreeDSecureError].
     */
    fun onError(error: ThreeDSecureError)
}
