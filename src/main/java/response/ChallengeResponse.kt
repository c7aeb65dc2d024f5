package response

/**
 * Answer to an SCA e-mail or SMS challenge request: the id of the challenge that was sent.
 */
class ChallengeResponse(private val challengeId: String) {
    fun challengeId(): String = challengeId
}
