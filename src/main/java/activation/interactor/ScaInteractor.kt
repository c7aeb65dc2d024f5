/*
 * Turns an unauthorized SCA-challenge error into a challenge result. It reads the account status
 * carried by the error and logs missing fields without stopping. It then starts an SMS challenge
 * when OTP_SMS is among the registered methods, and an email challenge otherwise. The result holds
 * the recipient returned by the repository call together with the two event ids.
 */
package activation.interactor

import analytics.Logger2
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.networking.model.AccountStatus

class ScaInteractor(
    private val scaRepository: ScaRepository,
    private val crashTracker: Logger2
) {

    sealed class ScaResult {
        object EmptyScaResult : ScaResult()
        data class ScaChallengeEmailSend(val eventId: String, val clientEventId: String, val recipient: String) : ScaResult()
        data class ScaChallengeSmsSend(val eventId: String, val clientEventId: String, val recipient: String) : ScaResult()
    }

    suspend fun handleUnauthorizedScaChallenge(throwable: Throwable): ScaResult {
        // The `as` cast throws ClassCastException for any other throwable, so callers must pass
        // only this error type.
        val scaError = throwable as AccountStatusDataException.UnauthorizedScaChallengeError

        val accountStatus = scaError.accountStatus ?: return ScaResult.EmptyScaResult

        // Only the first missing field is logged, because `when` stops at the first matching
        // branch. Execution continues either way.
        validateAccountStatus(accountStatus)

        val containsOTPSMS = containsOtpSms(accountStatus.registeredMethods)
        // A missing id becomes an empty string and is still sent to the repository.
        val scaEventId = accountStatus.scaEventId.orEmpty()
        val scaClientEventId = accountStatus.scaClientEventId.orEmpty()

        return if (containsOTPSMS) {
            proceedWithScaSmsChallenge(scaEventId, scaClientEventId)
        } else {
            proceedWithScaEmailChallenge(scaEventId, scaClientEventId)
        }
    }

    private fun validateAccountStatus(response: AccountStatus) {
        when {
            response.registeredMethods == null -> crashTracker.logError(IllegalStateException("response.registeredMethods are missing!"))

            response.scaEventId == null -> crashTracker.logError(IllegalStateException("response.scaEventId are missing!"))

            response.scaClientEventId == null -> crashTracker.logError(IllegalStateException("response.scaClientEventId are missing!"))
        }
    }

    /**
     * The match ignores case, so "otp_sms" counts. A null list gives false, which leads to the
     * email path.
     */
    private fun containsOtpSms(registeredMethods: List<String>?) =
        registeredMethods?.any { it.equals("OTP_SMS", ignoreCase = true) } ?: false

    private suspend fun proceedWithScaSmsChallenge(
        scaEventId: String,
        scaClientEventId: String
    ): ScaResult {
        // The repository takes the client event id first, the reverse of the argument order used
        // by the result.
        val response = scaRepository.initializeScaChallengeV2(scaClientEventId, scaEventId)
        return ScaResult.ScaChallengeSmsSend(scaEventId, scaClientEventId, response.recipient)
    }

    private suspend fun proceedWithScaEmailChallenge(
        scaEventId: String,
        scaClientEventId: String
    ): ScaResult {
        val response = scaRepository.initializeScaChallenge(scaClientEventId, scaEventId)
        return ScaResult.ScaChallengeEmailSend(scaEventId, scaClientEventId, response.recipient)
    }
}
