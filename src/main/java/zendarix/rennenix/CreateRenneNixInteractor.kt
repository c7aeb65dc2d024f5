/*
 * Starts the approval of a payment session for a balance instrument. When the caller already has
 * both SCA event ids, createRenneNix adds the entry at once and reports Created. Otherwise it asks
 * the repository to create one and returns the challenge the user must pass. The kind of challenge
 * depends on whether the session storage holds an email.
 */
package zendarix.rennenix

import app.payment.confirmation.CreateRenneNixChallenge
import com.fenretia.wallet.activation.api.model.ScaEvent
import activation.sca.ScaType
import session.SessionStorage
import zendarix.repository.RenneNixRepositoryImpl

class CreateRenneNixInteractor(
    private val renneNixRepositoryImpl: RenneNixRepositoryImpl,
    private val sessionStorage: SessionStorage,
) {

    suspend fun createRenneNix(
        paymentSessionId: String,
        instrumentId: Long,
        eventId: String?,
        clientEventId: String?,
    ): CreateRenneNixResult {
        // Both ids are needed. For example, an eventId "e1" with a null clientEventId still goes
        // down the create path and yields a challenge.
        return if (eventId != null && clientEventId != null) {
            renneNixRepositoryImpl.add(
                paymentSessionId = paymentSessionId,
                balanceId = instrumentId.toString(),
                clientEventId = clientEventId,
                eventId = eventId
            )
            CreateRenneNixResult.Created
        } else {
            val result = renneNixRepositoryImpl.create(
                paymentSessionId = paymentSessionId,
                balanceId = instrumentId.toString()
            )
            // The returned challenge's eventId and clientEventId are wrapped into the ScaType, so
            // the caller can later retry with both ids present.
            CreateRenneNixResult.ScaChallenge(buildScaType(result))
        }
    }

    private fun buildScaType(challenge: CreateRenneNixChallenge): ScaType {
        val userEmail = sessionStorage.email
        // With an email the type is BiometricsOrPin carrying that email; without one it is
        // Pin.
        return if (userEmail != null) {
            ScaType.ScaEventType.BiometricsOrPin(
                ScaEvent(
                    challenge.eventId,
                    challenge.clientEventId
                ), userEmail
            )
        } else {
            ScaType.ScaEventType.Pin(ScaEvent(challenge.eventId, challenge.clientEventId))
        }
    }

    /**
     * Created means the entry was added; ScaChallenge carries the verification the user must
     * complete first.
     */
    sealed interface CreateRenneNixResult {
        data object Created : CreateRenneNixResult
        data class ScaChallenge(val scaType: ScaType) : CreateRenneNixResult
    }
}
