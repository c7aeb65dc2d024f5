/*
 * Lists the three ways a challenge screen can end: cancelled, succeeded with a ChallengeResult, or
 * failed. Being sealed lets callers handle them exhaustively.
 */
package com.fenretia.wallet.activation.ui.challenge

sealed interface ChallengeOutcome {

    object CanceledResult : ChallengeOutcome

    data class SuccessResult(
        val challengeResult: ChallengeResult,
    ) : ChallengeOutcome {
        override fun toString(): String = "Success(challengeResult=$challengeResult)"
    }

    object ErrorResult : ChallengeOutcome
}
