/*
 * Implements PaymentService on top of RenneNixApi. Each method either wraps its arguments in a
 * request model or calls an endpoint directly, suspends on the call, and may pass the response
 * through a mapper. Group and merchant responses go through RenneNixMapper, and challenge
 * responses go through RenneNixChallengeMapper. The class holds no state beyond its three injected
 * collaborators.
 */
package zendarix.repository

import app.checkout.api.RenneNixApi
import app.payment.confirmation.CreateRenneNixChallenge
import checkout.mapper.RenneNixChallengeMapper
import checkout.mapper.RenneNixMapper
import com.fenretia.wallet.zendarix.data.network.model.CreateRenneNixChallengeRequest
import com.fenretia.wallet.zendarix.data.network.model.CreateRenneNixRequest
import com.fenretia.wallet.zendarix.data.network.model.DeclineRenneNixRequest
import merchants.RenneNix
import merchants.RenneNixGroup
import payment.PaymentService
import java.math.BigDecimal

/**
 * Every call goes straight to RenneNixApi with no catching, so network and mapping failures
 * reach the caller.
 */
class RenneNixRepositoryImpl(
    private val renneNixService: RenneNixApi,
    private val renneNixMapper: RenneNixMapper,
    private val renneNixChallengeMapper: RenneNixChallengeMapper
) : PaymentService {

    /**
     * Fetches the trusted-merchant list and turns it into a group through toGroup.
     */
    override suspend fun fetchState(): RenneNixGroup {
        return renneNixService.getTrustedMerchants()
            .let(renneNixMapper::toGroup)
    }

    override suspend fun fetchMerchantStatus(merchantId: BigDecimal): RenneNix {
        return renneNixService.deleteRenneNix(merchantId)
            .let(renneNixMapper::toMerchant)
    }

    /**
     * The four strings go into the request positionally in this order, so swapping arguments at a
     * call site is not caught by types. Any response is discarded.
     */
    suspend fun add(paymentSessionId: String, balanceId: String, clientEventId: String, eventId: String) {
        renneNixService.createRenneNix(
            CreateRenneNixRequest(paymentSessionId, balanceId, clientEventId, eventId)
        )
    }

    /**
     * The challenge response is turned into the domain challenge through the separate challenge
     * mapper.
     */
    suspend fun create(paymentSessionId: String, balanceId: String): CreateRenneNixChallenge {
        return renneNixService.createRenneNixChallenge(
            CreateRenneNixChallengeRequest(paymentSessionId, balanceId)
        ).let(renneNixChallengeMapper::toChallenge)
    }

    /**
     * Only the session id is sent, and nothing is returned.
     */
    suspend fun decline(paymentSessionId: String) {
        renneNixService.declineRenneNix(
            DeclineRenneNixRequest(paymentSessionId)
        )
    }
}
