/*
 * Copies the client event id and the event id from a challenge response into a
 * CreateRenneNixChallenge, changing nothing else.
 */
package checkout.mapper

import app.payment.confirmation.CreateRenneNixChallenge
import com.fenretia.wallet.zendarix.data.network.model.CreateRenneNixChallengeResponse

class RenneNixChallengeMapper {

    fun toChallenge(response: CreateRenneNixChallengeResponse): CreateRenneNixChallenge =
        CreateRenneNixChallenge(clientEventId = response.clientEventId, eventId = response.eventId)
}
