package authentication

/**
 * Unlike ChallengeResultWrapper, every field here is non-null, so a Success always carries an
 * authentication id.
 */
sealed class ChallengeResult2 {
    /**
     * Result of a successful challenge, [authenticationId] holds the authentication id
     */
    data class Success(
        val authenticationId: String
    ) : ChallengeResult2()

    /**
     * Result of a failed challenge.
     * [code] the error code
     * [detailedMessage] the detailed message of error
     */
    data class Failure(
        val code: String,
        val detailedMessage: String
    ) : ChallengeResult2()
}
