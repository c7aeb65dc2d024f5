package authentication

/**
 * Wrapper for a challenge result
 */
data class ChallengeResultWrapper(
    val isSuccessful: Boolean,
    val authenticationId: String?,
    val errorCode: String?,
    val errorDetailedMessage: String?
)
